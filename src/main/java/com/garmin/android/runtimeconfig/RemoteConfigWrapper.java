/*
 * Forwards every RemoteConfig call to a delegate that can be swapped at runtime. It also
 * re-announces the delegate's Observable notifications as its own. Observers registered on the
 * wrapper therefore keep receiving change events after setDelegate replaces the implementation.
 */
package com.garmin.android.runtimeconfig;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

class RemoteConfigWrapper extends RemoteConfig {

  private RemoteConfig delegate;

  /**
   * setChanged must come before notifyObservers, or Observable skips the broadcast. The delegate's
   * argument is passed along unchanged.
   */
  private Observer observer = new Observer() {
    @Override
    public void update(Observable observable, Object o) {
      setChanged();
      notifyObservers(o);
    }
  };

  public RemoteConfigWrapper(@NonNull RemoteConfig delegate) {
    setDelegate(delegate);
  }

  @Override
  protected void doRefresh() {
    // The protected doRefresh is reachable on the delegate only because both classes share a
    // package.
    delegate.doRefresh();
  }

  @Override
  public boolean getBoolean(String key) {
    return delegate.getBoolean(key);
  }

  @Override
  public String toDebugString() {
    return delegate.toDebugString();
  }

  @Nullable
  @Override
  public Pair<String, String>[] getAllParameters(boolean includePreviouslyActive) {
    return delegate.getAllParameters(includePreviouslyActive);
  }

  @Override
  public double getDouble(String key) {
    return delegate.getDouble(key);
  }

  @Nullable
  @Override
  public com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo getInfo() {
    return delegate.getInfo();
  }

  @Override
  public long getLong(String key) {
    return delegate.getLong(key);
  }

  @Override
  public String getString(String key) {
    return delegate.getString(key);
  }

  /**
   * The relay observer is removed from the old delegate before it is attached to the new one, so
   * change events from the old delegate no longer reach the wrapper's observers.
   */
  void setDelegate(@NonNull RemoteConfig delegate) {
    Objects.requireNonNull(delegate);
    // cleanup on the old delegate
    RemoteConfig prev = this.delegate;
    if (prev != null) {
      prev.deleteObserver(observer);
    }
    this.delegate = delegate;
    this.delegate.addObserver(observer);
  }

}

package com.garmin.android.runtimeconfig;

import android.util.Pair;

import androidx.annotation.Nullable;

import java.util.Observable;

import org.slf4j.Logger;

/**
 * Represents the Remote Config system.
 */
public abstract class RemoteConfig extends Observable {

  private static final Logger log = RemoteConfigUtil.createLogger("RemoteConfiguration");

  /**
   * Protected, so only subclasses such as RemoteConfigWrapper create instances.
   */
  protected RemoteConfig() {
  }

  /**
   * Print remote config debug string to the logs.
   */
  public void dump() {
    // toDebugString may span several lines, hence the line break after the prefix.
    log.debug("dump:\n" + toDebugString());
  }

  /**
   * Returns this unchanged so calls can be chained; subclasses may override it.
   */
  public RemoteConfig configure() {
    return this;
  }

  /**
   * Public entry point; the actual work happens in the subclass's doRefresh.
   */
  public void refresh() {
    doRefresh();
  }

  protected abstract void doRefresh();

  /**
   * Get the {@link Boolean} parameter.
   * @param key parameter key
   * @return value
   */
  public abstract boolean getBoolean(String key);

  /**
   * Get the {@link Double} parameter.
   * @param key parameter key
   * @return value
   */
  public abstract double getDouble(String key);

  /**
   * Get the {@link Long} parameter.
   * @param key parameter key
   * @return value
   */
  public abstract long getLong(String key);

  /**
   * Get the {@link String} parameter.
   * @param key parameter key
   * @return value
   */
  public abstract String getString(String key);

  /**
   * Get an array of all key-value pairs.
   *
   * @param includePreviouslyActive if true, include previous active param values
   * @return key value pair array
   */
  @Nullable public abstract Pair<String, String>[] getAllParameters(boolean includePreviouslyActive);

  /**
   * Get remote config info.
   * @return config info
   */
  @Nullable public abstract com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo getInfo();

  /**
   * Use this method to return a human-readable string containing the active remote config parameters.
   * This string may contain new-line formatting characters and is intended for printing to the console.
   *
   * @return remote config debug string
   */
  public abstract String toDebugString();

}

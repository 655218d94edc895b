/*
 * Declares the data-binding holder for the main_screen layout: a FrameLayout container plus
 * bindings for two included layouts, filled in by a generated subclass such as
 * MainScreenBindingImpl. Every inflate and bind overload funnels into ViewDataBinding, which picks
 * the concrete class registered for R.layout.main_screen. Overloads without a component argument
 * pass DataBindingUtil's default component.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.phonelink.R;

public abstract class MainScreenBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ToggleBinding unifiedSearchLayout;

  @NonNull
  public final SearchBarBinding notificationLayout;

  /**
   * _localFieldCount tells ViewDataBinding how many observed local fields the subclass tracks;
   * MainScreenBindingImpl passes 2, one for each included binding.
   */
  protected MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ToggleBinding unifiedSearchLayout, SearchBarBinding notificationLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.unifiedSearchLayout = unifiedSearchLayout;
    this.notificationLayout = notificationLayout;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and receives the new view only when attachToRoot is true. The
    // return type is inferred from the method's declared type, so no cast is written here, unlike
    // in bind below.
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_screen, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent, so the root gets no layout params from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_screen, null, false, component);
  }

  public static MainScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the data binding mapper returning a MainScreenBinding subclass for
    // R.layout.main_screen.
    return (MainScreenBinding)ViewDataBinding.bind(component, view, R.layout.main_screen);
  }
}

/*
 * Declares the data-binding holder for main_screen_notification_layout: a toggle button, a status
 * text and a bindable ToggleBindingHandler. MainScreenBindingImpl holds one of these as an
 * included binding and drives its rebinds. setListener and the concrete class come from a
 * generated subclass. Each inflate and bind overload funnels into ViewDataBinding with
 * R.layout.main_screen_notification_layout, using DataBindingUtil's default component when none is
 * given.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.phonelink.R;

import handler.ToggleBindingHandler;

public abstract class ToggleBinding extends ViewDataBinding {
  @NonNull
  public final ToggleButton bluetoothToggle;

  @NonNull
  public final TextView statusText;

  /**
   * Only subclasses can assign this field; getToggleHandler reads it and returns null until a
   * handler has been stored.
   */
  @Bindable
  protected ToggleBindingHandler mToggleHandler;

  protected ToggleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton bluetoothToggle, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bluetoothToggle = bluetoothToggle;
    this.statusText = statusText;
  }

  public abstract void setListener(@Nullable ToggleBindingHandler toggleHandler);

  @Nullable
  public ToggleBindingHandler getToggleHandler() {
    return mToggleHandler;
  }

  @NonNull
  public static ToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and receives the view only when attachToRoot is true. The result
    // type is inferred from the method's declared return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_screen_notification_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above with no parent, so the root gets no layout params from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_screen_notification_layout, null, false, component);
  }

  public static ToggleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToggleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning a ToggleBinding subclass for this layout.
    return (ToggleBinding)ViewDataBinding.bind(component, view, R.layout.main_screen_notification_layout);
  }
}

/*
 * Abstract data-binding base for one layout resource, exposing a single bindable view model field
 * that a subclass writes through setActionHandler. Every inflate, inflateAttach and bind call ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. The
 * overloads that take no component use DataBindingUtil.getDefaultComponent().
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.phonelink.ui.binding.TrackingViewModel;

public abstract class SummaryBinding extends ViewDataBinding {
  @Bindable
  protected TrackingViewModel actionHandler;

  protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setActionHandler(@Nullable TrackingViewModel actionHandler);

  @Nullable
  public TrackingViewModel getActionHandler() {
    return actionHandler;
  }

  @NonNull
  public static SummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root is inflated standalone and returned unattached.
    return (SummaryBinding) ViewDataBinding.inflateInternal(inflater, 2131492961, null, false,
        component);
  }

  @NonNull
  public static SummaryBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateAttach(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SummaryBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (SummaryBinding) ViewDataBinding.inflateInternal(inflater, 2131492961, parent,
        attachToParent, component);
  }

  public static SummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for an already inflated view; the cast expects that view to come from
    // this layout.
    return (SummaryBinding) ViewDataBinding.bind(component, view, 2131492961);
  }
}

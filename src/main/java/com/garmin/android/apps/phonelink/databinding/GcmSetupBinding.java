/*
 * Declares the typed data binding for the gcm_setup layout, with the view model it observes and
 * static factories that inflate or bind that layout. Each factory delegates to ViewDataBinding and
 * casts the result to this type. setViewModel is left abstract, so a subclass decides how the
 * model is registered and when a rebind runs.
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

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.ui.binding.GCMSetupViewModel;

public abstract class GcmSetupBinding extends ViewDataBinding {
  @Bindable
  protected GCMSetupViewModel mViewModel;

  protected GcmSetupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable GCMSetupViewModel viewModel);

  @Nullable
  public GCMSetupViewModel getViewModel() {
    // Returns the last model that was set, or null if none has been set.
    return mViewModel;
  }

  @NonNull
  public static GcmSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, as do all the non-deprecated overloads.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GcmSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GcmSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (GcmSetupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gcm_setup, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static GcmSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (GcmSetupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gcm_setup, null, false, bindingComponent);
  }

  /**
   * Attaches a binding to an existing gcm_setup view instead of inflating a new one.
   */
  public static GcmSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GcmSetupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (GcmSetupBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.gcm_setup);
  }
}

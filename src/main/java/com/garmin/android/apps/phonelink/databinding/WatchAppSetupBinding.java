/*
 * Base class for the data binding of the watch_app_setup layout. It holds the layout's Button and
 * TextView, plus a WatchAppSetupViewModel that a concrete subclass stores through setViewModel.
 * The inflate and bind overloads without a component fill in DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated overloads. Those overloads call the ViewDataBinding helpers with
 * this layout's id and return the binding created for it.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.ui.binding.WatchAppSetupViewModel;

public abstract class WatchAppSetupBinding extends ViewDataBinding {
  @NonNull
  public final Button setupButton;

  @NonNull
  public final TextView statusText;

  /**
   * Protected so that the subclass's setViewModel can assign it. getViewModel returns null until a
   * model has been set.
   */
  @Bindable
  protected WatchAppSetupViewModel viewModel;

  protected WatchAppSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button setupButton, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.setupButton = setupButton;
    this.statusText = statusText;
  }

  public abstract void setViewModel(@Nullable WatchAppSetupViewModel viewModel);

  @Nullable
  public WatchAppSetupViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static WatchAppSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WatchAppSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static WatchAppSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is generic, so its result is cast to WatchAppSetupBinding on return. If this
    // layout id were bound to another binding class, the call would fail with ClassCastException.
    return ViewDataBinding.inflateInternal(inflater, R.layout.watch_app_setup, root, attachToRoot, component);
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static WatchAppSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent, so the inflated root is never attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.watch_app_setup, null, false, component);
  }

  public static WatchAppSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static WatchAppSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind takes the component first, then the view and layout id. It
    // returns a general ViewDataBinding, hence the explicit cast.
    return (WatchAppSetupBinding)bind(component, view, R.layout.watch_app_setup);
  }
}

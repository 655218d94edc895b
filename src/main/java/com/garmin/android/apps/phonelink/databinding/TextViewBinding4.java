/*
 * Declares the data-binding holder for the text_view layout: one TextView plus two bindable
 * values, a ConnectIQDeviceViewModel and a View. The setters are abstract and left to a generated
 * subclass, while the getters only read protected fields that only subclasses can assign. Every
 * inflate and bind overload ends in ViewDataBinding, which chooses the concrete class registered
 * for R.layout.text_view.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.ui.binding.ConnectIQDeviceViewModel;

public abstract class TextViewBinding4 extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * Only subclasses can assign this field; callers read it through getViewModel, which returns
   * null until a value has been stored.
   */
  @Bindable
  protected ConnectIQDeviceViewModel mViewModel;

  /**
   * Only subclasses can assign this field; callers read it through getBoundView, which returns
   * null until a value has been stored.
   */
  @Bindable
  protected View mBoundView;

  protected TextViewBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable ConnectIQDeviceViewModel viewModel);

  @Nullable
  public ConnectIQDeviceViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setRoot(@Nullable View boundView);

  @Nullable
  public View getBoundView() {
    return mBoundView;
  }

  @NonNull
  public static TextViewBinding4 inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless the app has installed one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextViewBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextViewBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and receives the view only when attachToRoot is true. The mapper
    // picks the concrete subclass for R.layout.text_view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.text_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TextViewBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.text_view, null, false, component);
  }

  public static TextViewBinding4 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextViewBinding4 bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the mapper returns a TextViewBinding4 subclass for
    // R.layout.text_view.
    return (TextViewBinding4)ViewDataBinding.bind(component, view, R.layout.text_view);
  }
}

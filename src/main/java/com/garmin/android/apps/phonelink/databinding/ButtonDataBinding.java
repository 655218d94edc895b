/*
 * Base data-binding class for the live_track_ended layout. It holds the layout's Button and the
 * bound MessageViewModel. Its static inflate and bind methods go through ViewDataBinding with the
 * default binding component, so the object they return is the layout's concrete binding class.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.ui.binding.MessageViewModel;

/**
 * Data binding base for R.layout.live_track_ended, the buttons shown when a LiveTrack session has
 * ended. The layout-specific subclass is ActionRowBinding.
 */
public abstract class ButtonDataBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @Bindable
  protected MessageViewModel binding;

  protected ButtonDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  /**
   * Implemented by the concrete class, which stores the model in the binding field.
   */
  public abstract void setBinding(@Nullable MessageViewModel binding);

  @Nullable
  public MessageViewModel getBinding() {
    return binding;
  }

  @NonNull
  public static ButtonDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflating through the data-binding framework wires the layout's bindings. With attachToRoot
    // false, root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.live_track_ended, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ButtonDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a binding whose view has no parent yet.
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view already inflated from live_track_ended instead of inflating a new one.
   */
  public static ButtonDataBinding bind(@NonNull View view) {
    return (ButtonDataBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.live_track_ended);
  }
}

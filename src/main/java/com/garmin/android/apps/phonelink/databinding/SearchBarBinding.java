/*
 * Base data-binding class for the unified_search_layout bar. It exposes the search button, the
 * text field and the voice button, and keeps the bound DataModel in mModel. Its static inflate and
 * bind methods go through ViewDataBinding with the default binding component, so the object they
 * return is the layout's concrete binding class.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.phonelink.R;

import model.DataModel;

/**
 * Data binding base for R.layout.unified_search_layout, the search bar of the main screen. The
 * layout-specific subclass is InputBarBinding.
 */
public abstract class SearchBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final ImageButton voiceButton;

  /**
   * Written by the concrete class's setListener and read back by getListener. The field, the
   * setter and the getter have different names, but all refer to this one DataModel.
   */
  @Bindable
  protected DataModel mModel;

  protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton searchButton, EditText searchText, ImageButton voiceButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchButton = searchButton;
    this.searchText = searchText;
    this.voiceButton = voiceButton;
  }

  /**
   * Implemented by the concrete class, which stores the model in mModel.
   */
  public abstract void setListener(@Nullable DataModel listener);

  @Nullable
  public DataModel getListener() {
    return mModel;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflating through the data-binding framework wires the layout's bindings. With attachToRoot
    // false, root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.unified_search_layout, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a binding whose view has no parent yet.
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view already inflated from unified_search_layout instead of inflating a new one.
   */
  public static SearchBarBinding bind(@NonNull View view) {
    return (SearchBarBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.unified_search_layout);
  }
}

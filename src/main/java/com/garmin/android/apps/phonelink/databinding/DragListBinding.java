/*
 * Binds a layout whose root view is itself a DragSortListView, so no child lookup is done and
 * listView and the root are the same object. inflate passes the new root to bind, which only
 * checks it for null and casts it.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.garmin.android.apps.phonelink.ui.widget.DragSortListView;

public final class DragListBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final DragSortListView rootView;

  @androidx.annotation.NonNull
  public final DragSortListView listView;

  private DragListBinding(@androidx.annotation.NonNull DragSortListView rootView,
      @androidx.annotation.NonNull DragSortListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @androidx.annotation.NonNull
  @Override
  public DragSortListView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DragListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DragListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the list itself. A true
    // attachToParent then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(2131493065, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DragListBinding bind(@androidx.annotation.NonNull View rootView) {
    // Fails fast with the parameter name as the message. A non-null root of another type throws
    // ClassCastException at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    DragSortListView listView = (DragSortListView) rootView;

    return new DragListBinding((DragSortListView) rootView, listView);
  }
}

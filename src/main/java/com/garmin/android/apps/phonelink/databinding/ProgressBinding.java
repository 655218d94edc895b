/*
 * Binds a small layout rooted at a FrameLayout that contains one ProgressBar. inflate builds the
 * layout and hands its root to bind. bind finds the bar by id under the root and throws with the
 * id's resource name when it is absent.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final ProgressBar progressBar;

  private ProgressBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @androidx.annotation.NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ProgressBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean the progress bar is missing, so the message
    // always names the resource for 2131296780.
    missingId: {
      id = 2131296780;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException when the root is another view type.
      return new ProgressBinding((FrameLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static ProgressBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ProgressBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the frame itself. Attaching happens through addView
    // below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131492901, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

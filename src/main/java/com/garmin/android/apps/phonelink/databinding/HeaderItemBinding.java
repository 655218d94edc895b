/*
 * Binds a header item layout rooted at a RelativeLayout, exposing an icon view and title, subtitle
 * and value text views. inflate builds the layout and hands its root to bind. bind finds the four
 * children in the order icon, subtitle, title, value and throws a NullPointerException naming the
 * first id it cannot find. The private constructor is reached only through bind.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView iconView;

  @androidx.annotation.NonNull
  public final TextView subtitleView;

  @androidx.annotation.NonNull
  public final TextView titleView;

  @androidx.annotation.NonNull
  public final TextView valueView;

  private HeaderItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView iconView, @androidx.annotation.NonNull TextView subtitleView,
      @androidx.annotation.NonNull TextView titleView, @androidx.annotation.NonNull TextView valueView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  @androidx.annotation.NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static HeaderItemBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // On a break, id still holds the id being looked up. If the title lookup fails, for instance,
    // the message names the resource for 2131296923 and the value view is never searched.
    missingId: {
      id = 2131296621;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131296922;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131296923;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131296924;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a non-RelativeLayout root
      // fails with ClassCastException rather than the missing-view message.
      return new HeaderItemBinding((RelativeLayout) rootView, iconView, subtitleView, titleView,
          valueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static HeaderItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static HeaderItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the header's own root. A true attachToParent then
    // calls addView itself and needs a non-null parent.
    View root = inflater.inflate(2131492899, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

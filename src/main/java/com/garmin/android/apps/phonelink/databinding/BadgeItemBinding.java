/*
 * Wraps one inflated layout in a holder of typed view references, with a RelativeLayout as root.
 * Both inflate overloads inflate the layout resource detached, add it to the parent only on
 * request, then pass the new root to bind. bind can also wrap a view inflated elsewhere, and it
 * either returns a holder with every field set or throws NullPointerException naming the first id
 * it could not find.
 */
package com.garmin.android.apps.phonelink.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.ui.widget.BadgeButton;

public final class BadgeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BadgeButton badgeButton;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  private BadgeItemBinding(@NonNull RelativeLayout rootView, @NonNull BadgeButton badgeButton,
      @NonNull LinearLayout layout, @NonNull ImageView iconView, @NonNull TextView textView,
      @NonNull RelativeLayout contentLayout, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.badgeButton = badgeButton;
    this.layout = layout;
    this.iconView = iconView;
    this.textView = textView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout parameters from a parent and is
    // left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent instead of
    // the new view, and bind needs the inflated root. A given parent still supplies layout
    // parameters, and the root is added to it by hand just below.
    View root = inflater.inflate(2131493063, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and the first one ViewBindings.findChildViewById returns null for is named in the
    // NullPointerException.
    missingId: {
      id = R.id.badgeButton;
      BadgeButton badgeButton = (BadgeButton) ViewBindings.findChildViewById(rootView, id);
      if (badgeButton == null) {
        break missingId;
      }

      id = R.id.badgePanel;
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // There is no lookup here: the root view itself is reused, so contentLayout and getRoot()
      // return the same object and this step cannot take the missing-id path.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.footerLayout;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      return new BadgeItemBinding((RelativeLayout) rootView, badgeButton, layout, iconView,
          textView, contentLayout, footerLayout);
    }
    // Reached only through a break, and each step assigns id before its lookup, so id still holds
    // the id that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

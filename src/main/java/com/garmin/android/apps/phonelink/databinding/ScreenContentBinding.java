/*
 * Holds typed references to the views of the screen_content layout, looked up once by bind and
 * kept in final fields. Both inflate overloads end in bind. bind checks each required view and
 * throws NullPointerException naming the first one that is missing. The header layout, optional
 * text and optional button may be null. The device_card view is not stored raw but wrapped by
 * TableViewBinding.bind, so that nested layout must pass its own checks too.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.obn.client.widget.GarminFontLabel;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nullable because bind looks it up without a null check; callers must test it before use.
   */
  @Nullable
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final GarminFontLabel statusLabel;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView footerText;

  /**
   * Typed binding for the nested card, built by TableViewBinding.bind from the view found at
   * device_card rather than holding that view itself.
   */
  @NonNull
  public final TableViewBinding deviceCard;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Like headerLayout, optionalText and optionalButton may be absent from the layout and then hold
   * null.
   */
  @Nullable
  public final TextView optionalText;

  @Nullable
  public final Button optionalButton;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView bottomSubText;

  @NonNull
  public final LinearLayout bottomLayout;

  private ScreenContentBinding(@NonNull RelativeLayout rootView, @Nullable RelativeLayout headerLayout,
      @NonNull RelativeLayout contentLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull LinearLayout detailsLayout,
      @NonNull TextView detailText, @NonNull TextView statusText,
      @NonNull GarminFontLabel statusLabel, @NonNull LinearLayout actionsLayout,
      @NonNull TextView actionText, @NonNull ImageView actionIcon, @NonNull TextView captionText,
      @NonNull TextView footerText, @NonNull TableViewBinding deviceCard,
      @NonNull LinearLayout footerLayout, @Nullable TextView optionalText,
      @Nullable Button optionalButton, @NonNull TextView bottomText,
      @NonNull TextView bottomSubText, @NonNull LinearLayout bottomLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailsLayout = detailsLayout;
    this.detailText = detailText;
    this.statusText = statusText;
    this.statusLabel = statusLabel;
    this.actionsLayout = actionsLayout;
    this.actionText = actionText;
    this.actionIcon = actionIcon;
    this.captionText = captionText;
    this.footerText = footerText;
    this.deviceCard = deviceCard;
    this.footerLayout = footerLayout;
    this.optionalText = optionalText;
    this.optionalButton = optionalButton;
    this.bottomText = bottomText;
    this.bottomSubText = bottomSubText;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a hierarchy with no parent, so its root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false lets the parent supply layout params without attaching.
    // Attaching is then done by hand, which throws NullPointerException if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.screen_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenContentBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set.
    int id;
    // Each lookup first stores its id, so breaking out of this block leaves the id of the missing
    // view. For example, if content_layout is found but title_text is not, id is R.id.title_text
    // and the exception names that resource.
    missingId: {
      id = R.id.header_layout;
      // No null check here: a missing header layout is stored as null instead of failing the bind.
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.status_label;
      GarminFontLabel statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.actions_layout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.action_icon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.device_card;
      // Looked up as a plain View because only TableViewBinding.bind uses it; that call throws its
      // own NullPointerException if one of the card's required children is missing.
      View deviceCard = ViewBindings.findChildViewById(rootView, id);
      if (deviceCard == null) {
        break missingId;
      }
      TableViewBinding binding_deviceCard = TableViewBinding.bind(deviceCard);

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.optional_text;
      // These two optional lookups search the whole tree, the device card included.
      // TableViewBinding looks up the same two ids, so these may resolve to the same views as
      // deviceCard.footerText and deviceCard.footerButton.
      TextView optionalText = ViewBindings.findChildViewById(rootView, id);

      id = R.id.optional_button;
      Button optionalButton = ViewBindings.findChildViewById(rootView, id);

      id = R.id.bottom_text;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.bottom_sub_text;
      TextView bottomSubText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSubText == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // ClassCastException.
      return new ScreenContentBinding((RelativeLayout) rootView, headerLayout, contentLayout,
          titleText, subtitleText, detailsLayout, detailText, statusText, statusLabel, actionsLayout,
          actionText, actionIcon, captionText, footerText, binding_deviceCard, footerLayout,
          optionalText, optionalButton, bottomText, bottomSubText, bottomLayout);
    }
    // Reached only through a break; getResourceName turns the saved numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

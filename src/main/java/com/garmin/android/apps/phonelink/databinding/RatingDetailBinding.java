/*
 * Gives typed access to the rating_detail layout: a ScrollView root holding title, summary, date
 * and comment TextViews and a RatingBar. inflate builds the root, adds it to parent only on
 * request and calls bind. bind resolves the five ids in the order title, summary, date, rating,
 * comment, and throws a NullPointerException naming the first one it cannot find.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmin.android.apps.phonelink.R;

public final class RatingDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView commentView;

  private RatingDetailBinding(@NonNull ScrollView rootView, @NonNull TextView titleView,
      @NonNull TextView summaryView, @NonNull TextView dateView, @NonNull RatingBar ratingBar,
      @NonNull TextView commentView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.summaryView = summaryView;
    this.dateView = dateView;
    this.ratingBar = ratingBar;
    this.commentView = commentView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's own root, which is what bind
    // expects. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.rating_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingDetailBinding bind(@NonNull View rootView) {
    // id holds the first required view id that could not be found
    int id;
    // id is overwritten before each lookup so the throw below reports the lookup that failed. For
    // example, with both date and comment absent, the block breaks at date and the message names
    // date.
    missingId: {
      id = R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.rating;
      // The view under id rating must be a RatingBar; any other class throws ClassCastException
      // here rather than producing the missing-view message.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      // The root must be a ScrollView. This cast runs only after all five lookups succeed, so an
      // absent id is reported before a wrong root type.
      return new RatingDetailBinding((ScrollView) rootView, titleView, summaryView, dateView,
          ratingBar, commentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

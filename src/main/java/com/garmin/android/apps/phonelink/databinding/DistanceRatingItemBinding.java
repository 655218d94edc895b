/*
 * Holds direct references to the views of the distance_rating_item layout, so a list row can be
 * filled without repeated view lookups. Both inflate overloads inflate the layout detached and
 * pass the root to bind. bind checks each expected child by id and either builds the binding or
 * throws with the resource name of the absent id. The root view is stored twice, privately for
 * getRoot and publicly as itemLayout, because bind casts the same root to both.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.obn.client.widget.DistanceBearingView;

/**
 * A view binding for a list item with a {@link DistanceBearingView} and a {@link RatingBar}.
 */
public final class DistanceRatingItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; this is the inflated root view itself, not one of its children.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * The root layout of the list item.
     */
    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final DistanceBearingView distanceView;

    @NonNull
    public final ImageView primaryIconView;

    @NonNull
    public final ImageView secondaryIconView;

    @NonNull
    public final RelativeLayout detailLayout;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView detailView;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * is non-null.
     */
    private DistanceRatingItemBinding(@NonNull RelativeLayout rootLayout,
                                    @NonNull RelativeLayout itemLayout,
                                    @NonNull ImageView iconView,
                                    @NonNull DistanceBearingView distanceView,
                                    @NonNull ImageView primaryIconView,
                                    @NonNull ImageView secondaryIconView,
                                    @NonNull RelativeLayout detailLayout,
                                    @NonNull RatingBar ratingBar,
                                    @NonNull TextView titleView,
                                    @NonNull TextView subtitleView,
                                    @NonNull TextView detailView) {
        this.rootLayout = rootLayout;
        this.itemLayout = itemLayout;
        this.iconView = iconView;
        this.distanceView = distanceView;
        this.primaryIconView = primaryIconView;
        this.secondaryIconView = secondaryIconView;
        this.detailLayout = detailLayout;
        this.ratingBar = ratingBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DistanceRatingItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because it is
     * dereferenced to add the view.
     */
    @NonNull
    public static DistanceRatingItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflation always passes false and adds the view afterwards, so bind receives the same
        // fully inflated root whether or not it joins the parent.
        View root = inflater.inflate(R.layout.distance_rating_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the resource when a child is absent; the root must be a
     * RelativeLayout, or the casts fail with ClassCastException.
     */
    @NonNull
    public static DistanceRatingItemBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported.
        int id;
        // Each failed lookup breaks out of this labelled block to the single throw below, with id
        // still set to the lookup that failed; if only titleView is missing, id is R.id.titleView
        // when the break happens.
        missingId: {
            // The root itself serves as itemLayout, so it needs no lookup or null check.
            RelativeLayout itemLayout = (RelativeLayout) rootView;

            id = R.id.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.distanceView;
            DistanceBearingView distanceView = ViewBindings.findChildViewById(rootView, id);
            if (distanceView == null) {
                break missingId;
            }

            id = R.id.primaryIconView;
            ImageView primaryIconView = ViewBindings.findChildViewById(rootView, id);
            if (primaryIconView == null) {
                break missingId;
            }

            id = R.id.secondaryIconView;
            ImageView secondaryIconView = ViewBindings.findChildViewById(rootView, id);
            if (secondaryIconView == null) {
                break missingId;
            }

            id = R.id.detailLayout;
            RelativeLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.subtitleView;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.detailView;
            TextView detailView = ViewBindings.findChildViewById(rootView, id);
            if (detailView == null) {
                break missingId;
            }

            // Reached only when all nine lookups have succeeded, so every field of the new binding
            // is non-null.
            return new DistanceRatingItemBinding((RelativeLayout) rootView, itemLayout, iconView,
                    distanceView, primaryIconView, secondaryIconView, detailLayout, ratingBar,
                    titleView, subtitleView, detailView);
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

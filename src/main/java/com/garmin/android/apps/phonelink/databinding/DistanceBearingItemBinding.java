/*
 * Binds the distance_bearing_item layout, whose RelativeLayout root contains an arrow, two side
 * icons, a DistanceBearingView, an inner item container and a distance label. inflate builds the
 * view tree and hands it to bind. bind casts the root, looks up the six required children in order
 * and throws with the name of the first absent one. Otherwise every field is fixed once in the
 * private constructor.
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

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.obn.client.widget.DistanceBearingView;

public final class DistanceBearingItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout root;

    /**
     * This is the same object as root: bind passes the cast rootView for both, so container and
     * getRoot() always refer to one view.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout container;

    @androidx.annotation.NonNull
    public final ImageView arrowIcon;

    @androidx.annotation.NonNull
    public final DistanceBearingView distanceBearing;

    @androidx.annotation.NonNull
    public final ImageView leftIcon;

    @androidx.annotation.NonNull
    public final ImageView rightIcon;

    @androidx.annotation.NonNull
    public final RelativeLayout itemContainer;

    @androidx.annotation.NonNull
    public final TextView distanceText;

    private DistanceBearingItemBinding(@androidx.annotation.NonNull RelativeLayout root, @androidx.annotation.NonNull RelativeLayout container, @androidx.annotation.NonNull ImageView arrowIcon, @androidx.annotation.NonNull DistanceBearingView distanceBearing, @androidx.annotation.NonNull ImageView leftIcon, @androidx.annotation.NonNull ImageView rightIcon, @androidx.annotation.NonNull RelativeLayout itemContainer, @androidx.annotation.NonNull TextView distanceText) {
        this.root = root;
        this.container = container;
        this.arrowIcon = arrowIcon;
        this.distanceBearing = distanceBearing;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.itemContainer = itemContainer;
        this.distanceText = distanceText;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static DistanceBearingItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DistanceBearingItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false as the attach flag makes inflate return the layout's root instead of
        // parent, while parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.distance_bearing_item, parent, false);
        // parent must not be null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DistanceBearingItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing required view breaks out to the error below, reporting its id.
        int id;
        missingId: {
            // The root is taken directly rather than looked up, because findChildViewById searches
            // only descendants. This cast runs before any lookup, so a root that is not a
            // RelativeLayout fails with ClassCastException first.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.arrow_icon;
            ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.distance_bearing;
            // A view with this id that is not a DistanceBearingView fails this cast with
            // ClassCastException; it is not reported as missing.
            DistanceBearingView distanceBearing = (DistanceBearingView) ViewBindings.findChildViewById(rootView, id);
            if (distanceBearing == null) {
                break missingId;
            }

            id = R.id.left_icon;
            ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.right_icon;
            ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.item_container;
            RelativeLayout itemContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (itemContainer == null) {
                break missingId;
            }

            id = R.id.distance_text;
            TextView distanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (distanceText == null) {
                break missingId;
            }

            // container fills both the root parameter and the container parameter.
            return new DistanceBearingItemBinding(container, container, arrowIcon, distanceBearing, leftIcon, rightIcon, itemContainer, distanceText);
        }
        // If left_icon and distance_text were both absent, id still holds left_icon's id here,
        // because the first failed check breaks out at once.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

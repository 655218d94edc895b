/*
 * Binds the item row layout to typed references for its icon, label, arrow and inner content
 * layout. inflate and inflateWithParent inflate R.layout.item_row and pass the root to bind. bind
 * requires all four children, and either returns a binding or throws an exception naming the first
 * one missing.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmin.android.apps.phonelink.R;

public final class ItemRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView arrowImage;

    /**
     * Parameter order follows the lookup order in bind, not the field order.
     */
    private ItemRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
                           @NonNull LinearLayout contentLayout, @NonNull TextView labelText, @NonNull ImageView arrowImage) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.arrowImage = arrowImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRowBinding bind(@NonNull View rootView) {
        // Lookups run iconImage, contentLayout, labelText, then arrowImage, and id keeps the one
        // that failed. For example, a missing labelText reports R.id.labelText even though the two
        // views before it were found.
        int id;
        id = R.id.iconImage;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = R.id.labelText;
                TextView labelText = ViewBindings.findChildViewById(rootView, id);
                if (labelText != null) {
                    id = R.id.arrowImage;
                    ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
                    if (arrowImage != null) {
                        // The root must be a LinearLayout, or this cast throws ClassCastException.
                        return new ItemRowBinding((LinearLayout) rootView, iconImage, contentLayout,
                                labelText, arrowImage);
                    }
                }
            }
        }
        // The message carries the resource name of the first missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ItemRowBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the row's own root; parent only supplies layout params.
        View root = inflater.inflate(R.layout.item_row, parent, false);
        // A null parent with attachToParent set to true fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds an image item made of a RecyclingImageView and a label inside a FrameLayout root. It
 * follows the same inflate-then-bind path as the other bindings, and bind returns a complete
 * binding or throws.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmin.android.apps.phonelink.access.image.RecyclingImageView;

public final class ImageItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final RecyclingImageView image;

    @NonNull
    public final TextView label;

    private ImageItemBinding(@NonNull FrameLayout root, @NonNull RecyclingImageView image, @NonNull TextView label) {
        this.root = root;
        this.image = image;
        this.label = label;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ImageItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching happens below and needs a
        // non-null parent.
        View root = inflater.inflate(2131492988, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageItemBinding bind(@NonNull View rootView) {
        // If the image is missing, i still holds its id. If the label is missing, i was moved on
        // to 2131296710, so the message names whichever lookup failed first.
        int i = 2131296622;
        RecyclingImageView image2 = (RecyclingImageView) ViewBindings.findChildViewById(rootView, 2131296622);
        if (image2 != null) {
            i = 2131296710;
            TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, 2131296710);
            if (label2 != null) {
                // Casting the root to FrameLayout throws ClassCastException for any other root
                // type.
                return new ImageItemBinding((FrameLayout) rootView, image2, label2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}

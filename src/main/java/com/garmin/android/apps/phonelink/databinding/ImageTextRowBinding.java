/*
 * Binds a LinearLayout row holding an ImageView and a TextView label. inflate loads the layout,
 * optionally adds it to a parent, and calls bind, which finds both children and returns the holder
 * or throws naming the first missing id.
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

public final class ImageTextRowBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    private ImageTextRowBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        rootView = linearLayout;
        icon = imageView;
        label = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the parent even when not attaching lets the inflater give the root layout params
        // from it; if z is true the parent must be non-null, since addView is called on it.
        View inflate = layoutInflater.inflate(2131492936, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ImageTextRowBinding bind(@NonNull View view) {
        // If the image lookup fails, i is still 2131296624 and the message names it; the text
        // lookup runs only after the image was found.
        int i = 2131296624;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131296624);
        if (imageView != null) {
            i = 2131296928;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296928);
            if (textView != null) {
                return new ImageTextRowBinding((LinearLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

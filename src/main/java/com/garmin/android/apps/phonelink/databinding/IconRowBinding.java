/*
 * Holds the title text, icon and subtitle text of a row layout rooted in a LinearLayout. inflate
 * builds the view and passes it to bind, which finds the three children in order and fails on the
 * first one missing.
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

public final class IconRowBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitleText;

    private IconRowBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull TextView textView2) {
        rootView = linearLayout;
        titleText = textView;
        icon = imageView;
        subtitleText = textView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static IconRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false in the inflater call; the z flag alone decides whether the
        // new row is added to the parent.
        View inflate = layoutInflater.inflate(2131493033, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static IconRowBinding bind(@NonNull View view) {
        // Some of these ids also appear in ButtonPanelBinding and ItemDistanceBearingBinding, so
        // the same child id serves several layouts; each lookup searches only this view's own
        // tree.
        int i = 2131296507;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296507);
        if (textView != null) {
            i = 2131296611;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131296611);
            if (imageView != null) {
                i = 2131296709;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131296709);
                if (textView2 != null) {
                    // The constructor keeps the references as found; nothing here re-checks them
                    // later.
                    return new IconRowBinding((LinearLayout) view, textView, imageView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

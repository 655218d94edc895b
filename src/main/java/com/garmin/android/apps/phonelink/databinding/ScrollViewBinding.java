/*
 * Binds a ScrollView layout whose only looked-up child is a LinearLayout container. inflate and
 * inflateWithParent inflate the layout and pass its root to bind.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollViewBinding implements ViewBinding {
    @NonNull
    private final ScrollView root;

    @NonNull
    public final LinearLayout container;

    private ScrollViewBinding(@NonNull ScrollView root, @NonNull LinearLayout container) {
        this.root = root;
        this.container = container;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return this.root;
    }

    @NonNull
    public static ScrollViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ScrollViewBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(2131492930, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollViewBinding bind(@NonNull View rootView) {
        // With a single lookup there is no i variable; the same id is used directly in the
        // exception message if the container is missing.
        LinearLayout container2 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131296443);
        if (container2 != null) {
            // The root must be a ScrollView, otherwise this cast throws ClassCastException.
            return new ScrollViewBinding((ScrollView) rootView, container2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296443)));
    }
}

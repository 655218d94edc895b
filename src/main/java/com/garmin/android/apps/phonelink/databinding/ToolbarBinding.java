/*
 * Binds a Toolbar layout with a container and left and right image buttons. inflate and
 * inflateWithParent inflate the layout and delegate to bind. bind looks up the three children in
 * order, exposes the root both through getRoot and as the toolbar field, and throws a
 * NullPointerException naming the first missing id.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding implements ViewBinding {
    @NonNull
    private final Toolbar root;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageButton leftButton;

    @NonNull
    public final ImageButton rightButton;

    /**
     * Same object as the root; bind passes the cast root for both arguments.
     */
    @NonNull
    public final Toolbar toolbar;

    private ToolbarBinding(@NonNull Toolbar root, @NonNull LinearLayout container, @NonNull ImageButton leftButton, @NonNull ImageButton rightButton, @NonNull Toolbar toolbar) {
        this.root = root;
        this.container = container;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return this.root;
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ToolbarBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachToParent true needs a non-null parent for
        // addView.
        View root = inflater.inflate(2131492987, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // i is updated before each lookup; for example, a missing right button leaves i at
        // 2131296682 for the message.
        int i = 2131296680;
        LinearLayout container2 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131296680);
        if (container2 != null) {
            i = 2131296681;
            ImageButton leftButton2 = (ImageButton) ViewBindings.findChildViewById(rootView, 2131296681);
            if (leftButton2 != null) {
                i = 2131296682;
                ImageButton rightButton2 = (ImageButton) ViewBindings.findChildViewById(rootView, 2131296682);
                if (rightButton2 != null) {
                    // The cast runs after all three lookups succeed, so a root that is not a
                    // Toolbar throws ClassCastException here.
                    Toolbar toolbar = (Toolbar) rootView;
                    return new ToolbarBinding(toolbar, container2, leftButton2, rightButton2, toolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}

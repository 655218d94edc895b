/*
 * Holds typed references to a button bar layout: a RelativeLayout root containing a LinearLayout
 * and three Buttons. inflate builds the view tree from the button_bar layout and passes it to
 * bind. bind looks up each child by id in a fixed order and returns a fully filled binding, or
 * throws if any child is missing. getRoot returns the root so the caller can attach it or set it
 * as content.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmin.android.apps.phonelink.R;

public final class ButtonBarBinding3 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final Button thirdButton;

    private ButtonBarBinding3(@NonNull RelativeLayout rootLayout, @NonNull LinearLayout buttonContainer,
                              @NonNull Button firstButton, @NonNull Button secondButton, @NonNull Button thirdButton) {
        this.rootLayout = rootLayout;
        this.buttonContainer = buttonContainer;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    @NonNull
    public static ButtonBarBinding3 bind(@NonNull View root) {
        // The id variable is reassigned before each lookup, so when a lookup fails the exception
        // names the first missing id. For example, if first_button is absent, id still holds
        // R.id.first_button at the throw.
        int id = R.id.button_container;
        LinearLayout buttonContainer = ViewBindings.findChildViewById(root, id);
        if (buttonContainer != null) {
            id = R.id.first_button;
            Button firstButton = ViewBindings.findChildViewById(root, id);
            if (firstButton != null) {
                id = R.id.second_button;
                Button secondButton = ViewBindings.findChildViewById(root, id);
                if (secondButton != null) {
                    id = R.id.third_button;
                    Button thirdButton = ViewBindings.findChildViewById(root, id);
                    if (thirdButton != null) {
                        // The root passed in must itself be a RelativeLayout. Any other view type
                        // throws ClassCastException here, and only after all four children were
                        // found.
                        return new ButtonBarBinding3((RelativeLayout) root, buttonContainer, firstButton, secondButton, thirdButton);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    public static ButtonBarBinding3 inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the inflated root gets no layout parameters from a parent
        // and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonBarBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false while still passing parent lets the inflater take layout parameters
        // from it without adding the view. The add happens separately below, and it needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.button_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}

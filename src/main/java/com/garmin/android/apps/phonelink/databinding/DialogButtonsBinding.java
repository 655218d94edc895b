/*
 * Holds typed references to the eight views of the dialog_buttons layout under a RelativeLayout
 * root, so callers use fields instead of repeated findViewById calls. inflate builds the view tree
 * and passes its root to bind. bind looks up each child by id and fails on the first id it cannot
 * find. It calls the private constructor only after all lookups succeed, so every public field of
 * an instance is non-null.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmin.android.apps.phonelink.R;

public final class DialogButtonsBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final Button firstButton;

    @androidx.annotation.NonNull
    public final Button secondButton;

    @androidx.annotation.NonNull
    public final LinearLayout containerLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout headerLayout;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final TextView valueText;

    @androidx.annotation.NonNull
    public final TextView labelText;

    @androidx.annotation.NonNull
    public final TextView statusText;

    private DialogButtonsBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull Button firstButton,
            @androidx.annotation.NonNull Button secondButton,
            @androidx.annotation.NonNull LinearLayout containerLayout,
            @androidx.annotation.NonNull RelativeLayout headerLayout,
            @androidx.annotation.NonNull TextView titleText,
            @androidx.annotation.NonNull TextView valueText,
            @androidx.annotation.NonNull TextView labelText,
            @androidx.annotation.NonNull TextView statusText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.containerLayout = containerLayout;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.statusText = statusText;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static DialogButtonsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Shortcut for a detached view: no parent supplies layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogButtonsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the inflater only uses parent for layout params;
        // attaching is done below by addView, which throws NullPointerException when
        // attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.dialog_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogButtonsBinding bind(@androidx.annotation.NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names the view that was
        // missing.
        int id;
        // Each lookup breaks out of this block on the first null; falling past its end means a
        // required view was absent.
        missingId: {
            id = R.id.first_button;
            // findChildViewById searches only views below rootView, and the cast throws
            // ClassCastException if the view with this id has another type.
            Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.second_button;
            Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.container_layout;
            LinearLayout containerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.header_layout;
            RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // Reached only when all eight lookups found a view; the root cast fails with
            // ClassCastException if the layout root is not a RelativeLayout.
            return new DialogButtonsBinding((RelativeLayout) rootView, firstButton, secondButton,
                    containerLayout, headerLayout, titleText, valueText, labelText, statusText);
        }
        // getResourceName turns the numeric id into its full resource name, so if first_button is
        // found but second_button is not, the message names second_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

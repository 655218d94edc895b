/*
 * Binds the list_buttons layout: a RelativeLayout root containing a header bar, a title, a list, a
 * message and two buttons. inflate builds the tree and passes it to bind. bind looks up six
 * required children in a fixed order and stops at the first absent one to throw with its resource
 * name. Otherwise it builds the binding once, with every field final.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmin.android.apps.phonelink.R;

public final class ListButtonsBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout root;

    @androidx.annotation.NonNull
    public final LinearLayout headerBar;

    @androidx.annotation.NonNull
    public final TextView title;

    @androidx.annotation.NonNull
    public final ListView list;

    @androidx.annotation.NonNull
    public final Button positiveButton;

    @androidx.annotation.NonNull
    public final Button negativeButton;

    @androidx.annotation.NonNull
    public final TextView message;

    /**
     * Not a separate child view. bind assigns the root itself, so buttonBar and getRoot() are the
     * same object.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout buttonBar;

    private ListButtonsBinding(@androidx.annotation.NonNull RelativeLayout root, @androidx.annotation.NonNull LinearLayout headerBar, @androidx.annotation.NonNull TextView title,
            @androidx.annotation.NonNull ListView list, @androidx.annotation.NonNull Button positiveButton,
            @androidx.annotation.NonNull Button negativeButton, @androidx.annotation.NonNull TextView message,
            @androidx.annotation.NonNull RelativeLayout buttonBar) {
        this.root = root;
        this.headerBar = headerBar;
        this.title = title;
        this.list = list;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.message = message;
        this.buttonBar = buttonBar;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static ListButtonsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ListButtonsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false as the attach flag makes inflate return the layout's root rather than
        // parent, which bind needs.
        View root = inflater.inflate(R.layout.list_buttons, parent, false);
        // parent must not be null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ListButtonsBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing required view breaks out to the error below, reporting its id.
        int id;
        missingId: {
            id = R.id.header_bar;
            LinearLayout headerBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerBar == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The list uses the framework id android.R.id.list instead of an app id, so if it is
            // missing the error names it android:id/list.
            id = android.R.id.list;
            ListView list = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.positive_button;
            Button positiveButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.negative_button;
            Button negativeButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // This cast, and the one below, run only after all lookups pass. A root of the wrong
            // type therefore surfaces as ClassCastException only once every child has been found.
            RelativeLayout buttonBar = (RelativeLayout) rootView;

            return new ListButtonsBinding((RelativeLayout) rootView, headerBar, title, list, positiveButton, negativeButton, message, buttonBar);
        }
        // id holds the id of the failed lookup. If both title and message were absent, it is
        // title's id, because title is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

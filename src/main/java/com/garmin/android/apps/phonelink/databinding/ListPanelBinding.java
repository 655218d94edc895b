/*
 * Binds a layout that is inflated into an existing parent rather than given its own root, so only
 * inflateInto is offered and the binding's root is the parent itself. The inflated views are added
 * to the parent, then bind searches it for the panel, title, list and two buttons.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListPanelBinding implements ViewBinding {

    /**
     * Held as a plain View because it is whatever parent the layout was inflated into, not a view
     * owned by this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout panel;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ListView list;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    private ListPanelBinding(@NonNull View view, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull ListView listView, @NonNull Button button, @NonNull Button button2) {
        rootView = view;
        panel = linearLayout;
        titleText = textView;
        list = listView;
        firstButton = button;
        secondButton = button2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ListPanelBinding inflateInto(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to viewGroup, so they become its
        // children and bind below can find them there.
        layoutInflater.inflate(2131492939, viewGroup);
        // bind searches the whole parent, so children that were already in the parent before
        // inflation are searched too.
        return bind(viewGroup);
    }

    @NonNull
    public static ListPanelBinding bind(@NonNull View view) {
        int i = 2131296373;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131296373);
        if (linearLayout != null) {
            i = 2131296556;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296556);
            if (textView != null) {
                i = android.R.id.list;
                ListView listView = (ListView) ViewBindings.findChildViewById(view, android.R.id.list);
                if (listView != null) {
                    i = 2131296660;
                    Button button = (Button) ViewBindings.findChildViewById(view, 2131296660);
                    if (button != null) {
                        i = 2131296687;
                        Button button2 = (Button) ViewBindings.findChildViewById(view, 2131296687);
                        if (button2 != null) {
                            // The view is passed through without a cast, since the root here can
                            // be any parent.
                            return new ListPanelBinding(view, linearLayout, textView, listView, button, button2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

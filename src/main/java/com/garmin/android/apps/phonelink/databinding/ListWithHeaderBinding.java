/*
 * Binds a title text and a ListView that are inflated straight into a caller's ViewGroup.
 * inflateInto attaches the layout to that parent and bind looks both children up under it,
 * returning a holder whose root is the parent.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListWithHeaderBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ListView list;

    private ListWithHeaderBinding(@NonNull View view, @NonNull TextView textView, @NonNull ListView listView) {
        rootView = view;
        titleText = textView;
        list = listView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ListWithHeaderBinding inflateInto(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The explicit null check fails with the message parent before any inflation is done.
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        layoutInflater.inflate(2131492938, viewGroup);
        return bind(viewGroup);
    }

    @NonNull
    public static ListWithHeaderBinding bind(@NonNull View view) {
        // The list uses the platform id android.R.id.list, while the title uses an app id that
        // ListPanelBinding also looks up.
        int i = 2131296556;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296556);
        if (textView != null) {
            i = android.R.id.list;
            ListView listView = (ListView) ViewBindings.findChildViewById(view, android.R.id.list);
            if (listView != null) {
                // No cast is done, since the root is the caller's parent of any type.
                return new ListWithHeaderBinding(view, textView, listView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

/*
 * Binds a LinearLayout whose children are a ListView and a TextView that use the platform ids
 * android.R.id.list and android.R.id.empty. inflate and bind work as in the other bindings here:
 * load the layout, look up both children, and fail with the missing id's name.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ListView list;

    private EmptyListBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull ListView listView) {
        rootView = linearLayout;
        emptyText = textView;
        list = listView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static EmptyListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131493034, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static EmptyListBinding bind(@NonNull View view) {
        // Platform ids go through the same lookup as app ids, and getResourceName in the error
        // path resolves them to a name in the android package.
        int i = android.R.id.empty;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, android.R.id.empty);
        if (textView != null) {
            i = android.R.id.list;
            ListView listView = (ListView) ViewBindings.findChildViewById(view, android.R.id.list);
            if (listView != null) {
                // Both children must be present before the holder is built; the list and its empty
                // text then stay paired for the life of the instance.
                return new EmptyListBinding((LinearLayout) view, textView, listView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

/*
 * Caches the two children of the list_with_empty_view layout, a text view and a list view, which
 * sit under a RelativeLayout root. The inflate overloads inflate the layout detached and pass the
 * root to bind. bind looks up each child by id and throws with the first missing id instead of
 * returning a partial binding.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmin.android.apps.phonelink.R;

/**
 * A view binding that contains a {@link ListView} and a {@link TextView}.
 */
public final class ListWithEmptyViewBinding implements ViewBinding {
    /**
     * The inflated root itself; bind casts it, so a root that is not a RelativeLayout fails with
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final ListView listView;

    private ListWithEmptyViewBinding(@NonNull RelativeLayout rootLayout,
                                   @NonNull TextView emptyView,
                                   @NonNull ListView listView) {
        this.rootLayout = rootLayout;
        this.emptyView = emptyView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ListWithEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListWithEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Passing false and then adding by hand means parent may be null when attachToParent is
        // false, but must be non-null when it is true.
        View root = inflater.inflate(R.layout.list_with_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListWithEmptyViewBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported.
        int id;
        // Lookups run emptyView first and then listView; if both views are absent, only
        // R.id.emptyView appears in the message.
        missingId: {
            id = R.id.emptyView;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.listView;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // Both children were found here, so the binding holds no null view.
            return new ListWithEmptyViewBinding((RelativeLayout) rootView, emptyView, listView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

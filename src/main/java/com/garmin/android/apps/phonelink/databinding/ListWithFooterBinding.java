/*
 * Gives typed access to the list_with_footer layout: a header text view, a list view and a footer
 * text view under a RelativeLayout root. inflate creates the view detached, adds it to the parent
 * only on request, and then calls bind. bind resolves the three children in order and throws with
 * the resource name of the first one that is absent.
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
 * A view binding containing a {@link ListView} and two {@link TextView}s.
 */
public final class ListWithFooterBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root view to this type, so a different root type fails
     * with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Filled from the view whose id is R.id.emptyView.
     */
    @NonNull
    public final TextView headerView;

    /**
     * Filled from the view whose id is R.id.footerListView.
     */
    @NonNull
    public final ListView listView;

    @NonNull
    public final TextView footerView;

    private ListWithFooterBinding(@NonNull RelativeLayout rootLayout,
                                @NonNull TextView headerView,
                                @NonNull ListView listView,
                                @NonNull TextView footerView) {
        this.rootLayout = rootLayout;
        this.headerView = headerView;
        this.listView = listView;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ListWithFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListWithFooterBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The view is always inflated detached, so attachToParent true requires a non-null parent
        // for the addView call.
        View root = inflater.inflate(R.layout.list_with_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListWithFooterBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported.
        int id;
        // The order is header, then list, then footer; for example, if both the list and the
        // footer are absent, id holds R.id.footerListView when the block exits.
        missingId: {
            id = R.id.emptyView;
            TextView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.footerListView;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.footerView;
            TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            return new ListWithFooterBinding((RelativeLayout) rootView, headerView, listView,
                    footerView);
        }
        // Builds the message from the id of the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

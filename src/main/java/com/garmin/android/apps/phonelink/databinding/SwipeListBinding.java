/*
 * Binds the swipe_list layout, whose root is a SwipeRefreshLayout holding a ListView, and exposes
 * both as fields. inflate produces the tree and bind validates it. The list is looked up by id,
 * while the refresh layout is the root itself, so refreshLayout and getRoot return the same
 * object.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmin.android.apps.phonelink.R;

public final class SwipeListBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final SwipeRefreshLayout rootView;

    @androidx.annotation.NonNull
    public final ListView listView;

    @androidx.annotation.NonNull
    public final SwipeRefreshLayout refreshLayout;

    private SwipeListBinding(@androidx.annotation.NonNull SwipeRefreshLayout rootView,
            @androidx.annotation.NonNull ListView listView,
            @androidx.annotation.NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @androidx.annotation.NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SwipeListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SwipeListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so parent only supplies layout params; attaching happens through
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.swipe_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SwipeListBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Breaking out of this block leads to the error below, with id still holding the id that
        // was searched.
        missingId: {
            id = R.id.listView;
            ListView listView = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // No lookup is done here: the root is cast directly, and a root of any other type
            // throws ClassCastException.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

            return new SwipeListBinding((SwipeRefreshLayout) rootView, listView, refreshLayout);
        }
        // Only reachable when listView is missing, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

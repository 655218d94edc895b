/*
 * Wraps a layout whose only tracked view is its root GridView, so there are no child lookups; bind
 * just checks for null and casts.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class GridViewBinding implements ViewBinding {

    @NonNull
    private final GridView rootView;

    private GridViewBinding(@NonNull GridView gridView) {
        rootView = gridView;
    }

    @Override
    @NonNull
    public GridView getRoot() {
        return rootView;
    }

    @NonNull
    public static GridViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static GridViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // No child has to be found here, so inflating cannot fail on missing ids, only on a root
        // that is not a GridView.
        View inflate = layoutInflater.inflate(2131492937, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static GridViewBinding bind(@NonNull View view) {
        // A null view gives NullPointerException with the message rootView, and a view of another
        // type gives ClassCastException from the cast.
        if (view != null) {
            return new GridViewBinding((GridView) view);
        }
        throw new NullPointerException("rootView");
    }
}

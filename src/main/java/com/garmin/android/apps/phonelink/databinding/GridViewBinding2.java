/*
 * Binds the grid_view layout, whose root is itself the GridView, so no child lookup is needed.
 * inflate creates the view and passes it to bind, which rejects null, casts the root and stores
 * that one view in both fields.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewbinding.ViewBinding;

import com.garmin.android.apps.phonelink.R;

public final class GridViewBinding2 implements ViewBinding {
    @androidx.annotation.NonNull
    private final GridView root;

    @androidx.annotation.NonNull
    public final GridView gridView;

    private GridViewBinding2(@androidx.annotation.NonNull GridView root, @androidx.annotation.NonNull GridView gridView) {
        this.root = root;
        this.gridView = gridView;
    }

    @Override
    @androidx.annotation.NonNull
    public GridView getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static GridViewBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static GridViewBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false as the attach flag makes inflate return the GridView itself. If
        // attachToParent is true, parent must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.grid_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static GridViewBinding2 bind(@androidx.annotation.NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null rootView would produce a
        // binding with null fields instead of failing here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        GridView gridView = (GridView) rootView;

        // root and gridView are one object. A root of any other view type has already thrown
        // ClassCastException at the cast above.
        return new GridViewBinding2((GridView) rootView, gridView);
    }
}

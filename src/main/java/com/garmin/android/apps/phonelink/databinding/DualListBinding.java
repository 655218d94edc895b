/*
 * Holds typed references to a layout with a title, two ListViews and a panel under a LinearLayout
 * root. inflate loads the layout and passes it to bind, which finds each child once and returns
 * the holder; callers then use the public fields instead of searching the tree.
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

public final class DualListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ListView firstList;

    @NonNull
    public final LinearLayout panel;

    @NonNull
    public final ListView secondList;

    private DualListBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull ListView listView, @NonNull LinearLayout linearLayout2, @NonNull ListView listView2) {
        rootView = linearLayout;
        titleText = textView;
        firstList = listView;
        panel = linearLayout2;
        secondList = listView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DualListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DualListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With z false the view is only built against the parent for its layout params, and the
        // caller must add it; with z true it is added here, so the parent must then be non-null.
        View inflate = layoutInflater.inflate(2131493014, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DualListBinding bind(@NonNull View view) {
        // The four lookups run in a fixed order and stop at the first missing child, so only that
        // one id is reported even if later ones are also absent.
        int i = 2131296557;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296557);
        if (textView != null) {
            i = 2131296683;
            ListView listView = (ListView) ViewBindings.findChildViewById(view, 2131296683);
            if (listView != null) {
                i = 2131296764;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131296764);
                if (linearLayout != null) {
                    i = 2131296765;
                    ListView listView2 = (ListView) ViewBindings.findChildViewById(view, 2131296765);
                    if (listView2 != null) {
                        // ViewBindings.findChildViewById looks only beneath the given view, so the
                        // root is not searched for and is just cast to LinearLayout.
                        return new DualListBinding((LinearLayout) view, textView, listView, linearLayout, listView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

/*
 * Gives typed access to three required child views inside one inflated layout. The two inflate
 * overloads inflate the layout resource detached, attach it to the parent only on request, and
 * pass the new root to bind, which can also wrap a view inflated elsewhere.
 */
package com.garmin.android.apps.phonelink.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.ui.widget.CirclePageIndicator;

/**
 * View holder for the pager-with-indicator layout. The root must be a RelativeLayout, and getRoot()
 * returns it.
 */
public final class PagerIndicatorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CirclePageIndicator pageIndicator;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final ViewPager pager;

    private PagerIndicatorBinding(@NonNull RelativeLayout rootView,
            @NonNull CirclePageIndicator pageIndicator, @NonNull LinearLayout layout,
            @NonNull ViewPager pager) {
        this.rootView = rootView;
        this.pageIndicator = pageIndicator;
        this.layout = layout;
        this.pager = pager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PagerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root takes no layout parameters from one and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so LayoutInflater returns the new view rather than the parent,
        // which is what bind needs; attaching happens next, and only if attachToParent is true.
        View root = inflater.inflate(2131493062, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerIndicatorBinding bind(@NonNull View rootView) {
        int id;
        // Views are looked up in the order below. The first id for which ViewBindings.findChildViewById returns null
        // ends the block, and that id's resource name goes into the NullPointerException.
        missingId: {
            id = R.id.pageIndicator;
            CirclePageIndicator pageIndicator = (CirclePageIndicator) ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) {
                break missingId;
            }

            id = R.id.dotsWrapper;
            LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded, so every public field is non-null.
            return new PagerIndicatorBinding((RelativeLayout) rootView, pageIndicator, layout,
                    pager);
        }
        // id still holds the value assigned just before the failed lookup; getResourceName turns
        // it into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

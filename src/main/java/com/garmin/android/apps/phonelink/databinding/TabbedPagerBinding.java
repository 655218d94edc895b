/*
 * Binds the tabbed_pager layout, whose RelativeLayout root holds a ViewPager and a
 * TitlePageIndicator. inflate creates the view detached and attaches it only when asked. bind
 * casts the root, looks up the indicator and then the pager, and throws with the first missing id.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.ui.widget.TitlePageIndicator;

/**
 * A view binding containing a {@link ViewPager} and a {@link TitlePageIndicator}.
 */
public final class TabbedPagerBinding implements ViewBinding {
    /**
     * The same view object as pagerLayout; both come from the root passed to bind.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * The root layout, which holds the view pager and page indicator.
     */
    @NonNull
    public final RelativeLayout pagerLayout;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final TitlePageIndicator pageIndicator;

    /**
     * The indicator comes before the pager in the parameter list, in the order bind looks them up.
     */
    private TabbedPagerBinding(@NonNull RelativeLayout rootLayout,
                                  @NonNull RelativeLayout pagerLayout,
                                  @NonNull TitlePageIndicator pageIndicator,
                                  @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.pagerLayout = pagerLayout;
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Always inflated detached; parent must be non-null when attachToParent is true, because
        // it then receives addView.
        View root = inflater.inflate(R.layout.tabbed_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabbedPagerBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported.
        int id;
        // If both children are absent, id holds R.id.pageIndicator when the block exits, because
        // the indicator is checked first.
        missingId: {
            // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
            // ClassCastException instead of the missing-view NullPointerException.
            RelativeLayout pagerLayout = (RelativeLayout) rootView;

            id = R.id.pageIndicator;
            TitlePageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when both lookups have succeeded; the root is cast again here and
            // stored as rootLayout.
            return new TabbedPagerBinding((RelativeLayout) rootView, pagerLayout, pageIndicator,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

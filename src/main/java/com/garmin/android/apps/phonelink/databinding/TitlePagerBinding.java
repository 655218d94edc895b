/*
 * Binds the title_pager layout, pairing a TitlePageIndicator with a ViewPager under a
 * RelativeLayout root. inflate builds the tree and hands it to bind. bind finds the indicator and
 * then the pager, and throws with the resource name of the first one that is absent. Otherwise it
 * stores both views, along with the root, in final fields.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.ui.widget.TitlePageIndicator;

public final class TitlePagerBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout root;

    @androidx.annotation.NonNull
    public final TitlePageIndicator indicator;

    @androidx.annotation.NonNull
    public final ViewPager pager;

    private TitlePagerBinding(@androidx.annotation.NonNull RelativeLayout root, @androidx.annotation.NonNull TitlePageIndicator indicator, @androidx.annotation.NonNull ViewPager pager) {
        this.root = root;
        this.indicator = indicator;
        this.pager = pager;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static TitlePagerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TitlePagerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false as the attach flag makes inflate return the layout's root rather than
        // parent, while parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.title_pager, parent, false);
        // parent must not be null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static TitlePagerBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing required view breaks out to the error below, reporting its id.
        int id;
        missingId: {
            id = R.id.indicator;
            // The indicator is checked first, so if both views are absent, the error names
            // indicator.
            TitlePageIndicator indicator = (TitlePageIndicator) ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.pager;
            // A view with this id that is not a ViewPager fails the cast with ClassCastException
            // and is not reported as missing.
            ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The root is cast last, after both children have been found, so a root that is not a
            // RelativeLayout fails only at this point.
            return new TitlePagerBinding((RelativeLayout) rootView, indicator, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

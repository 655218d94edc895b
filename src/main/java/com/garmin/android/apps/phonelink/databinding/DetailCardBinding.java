/*
 * Gives typed access to a card layout with a LinearLayout root and ten child views. bind looks up
 * each child by resource id and fails on the first one that is missing. The inflate overloads
 * inflate the layout and then pass the result to bind. The class has no mutable state; all fields
 * are fixed in the constructor.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailCardBinding
implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final TextView captionText;
    @androidx.annotation.NonNull
    public final TextView detailText;
    @androidx.annotation.NonNull
    public final LinearLayout extraLayout;
    @androidx.annotation.NonNull
    public final LinearLayout footerLayout;
    @androidx.annotation.NonNull
    public final TextView hintText;
    @androidx.annotation.NonNull
    public final TextView labelText;
    @androidx.annotation.NonNull
    public final LinearLayout rowLayout;
    @androidx.annotation.NonNull
    public final TextView statusText;
    @androidx.annotation.NonNull
    public final TextView unitText;
    @androidx.annotation.NonNull
    public final TextView valueText;

    /**
     * The numbering of the parameters does not match the numbering of the locals in bind. There,
     * linearLayout becomes rowLayout, linearLayout2 becomes extraLayout, and linearLayout3 becomes
     * footerLayout. Keep both argument lists in step when reordering anything.
     */
    private DetailCardBinding(@androidx.annotation.NonNull LinearLayout linearLayout, @androidx.annotation.NonNull TextView textView, @androidx.annotation.NonNull TextView textView2, @androidx.annotation.NonNull TextView textView3, @androidx.annotation.NonNull TextView textView4, @androidx.annotation.NonNull LinearLayout linearLayout2, @androidx.annotation.NonNull TextView textView5, @androidx.annotation.NonNull LinearLayout linearLayout3, @androidx.annotation.NonNull LinearLayout linearLayout4, @androidx.annotation.NonNull TextView textView6, @androidx.annotation.NonNull TextView textView7) {
        this.rootView = linearLayout;
        this.labelText = textView;
        this.valueText = textView2;
        this.unitText = textView3;
        this.hintText = textView4;
        this.rowLayout = linearLayout2;
        this.captionText = textView5;
        this.extraLayout = linearLayout3;
        this.footerLayout = linearLayout4;
        this.detailText = textView6;
        this.statusText = textView7;
    }

    @androidx.annotation.NonNull
    public static DetailCardBinding bind(@androidx.annotation.NonNull View view) {
        TextView textView = (TextView)ViewBindings.findChildViewById(view, 2131296266);
        if (textView != null) {
            TextView textView2 = (TextView)ViewBindings.findChildViewById(view, 2131296267);
            if (textView2 != null) {
                TextView textView3 = (TextView)ViewBindings.findChildViewById(view, 2131296268);
                if (textView3 != null) {
                    TextView textView4 = (TextView)ViewBindings.findChildViewById(view, 2131296528);
                    if (textView4 != null) {
                        LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, 2131296562);
                        if (linearLayout != null) {
                            TextView textView5 = (TextView)ViewBindings.findChildViewById(view, 2131296591);
                            if (textView5 != null) {
                                LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(view, 2131296592);
                                if (linearLayout2 != null) {
                                    LinearLayout linearLayout3 = (LinearLayout)ViewBindings.findChildViewById(view, 2131296601);
                                    if (linearLayout3 != null) {
                                        TextView textView6 = (TextView)ViewBindings.findChildViewById(view, 2131296630);
                                        if (textView6 != null) {
                                            TextView textView7 = (TextView)ViewBindings.findChildViewById(view, 2131296962);
                                            if (textView7 != null) {
                                                // Only this branch returns; every other branch
                                                // throws, so a returned binding has no null views.
                                                return new DetailCardBinding((LinearLayout)view, textView, textView2, textView3, textView4, linearLayout, textView5, linearLayout2, linearLayout3, textView6, textView7);
                                            }
                                            // getResourceName can itself throw if the id is not
                                            // found in the resources.
                                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296962)));
                                        }
                                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296630)));
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296601)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296592)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296591)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296562)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296528)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296268)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296267)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296266)));
    }

    @androidx.annotation.NonNull
    public static DetailCardBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent and without attaching.
        return DetailCardBinding.inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DetailCardBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean bl) {
        // Inflating with attachToRoot set to false returns the inflated view itself, not the
        // parent, so bind searches the right tree. Attaching is then done by hand.
        View view = layoutInflater.inflate(2131492892, viewGroup, false);
        if (bl) {
            // If bl is true and viewGroup is null, this call throws NullPointerException.
            viewGroup.addView(view);
        }
        return DetailCardBinding.bind(view);
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

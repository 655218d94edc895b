/*
 * Gives typed access to a layout with a LinearLayout root and two text views. bind finds both
 * children by resource id, throwing NullPointerException for the first one missing. The inflate
 * overloads inflate the layout and then call bind.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoLabelBinding
implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final TextView firstText;
    @androidx.annotation.NonNull
    public final TextView secondText;

    private TwoLabelBinding(@androidx.annotation.NonNull LinearLayout linearLayout, @androidx.annotation.NonNull TextView textView, @androidx.annotation.NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.firstText = textView;
        this.secondText = textView2;
    }

    @androidx.annotation.NonNull
    public static TwoLabelBinding bind(@androidx.annotation.NonNull View view) {
        TextView textView = (TextView)ViewBindings.findChildViewById(view, 2131296507);
        if (textView != null) {
            TextView textView2 = (TextView)ViewBindings.findChildViewById(view, 2131296709);
            if (textView2 != null) {
                // The root is cast to LinearLayout; any other root type throws ClassCastException
                // here.
                return new TwoLabelBinding((LinearLayout)view, textView, textView2);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296709)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296507)));
    }

    @androidx.annotation.NonNull
    public static TwoLabelBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and leaves the view detached.
        return TwoLabelBinding.inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TwoLabelBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean bl) {
        // attachToRoot is false so that the inflated view, not the parent, is returned and bound.
        // If bl is true, viewGroup must be non-null for addView.
        View view = layoutInflater.inflate(2131493056, viewGroup, false);
        if (bl) {
            viewGroup.addView(view);
        }
        return TwoLabelBinding.bind(view);
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Holds typed references for a list item laid out in a LinearLayout: three text views, a
 * DistanceBearingView and a button. inflate creates the view and defers to bind, which looks up
 * the five children in a fixed order and either builds the holder or throws. The public fields are
 * final, so a holder always refers to the views it was bound with.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmin.android.obn.client.widget.DistanceBearingView;

public final class ItemDistanceBearingBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final DistanceBearingView distanceBearing;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final Button actionButton;

    private ItemDistanceBearingBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull DistanceBearingView distanceBearingView, @NonNull TextView textView3, @NonNull Button button) {
        rootView = linearLayout;
        firstText = textView;
        secondText = textView2;
        distanceBearing = distanceBearingView;
        thirdText = textView3;
        actionButton = button;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDistanceBearingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemDistanceBearingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The optional parent gives layout params, and the view is added only when z is true; a
        // caller that attaches the item itself passes false, while z true needs a non-null parent.
        View inflate = layoutInflater.inflate(2131493013, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemDistanceBearingBinding bind(@NonNull View view) {
        int i = 2131296507;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296507);
        if (textView != null) {
            i = 2131296539;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131296539);
            if (textView2 != null) {
                i = 2131296663;
                // Because of the cast, a child with this id but of another type throws
                // ClassCastException rather than being reported as missing.
                DistanceBearingView distanceBearingView = (DistanceBearingView) ViewBindings.findChildViewById(view, 2131296663);
                if (distanceBearingView != null) {
                    i = 2131296709;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131296709);
                    if (textView3 != null) {
                        i = 2131296795;
                        Button button = (Button) ViewBindings.findChildViewById(view, 2131296795);
                        if (button != null) {
                            return new ItemDistanceBearingBinding((LinearLayout) view, textView, textView2, distanceBearingView, textView3, button);
                        }
                    }
                }
            }
        }
        // Reached when any of the five lookups returns null; getResourceName turns the int in i
        // into the resource's name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

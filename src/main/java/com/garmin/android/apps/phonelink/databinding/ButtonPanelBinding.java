/*
 * Wraps a button panel layout whose root is a LinearLayout, holding typed references to its two
 * buttons, two text views, icon and inner panel so callers can reach them without repeated
 * lookups. Either inflate overload loads the layout and hands the result to bind, which looks up
 * every child and builds the instance. bind can also be used alone on a view that was inflated
 * elsewhere. Every reference is fixed at construction, so the object stays tied to that one view
 * tree.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonPanelBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout panel;

    @NonNull
    public final TextView secondText;

    private ButtonPanelBinding(@NonNull LinearLayout linearLayout, @NonNull Button button, @NonNull Button button2, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout2, @NonNull TextView textView2) {
        rootView = linearLayout;
        firstButton = button;
        secondButton = button2;
        firstText = textView;
        icon = imageView;
        panel = linearLayout2;
        secondText = textView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout params from one and is never attached.
     */
    @NonNull
    public static ButtonPanelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ButtonPanelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed with attachToRoot false so it can supply layout params for the new
        // root, while attaching is left to the check below; when z is true, a null parent makes
        // addView throw NullPointerException.
        View inflate = layoutInflater.inflate(2131493032, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ButtonPanelBinding bind(@NonNull View view) {
        // i always holds the id being looked up, so when a lookup returns null the exception at
        // the end names that resource; for example, if 2131296396 is found but 2131296398 is not,
        // i is 2131296398 when the throw runs.
        int i = 2131296396;
        Button button = (Button) ViewBindings.findChildViewById(view, 2131296396);
        if (button != null) {
            i = 2131296398;
            Button button2 = (Button) ViewBindings.findChildViewById(view, 2131296398);
            if (button2 != null) {
                i = 2131296497;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296497);
                if (textView != null) {
                    i = 2131296611;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131296611);
                    if (imageView != null) {
                        i = 2131296623;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131296623);
                        if (linearLayout != null) {
                            i = 2131296709;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131296709);
                            if (textView2 != null) {
                                // The root itself is cast, so a view that is not a LinearLayout
                                // throws ClassCastException here even when every child was found.
                                return new ButtonPanelBinding((LinearLayout) view, button, button2, textView, imageView, linearLayout, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

/*
 * Gives typed access to a panel layout with a RelativeLayout root, a header, a content area, four
 * text views and two buttons. bind finds each child by resource id and throws on the first one
 * that is missing. The inflate overloads inflate the layout and pass the result to bind. All
 * fields are fixed at construction, and the root is exposed only through getRoot.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PanelBinding
implements ViewBinding {
    @androidx.annotation.NonNull
    public final TextView bodyText;
    @androidx.annotation.NonNull
    public final Button cancelButton;
    @androidx.annotation.NonNull
    public final Button confirmButton;
    @androidx.annotation.NonNull
    public final LinearLayout contentLayout;
    @androidx.annotation.NonNull
    public final TextView footerText;
    @androidx.annotation.NonNull
    public final RelativeLayout headerLayout;
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * RelativeLayout.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    public final TextView subtitleText;
    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * Arguments map in order to rootLayout, cancelButton, confirmButton, contentLayout,
     * headerLayout, titleText, subtitleText, bodyText and footerText.
     */
    private PanelBinding(@androidx.annotation.NonNull RelativeLayout relativeLayout, @androidx.annotation.NonNull Button button, @androidx.annotation.NonNull Button button2, @androidx.annotation.NonNull LinearLayout linearLayout, @androidx.annotation.NonNull RelativeLayout relativeLayout2, @androidx.annotation.NonNull TextView textView, @androidx.annotation.NonNull TextView textView2, @androidx.annotation.NonNull TextView textView3, @androidx.annotation.NonNull TextView textView4) {
        this.rootLayout = relativeLayout;
        this.cancelButton = button;
        this.confirmButton = button2;
        this.contentLayout = linearLayout;
        this.headerLayout = relativeLayout2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.bodyText = textView3;
        this.footerText = textView4;
    }

    @androidx.annotation.NonNull
    public static PanelBinding bind(@androidx.annotation.NonNull View view) {
        Button button = (Button)ViewBindings.findChildViewById(view, 2131296394);
        if (button != null) {
            Button button2 = (Button)ViewBindings.findChildViewById(view, 2131296395);
            if (button2 != null) {
                LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, 2131296399);
                if (linearLayout != null) {
                    RelativeLayout relativeLayout = (RelativeLayout)ViewBindings.findChildViewById(view, 2131296794);
                    if (relativeLayout != null) {
                        TextView textView = (TextView)ViewBindings.findChildViewById(view, 2131296918);
                        if (textView != null) {
                            TextView textView2 = (TextView)ViewBindings.findChildViewById(view, 2131296919);
                            if (textView2 != null) {
                                TextView textView3 = (TextView)ViewBindings.findChildViewById(view, 2131296920);
                                if (textView3 != null) {
                                    TextView textView4 = (TextView)ViewBindings.findChildViewById(view, 2131296921);
                                    if (textView4 != null) {
                                        // The only return path, reached only when all eight
                                        // lookups found a view of the expected type.
                                        return new PanelBinding((RelativeLayout)view, button, button2, linearLayout, relativeLayout, textView, textView2, textView3, textView4);
                                    }
                                    // The error message is built from getResourceName, so the id
                                    // must exist in the resources for this message to be produced.
                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296921)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296920)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296919)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296918)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296794)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296399)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296395)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296394)));
    }

    @androidx.annotation.NonNull
    public static PanelBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // Equivalent to inflating with no parent and no attaching.
        return PanelBinding.inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PanelBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean bl) {
        // Inflating with attachToRoot set to false returns the panel root itself. Attaching
        // afterwards keeps bind working on that root rather than on viewGroup.
        View view = layoutInflater.inflate(2131492894, viewGroup, false);
        if (bl) {
            // When bl is true, viewGroup must be non-null, or this throws NullPointerException.
            viewGroup.addView(view);
        }
        return PanelBinding.bind(view);
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}

/*
 * Binds a badge item layout whose root is a RelativeLayout and exposes its badge button, icon
 * container, icon, label and footer as final fields. A caller gets an instance from inflate, which
 * builds the layout and hands its root to bind, or by passing an already inflated view straight to
 * bind. bind looks up the five children by id in a fixed order and throws on the first one that is
 * absent. So a binding that is constructed holds five non-null children plus the root, and the
 * root is stored twice.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmin.android.apps.phonelink.ui.widget.BadgeButton;

public final class BadgeItemBinding2 implements ViewBinding {
    @androidx.annotation.NonNull
    public final BadgeButton badgeButton;
    @androidx.annotation.NonNull
    public final LinearLayout iconContainer;
    @androidx.annotation.NonNull
    public final ImageView iconView;
    @androidx.annotation.NonNull
    public final TextView labelView;
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    /**
     * Receives the root twice, once as rootView and once as contentLayout, because bind passes the
     * same RelativeLayout for both.
     */
    private BadgeItemBinding2(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull BadgeButton badgeButton,
            @androidx.annotation.NonNull LinearLayout iconContainer,
            @androidx.annotation.NonNull ImageView iconView,
            @androidx.annotation.NonNull TextView labelView,
            @androidx.annotation.NonNull RelativeLayout contentLayout,
            @androidx.annotation.NonNull LinearLayout footerLayout) {
        this.rootView = rootView;
        this.badgeButton = badgeButton;
        this.iconContainer = iconContainer;
        this.iconView = iconView;
        this.labelView = labelView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
    }

    @androidx.annotation.NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static BadgeItemBinding2 bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block with id still holding the id that was
        // not found. For example, if the icon view lookup fails, the label and footer lookups are
        // skipped and the exception below names the resource for 2131296624.
        missingId: {
            id = 2131296360;
            BadgeButton badgeButton = ViewBindings.findChildViewById(rootView, id);
            if (badgeButton == null) {
                break missingId;
            }

            id = 2131296362;
            LinearLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
            if (iconContainer == null) {
                break missingId;
            }

            id = 2131296624;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = 2131296928;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            // contentLayout is not looked up: it is the root view itself. A root that is not a
            // RelativeLayout throws ClassCastException here, before the footer is checked.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = 2131296930;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            return new BadgeItemBinding2((RelativeLayout) rootView, badgeButton, iconContainer,
                    iconView, labelView, contentLayout, footerLayout);
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // resource name, so the message identifies the view that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static BadgeItemBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static BadgeItemBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that inflate returns the layout's own root, not
        // parent, and bind needs that root. A given parent still supplies layout params. Attaching
        // is done by hand below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(2131493064, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The same object that getRoot returns, exposed under its own name. It and footerLayout are
     * declared after the methods but are assigned in the constructor like the other fields.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout contentLayout;

    @androidx.annotation.NonNull
    public final LinearLayout footerLayout;
}

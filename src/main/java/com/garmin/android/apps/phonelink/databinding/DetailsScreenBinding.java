/*
 * Wraps the views of the details_screen layout in one object whose fields give typed access to
 * each child, so callers avoid repeated id lookups and casts. Both inflate overloads end in bind.
 * bind walks the inflated tree once and checks that every required child exists, then either
 * builds the binding or throws with the name of the first absent id. Every field is set once in
 * the private constructor and never changes, and only title may be null. getRoot returns the
 * RelativeLayout that was passed to bind.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmin.android.apps.phonelink.R;

/**
 * Instances come only from bind, because the constructor is private. Holding a binding keeps
 * strong references to all listed views for as long as the binding itself is reachable.
 */
public final class DetailsScreenBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout root;

    /**
     * This is the only nullable field. bind looks the view up but does not require it, so code
     * that reads title must check for null before using it.
     */
    @androidx.annotation.Nullable
    public final TextView title;

    @androidx.annotation.NonNull
    public final TextView label;

    @androidx.annotation.NonNull
    public final TextView value;

    @androidx.annotation.NonNull
    public final ImageView icon;

    @androidx.annotation.NonNull
    public final TextView caption;

    @androidx.annotation.NonNull
    public final TextView detail;

    @androidx.annotation.NonNull
    public final TextView summary;

    @androidx.annotation.NonNull
    public final TextView footer;

    @androidx.annotation.NonNull
    public final ScrollView scrollArea;

    @androidx.annotation.NonNull
    public final ImageView badgeIcon;

    @androidx.annotation.NonNull
    public final TextView note;

    @androidx.annotation.NonNull
    public final ImageView arrowIcon;

    @androidx.annotation.NonNull
    public final TextView hint;

    @androidx.annotation.NonNull
    public final TextView tag;

    @androidx.annotation.NonNull
    public final RelativeLayout actionBar;

    @androidx.annotation.NonNull
    public final View divider;

    @androidx.annotation.NonNull
    public final LinearLayout rowOne;

    @androidx.annotation.NonNull
    public final TextView rowText;

    @androidx.annotation.NonNull
    public final LinearLayout rowTwo;

    @androidx.annotation.NonNull
    public final LinearLayout rowThree;

    @androidx.annotation.NonNull
    public final LinearLayout rowFour;

    /**
     * Stores each view exactly as bind found it. The parameter order matches the field order, so
     * adding a view means changing the fields, this list and the single call in bind together.
     */
    private DetailsScreenBinding(@androidx.annotation.NonNull RelativeLayout root, @androidx.annotation.Nullable TextView title, @androidx.annotation.NonNull TextView label, @androidx.annotation.NonNull TextView value, @androidx.annotation.NonNull ImageView icon, @androidx.annotation.NonNull TextView caption, @androidx.annotation.NonNull TextView detail, @androidx.annotation.NonNull TextView summary, @androidx.annotation.NonNull TextView footer, @androidx.annotation.NonNull ScrollView scrollArea, @androidx.annotation.NonNull ImageView badgeIcon, @androidx.annotation.NonNull TextView note, @androidx.annotation.NonNull ImageView arrowIcon, @androidx.annotation.NonNull TextView hint, @androidx.annotation.NonNull TextView tag, @androidx.annotation.NonNull RelativeLayout actionBar, @androidx.annotation.NonNull View divider, @androidx.annotation.NonNull LinearLayout rowOne, @androidx.annotation.NonNull TextView rowText, @androidx.annotation.NonNull LinearLayout rowTwo, @androidx.annotation.NonNull LinearLayout rowThree, @androidx.annotation.NonNull LinearLayout rowFour) {
        this.root = root;
        this.title = title;
        this.label = label;
        this.value = value;
        this.icon = icon;
        this.caption = caption;
        this.detail = detail;
        this.summary = summary;
        this.footer = footer;
        this.scrollArea = scrollArea;
        this.badgeIcon = badgeIcon;
        this.note = note;
        this.arrowIcon = arrowIcon;
        this.hint = hint;
        this.tag = tag;
        this.actionBar = actionBar;
        this.divider = divider;
        this.rowOne = rowOne;
        this.rowText = rowText;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        // This is the same RelativeLayout that bind received as rootView, so it is the layout's
        // top view, not the parent passed to inflate.
        return root;
    }

    @androidx.annotation.NonNull
    public static DetailsScreenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DetailsScreenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false as the attach flag makes LayoutInflater return the layout's own root
        // rather than parent, which is what bind needs. parent is still used to build the root's
        // layout params.
        View root = inflater.inflate(R.layout.details_screen, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required child is missing, the view is already
        // inside parent when bind throws.
        return bind(root);
    }

    /**
     * Works with any view whose layout has these ids, including one inflated elsewhere. A child
     * whose id matches but whose class differs causes a ClassCastException at its cast, not the
     * missing-view error.
     */
    @androidx.annotation.NonNull
    public static DetailsScreenBinding bind(@androidx.annotation.NonNull View rootView) {
        // The title is optional; any other missing view breaks out to the error below, reporting its id.
        int id;
        // id always holds the id of the most recent required lookup, so on break it names the view
        // that was absent. Checks run in field order: if both value and footer were absent, the
        // error reports value's id.
        missingId: {
            // ViewBindings.findChildViewById searches only the descendants of rootView, not
            // rootView itself, and returns null if rootView is not a ViewGroup. title is fetched
            // without updating id, so its absence never appears in the error.
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.details_title);

            id = R.id.label;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.value;
            TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.caption;
            TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            id = R.id.detail;
            TextView detail = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detail == null) {
                break missingId;
            }

            id = R.id.summary;
            TextView summary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (summary == null) {
                break missingId;
            }

            id = R.id.footer;
            TextView footer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.scroll_area;
            ScrollView scrollArea = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollArea == null) {
                break missingId;
            }

            id = R.id.badge_icon;
            ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = R.id.note;
            TextView note = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (note == null) {
                break missingId;
            }

            // The id looked up for this field is details_arrow_icon, so the layout must keep that
            // exact id for bind to find the view.
            id = R.id.details_arrow_icon;
            ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.hint;
            TextView hint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.tag;
            TextView tag = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }

            id = R.id.action_bar;
            RelativeLayout actionBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.divider;
            // Fetched as a plain View with no cast, so a view of any type carrying this id is
            // accepted.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.row_one;
            LinearLayout rowOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }

            id = R.id.row_text;
            TextView rowText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rowText == null) {
                break missingId;
            }

            id = R.id.row_two;
            LinearLayout rowTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }

            id = R.id.row_three;
            LinearLayout rowThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowThree == null) {
                break missingId;
            }

            id = R.id.row_four;
            LinearLayout rowFour = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowFour == null) {
                break missingId;
            }

            // The root is cast only after every child has been found. A root that is not a
            // RelativeLayout therefore fails with ClassCastException only once all lookups have
            // passed.
            return new DetailsScreenBinding((RelativeLayout) rootView, title, label, value, icon, caption, detail, summary, footer, scrollArea, badgeIcon, note, arrowIcon, hint, tag, actionBar, divider, rowOne, rowText, rowTwo, rowThree, rowFour);
        }
        // getResourceName returns the full name in package:type/entry form, for example the app
        // package followed by :id/value when the value view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is raised as a NullPointerException that carries the resource name, so the
        // message shows which required view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

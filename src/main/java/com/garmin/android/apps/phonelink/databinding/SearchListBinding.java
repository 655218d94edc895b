/*
 * Collects the views of the search_list layout into one object: a search field with clear and
 * search buttons, a filter spinner, a results list with its empty text, a title, an icon, a
 * content frame and several layouts. inflate inflates the layout detached and passes the root to
 * bind. bind checks eleven children by id in a fixed order and throws with the first absent one.
 * The root LinearLayout is not looked up; it is cast and used both as rootLayout and as
 * headerLayout.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmin.android.apps.phonelink.R;

/**
 * A view binding for a search list layout.
 */
public final class SearchListBinding implements ViewBinding {
    /**
     * The inflated root view, returned by getRoot; it is the same object as headerLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageButton clearButton;

    @NonNull
    public final EditText searchField;

    @NonNull
    public final ImageButton searchButton;

    @NonNull
    public final Spinner filterSpinner;

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * Found by R.id.searchIconView.
     */
    @NonNull
    public final ImageView iconView;

    /**
     * Found by R.id.searchTitleView.
     */
    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ListView resultsList;

    /**
     * The root layout of the search list.
     */
    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LinearLayout toolbarLayout;

    /**
     * The parameter order differs from the field declaration order; match arguments by position
     * against this list, not against the fields.
     */
    private SearchListBinding(@NonNull LinearLayout rootLayout,
                            @NonNull ImageButton clearButton,
                            @NonNull TextView emptyText,
                            @NonNull FrameLayout contentFrame,
                            @NonNull ImageView iconView,
                            @NonNull EditText searchField,
                            @NonNull ListView resultsList,
                            @NonNull TextView titleView,
                            @NonNull LinearLayout headerLayout,
                            @NonNull LinearLayout footerLayout,
                            @NonNull LinearLayout toolbarLayout,
                            @NonNull Spinner filterSpinner,
                            @NonNull ImageButton searchButton) {
        this.rootLayout = rootLayout;
        this.clearButton = clearButton;
        this.emptyText = emptyText;
        this.contentFrame = contentFrame;
        this.iconView = iconView;
        this.searchField = searchField;
        this.resultsList = resultsList;
        this.titleView = titleView;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.toolbarLayout = toolbarLayout;
        this.filterSpinner = filterSpinner;
        this.searchButton = searchButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Inflated without attaching; if attachToParent is true, parent must be non-null because
        // it receives addView.
        View root = inflater.inflate(R.layout.search_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchListBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported.
        int id;
        // Lookups run in the order of the statements below, and the first failure decides the
        // message; if the clear button and the search button are both absent, only
        // R.id.clearButton is named.
        missingId: {
            id = R.id.clearButton;
            ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            // A platform id, so getResourceName reports it under the android package if this view
            // is absent.
            id = android.R.id.empty;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.contentFrame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.searchIconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.searchField;
            EditText searchField = ViewBindings.findChildViewById(rootView, id);
            if (searchField == null) {
                break missingId;
            }

            id = android.R.id.list;
            ListView resultsList = ViewBindings.findChildViewById(rootView, id);
            if (resultsList == null) {
                break missingId;
            }

            id = R.id.searchTitleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The cast comes after seven lookups, so a missing earlier child is reported before a
            // root of the wrong type fails with ClassCastException.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.footerLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.toolbarLayout;
            LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.filterSpinner;
            Spinner filterSpinner = ViewBindings.findChildViewById(rootView, id);
            if (filterSpinner == null) {
                break missingId;
            }

            id = R.id.searchButton;
            ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            // rootLayout is passed twice, because the root view also fills the headerLayout
            // parameter.
            return new SearchListBinding(rootLayout, clearButton, emptyText, contentFrame,
                    iconView, searchField, resultsList, titleView, rootLayout, footerLayout,
                    toolbarLayout, filterSpinner, searchButton);
        }
        // id still holds the id of the lookup that failed when the block was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

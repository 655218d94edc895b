/*
 * Connects the info panel layout to typed view references. inflate and inflateWithParent build the
 * view tree from R.layout.info_panel and hand its root to bind, which looks up seven required
 * children by id and passes them to the private constructor. Callers can also call bind directly
 * on a tree they inflated themselves. A binding exists only when every child was found, so its
 * public fields can be used without null checks.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmin.android.apps.phonelink.R;

public final class InfoPanelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    /**
     * Found under R.id.infoLayout. The close button is found under R.id.close and the action
     * button under R.id.startButton, so the field names differ from the layout ids.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageButton secondaryButton;

    /**
     * Parameters follow the order in which bind finds the views, not the field order, so callers
     * must match them by position.
     */
    private InfoPanelBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
                             @NonNull ImageButton closeButton, @NonNull Button actionButton, @NonNull ImageButton secondaryButton,
                             @NonNull TextView subtitleText, @NonNull TextView valueText, @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoPanelBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so when a lookup returns null and
        // control falls through to the end, it names the view that was missing.
        int id;
        id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        // Lookups run in a fixed order and stop at the first miss. For example, if titleText and
        // close are found but startButton is not, id is still R.id.startButton and the remaining
        // four views are never searched.
        if (titleText != null) {
            id = R.id.close;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton != null) {
                id = R.id.startButton;
                Button actionButton = ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    id = R.id.secondaryButton;
                    ImageButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
                    if (secondaryButton != null) {
                        id = R.id.subtitleText;
                        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            id = R.id.valueText;
                            TextView valueText = ViewBindings.findChildViewById(rootView, id);
                            if (valueText != null) {
                                id = R.id.infoLayout;
                                LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                                if (contentLayout != null) {
                                    // rootView must itself be a RelativeLayout, or this cast
                                    // throws ClassCastException.
                                    return new InfoPanelBinding((RelativeLayout) rootView, titleText, closeButton,
                                            actionButton, secondaryButton, subtitleText, valueText, contentLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the numeric id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static InfoPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflater has no container from which to build layout params for
        // the root.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static InfoPanelBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's own root, which is what bind expects.
        // A given parent only supplies layout params; attaching happens below.
        View root = inflater.inflate(R.layout.info_panel, parent, false);
        // attachToParent set to true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds a content frame layout: a RelativeLayout root with a title, subtitle and description
 * TextView, a FrameLayout container, and a footer TextView. inflate builds the tree from
 * frame_content and calls bind. bind checks the five children in order and throws on the first one
 * not found. The FrameLayout reference gives callers a slot to add their own child views. getRoot
 * returns the RelativeLayout.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmin.android.apps.phonelink.R;

public final class FrameContentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView descriptionText;

    /**
     * frameContainer is the only non-text child. Views added to it become part of this binding's
     * tree.
     */
    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final TextView footerText;

    private FrameContentBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView titleText, @NonNull TextView subtitleText,
                                @NonNull TextView descriptionText, @NonNull FrameLayout frameContainer, @NonNull TextView footerText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.frameContainer = frameContainer;
        this.footerText = footerText;
    }

    @NonNull
    public static FrameContentBinding bind(@NonNull View root) {
        // This lookup and the next three use frame-prefixed ids, while the footer lookup below
        // does not.
        int id = R.id.frame_title_text;
        TextView titleText = ViewBindings.findChildViewById(root, id);
        if (titleText != null) {
            id = R.id.frame_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(root, id);
            if (subtitleText != null) {
                id = R.id.frame_description_text;
                TextView descriptionText = ViewBindings.findChildViewById(root, id);
                if (descriptionText != null) {
                    id = R.id.frame_container;
                    FrameLayout frameContainer = ViewBindings.findChildViewById(root, id);
                    if (frameContainer != null) {
                        // The footer field is resolved from R.id.status_text, so the frame_content
                        // layout must give its footer TextView exactly that id. Renaming the id
                        // there makes bind throw with status_text in the message.
                        id = R.id.status_text;
                        TextView footerText = ViewBindings.findChildViewById(root, id);
                        if (footerText != null) {
                            // The root is cast only after all five lookups succeed. A
                            // non-RelativeLayout root with all children present throws
                            // ClassCastException here.
                            return new FrameContentBinding((RelativeLayout) root, titleText, subtitleText, descriptionText,
                                    frameContainer, footerText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    public static FrameContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout parameters during inflation. Attachment is a separate
        // step, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.frame_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If any expected id is missing from the inflated layout, this call throws, and no binding
        // is returned.
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}

/*
 * Binds the loading layout, a FrameLayout root that holds a message text view and a progress bar,
 * so callers can reach both without looking them up. inflate produces a detached root, attaches it
 * only on request, and passes it to bind. bind resolves both children by id, or throws with the
 * name of the absent one.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmin.android.apps.phonelink.R;

/**
 * A view binding containing a {@link TextView} and a {@link ProgressBar}.
 */
public final class LoadingBinding implements ViewBinding {
    /**
     * The inflated root; bind casts the root view to FrameLayout, so a different root type fails
     * with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Private so that instances come only from bind, after both children have been found.
     */
    private LoadingBinding(@NonNull FrameLayout rootLayout,
                         @NonNull TextView messageView,
                         @NonNull ProgressBar progressBar) {
        this.rootLayout = rootLayout;
        this.messageView = messageView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup parent,
                                       boolean attachToParent) {
        // Inflated without attaching; parent must be non-null if attachToParent is true, since it
        // is then used for addView.
        View root = inflater.inflate(R.layout.loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported.
        int id;
        // The message view is checked before the progress bar, so when both are absent the error
        // names R.id.messageView.
        missingId: {
            id = R.id.messageView;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Reached only after both lookups have succeeded.
            return new LoadingBinding((FrameLayout) rootView, messageView, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmin.android.apps.phonelink.R;

/**
 * A view binding for the frame content layout.
 */
public final class FrameBinding2 implements ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The child frame container view.
     */
    @NonNull
    public final FrameLayout frameContainer;

    private FrameBinding2(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameContainer) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Binds the child views of the given root view.
     *
     * @param rootView The view to bind to.
     *
     * @return The frame view binding context containing references to each of the child views.
     */
    @NonNull
    public static FrameBinding2 bind(@NonNull View rootView) {
        // frame_container is the only required child. Without it bind throws, naming that id.
        int id;
        id = R.id.frame_container;
        FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
        if (frameContainer != null) {
            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new FrameBinding2((RelativeLayout) rootView, frameContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Static method for inflating a view matching this view binding description.
     *
     * @param inflater Inflater to use for inflating the view.
     *
     * @return the inflated view.
     */
    @NonNull
    public static FrameBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes from the XML are not applied.
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Static method for inflating a view matching this view binding description.
     *
     * @param inflater Inflater to use for inflating the view.
     * @param parent Parent to use for inflation.
     * @param attachToParent Whether or not to attach to the parent
     *
     * @return the inflated view.
     */
    @NonNull
    public static FrameBinding2 inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the view is added once below. attachToParent with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.frame_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

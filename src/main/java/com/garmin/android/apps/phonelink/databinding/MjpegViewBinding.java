package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.ui.widget.MJPEGView;

/**
 * A view binding for the MJPEG view layout.
 */
public final class MjpegViewBinding implements ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The MJPEG view.
     */
    @NonNull
    public final MJPEGView mjpegView;

    private MjpegViewBinding(@NonNull FrameLayout rootView, @NonNull MJPEGView mjpegView) {
        this.rootView = rootView;
        this.mjpegView = mjpegView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Binds the child views of the given root view.
     *
     * @param rootView The view to bind to.
     *
     * @return The MJPEG view binding context containing references to each of the child views.
     */
    @NonNull
    public static MjpegViewBinding bind(@NonNull View rootView) {
        // mjpeg_view is the only required child. Without it bind throws, naming that id.
        int id;
        id = R.id.mjpeg_view;
        MJPEGView mjpegView = ViewBindings.findChildViewById(rootView, id);
        if (mjpegView != null) {
            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new MjpegViewBinding((FrameLayout) rootView, mjpegView);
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
    public static MjpegViewBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static MjpegViewBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the view is added once below. attachToParent with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.mjpeg_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

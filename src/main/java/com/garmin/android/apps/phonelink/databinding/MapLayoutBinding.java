package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.obn.client.mpm.opengl.OpenGlMapView;
import com.garmin.android.obn.client.widget.ZoomProgressView;
import com.garmin.android.obn.client.widget.popups.MapBubblePopupView;

/**
 * A view binding for the map layout.
 */
public final class MapLayoutBinding implements ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The progress bar for the map.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * The relative layout for the map.
     */
    @NonNull
    public final RelativeLayout mapLayout;

    /**
     * The map view for displaying the map.
     */
    @NonNull
    public final OpenGlMapView mapView;

    /**
     * The bubble popup shown over the map.
     */
    @NonNull
    public final MapBubblePopupView bubblePopup;

    /**
     * The compass image.
     */
    @NonNull
    public final ImageView compassImage;

    /**
     * The zoom and location buttons.
     */
    @NonNull
    public final ImageButton zoomInButton, zoomOutButton, locationButton;

    /**
     * The zoom progress view.
     */
    @NonNull
    public final ZoomProgressView zoomProgress;

    /**
     * Constructor for the map view binding context.
     *
     * @param rootView The root view.
     * @param progressBar The progress bar for the map.
     * @param mapView Map view for displaying the map.
     * @param bubblePopup The bubble popup shown over the map.
     * @param mapLayout The relative layout for the map.
     * @param compassImage The compass image.
     * @param zoomInButton The zoom in button.
     * @param zoomOutButton The zoom out button.
     * @param zoomProgress The zoom progress view.
     * @param locationButton The location button.
     */
    private MapLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar, @NonNull OpenGlMapView mapView,
                             @NonNull MapBubblePopupView bubblePopup, @NonNull RelativeLayout mapLayout, @NonNull ImageView compassImage,
                             @NonNull ImageButton zoomInButton, @NonNull ImageButton zoomOutButton, @NonNull ZoomProgressView zoomProgress, @NonNull ImageButton locationButton) {
        // The parameter order differs from the field order, and bind passes arguments by position.
        // Swapping same-typed arguments, such as the zoom buttons, would still compile.
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.mapView = mapView;
        this.bubblePopup = bubblePopup;
        this.mapLayout = mapLayout;
        this.compassImage = compassImage;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
        this.zoomProgress = zoomProgress;
        this.locationButton = locationButton;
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
     * @return The map view binding context containing references to each of the child views.
     */
    @NonNull
    public static MapLayoutBinding bind(@NonNull View rootView) {
        // Each id is stored before its lookup, so on failure it names the first missing view. All
        // views are required.
        int id;
        id = R.id.progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            id = R.id.map_view;
            OpenGlMapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView != null) {
                id = R.id.pin_label_view;
                MapBubblePopupView bubblePopup = ViewBindings.findChildViewById(rootView, id);
                if (bubblePopup != null) {
                    // mapLayout is the root itself, not a child. A root that is not a
                    // RelativeLayout throws ClassCastException here.
                    RelativeLayout mapLayout = (RelativeLayout) rootView;
                    id = R.id.compass_image;
                    ImageView compassImage = ViewBindings.findChildViewById(rootView, id);
                    if (compassImage != null) {
                        id = R.id.zoom_in_button;
                        ImageButton zoomInButton = ViewBindings.findChildViewById(rootView, id);
                        if (zoomInButton != null) {
                            id = R.id.zoom_out_button;
                            ImageButton zoomOutButton = ViewBindings.findChildViewById(rootView, id);
                            if (zoomOutButton != null) {
                                id = R.id.zoom_progress;
                                ZoomProgressView zoomProgress = ViewBindings.findChildViewById(rootView, id);
                                if (zoomProgress != null) {
                                    id = R.id.center_location_button;
                                    // The center_location_button view is exposed as
                                    // locationButton.
                                    ImageButton centerLocationButton = ViewBindings.findChildViewById(rootView, id);
                                    if (centerLocationButton != null) {
                                        return new MapLayoutBinding((RelativeLayout) rootView, progressBar, mapView, bubblePopup, mapLayout,
                                                compassImage, zoomInButton, zoomOutButton, zoomProgress, centerLocationButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The chain falls through to here only when a lookup returned null.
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
    public static MapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static MapLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the view is added once below. attachToParent with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.map_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds the map screen layout: a RelativeLayout root holding a grid, a title, an OpenGL map view,
 * a popup view, and zoom and locate controls, plus an icon and a label. bind resolves eleven
 * children by id in sequence and stops at the first missing one, throwing with its name. inflate
 * builds the tree from map_screen and hands it to bind. The root is stored twice: once as the
 * private field returned by getRoot and once as the public overlayLayout. Both fields refer to the
 * same RelativeLayout object.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.obn.client.mpm.opengl.OpenGlMapView;
import com.garmin.android.obn.client.widget.ZoomProgressView;
import com.garmin.android.obn.client.widget.popups.MapBubblePopupView;

public final class MapScreenBinding2 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final GridView gridView;

    @NonNull
    public final TextView titleText;

    /**
     * Assigning the lookup result to this type casts it, so the map_view element in the layout
     * must be an OpenGlMapView or a subclass. Otherwise bind throws ClassCastException.
     */
    @NonNull
    public final OpenGlMapView mapView;

    @NonNull
    public final MapBubblePopupView mapBubblePopup;

    /**
     * overlayLayout does not come from a child lookup. bind fills it with the root view itself, so
     * changes made through it, such as adding views or changing visibility, act on the whole
     * screen's root.
     */
    @NonNull
    public final RelativeLayout overlayLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageButton zoomInButton;

    @NonNull
    public final ImageButton zoomOutButton;

    @NonNull
    public final LinearLayout controlsLayout;

    /**
     * zoomProgress, the two zoom buttons and locateButton are all required. A layout variant that
     * omits any of them cannot be bound.
     */
    @NonNull
    public final ZoomProgressView zoomProgress;

    @NonNull
    public final ImageButton locateButton;

    private MapScreenBinding2(@NonNull RelativeLayout rootLayout, @NonNull GridView gridView, @NonNull TextView titleText,
                              @NonNull OpenGlMapView mapView, @NonNull MapBubblePopupView mapBubblePopup,
                              @NonNull RelativeLayout overlayLayout, @NonNull ImageView iconImage, @NonNull TextView labelText,
                              @NonNull ImageButton zoomInButton, @NonNull ImageButton zoomOutButton,
                              @NonNull LinearLayout controlsLayout, @NonNull ZoomProgressView zoomProgress,
                              @NonNull ImageButton locateButton) {
        this.rootLayout = rootLayout;
        this.gridView = gridView;
        this.titleText = titleText;
        this.mapView = mapView;
        this.mapBubblePopup = mapBubblePopup;
        this.overlayLayout = overlayLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
        this.controlsLayout = controlsLayout;
        this.zoomProgress = zoomProgress;
        this.locateButton = locateButton;
    }

    @NonNull
    public static MapScreenBinding2 bind(@NonNull View root) {
        // The id variable always holds the id of the lookup in progress, so the throw at the end
        // reports exactly the view that was not found. For example, if zoom_out_button is missing,
        // grid through zoom_in_button were found and the message names zoom_out_button.
        int id = R.id.grid_view;
        GridView gridView = ViewBindings.findChildViewById(root, id);
        if (gridView != null) {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText != null) {
                id = R.id.map_view;
                OpenGlMapView mapView = ViewBindings.findChildViewById(root, id);
                if (mapView != null) {
                    id = R.id.map_bubble_popup;
                    MapBubblePopupView mapBubblePopup = ViewBindings.findChildViewById(root, id);
                    if (mapBubblePopup != null) {
                        // The cast happens here, midway through the lookups. A non-RelativeLayout
                        // root throws ClassCastException only after the grid, title, map and popup
                        // were all found; if one of those is missing, the missing-view exception
                        // is thrown first.
                        RelativeLayout overlayLayout = (RelativeLayout) root;
                        id = R.id.icon_image;
                        ImageView iconImage = ViewBindings.findChildViewById(root, id);
                        if (iconImage != null) {
                            id = R.id.label_text;
                            TextView labelText = ViewBindings.findChildViewById(root, id);
                            if (labelText != null) {
                                id = R.id.zoom_in_button;
                                ImageButton zoomInButton = ViewBindings.findChildViewById(root, id);
                                if (zoomInButton != null) {
                                    id = R.id.zoom_out_button;
                                    ImageButton zoomOutButton = ViewBindings.findChildViewById(root, id);
                                    if (zoomOutButton != null) {
                                        id = R.id.controls_layout;
                                        LinearLayout controlsLayout = ViewBindings.findChildViewById(root, id);
                                        if (controlsLayout != null) {
                                            id = R.id.zoom_progress;
                                            ZoomProgressView zoomProgress = ViewBindings.findChildViewById(root, id);
                                            if (zoomProgress != null) {
                                                id = R.id.locate_button;
                                                ImageButton locateButton = ViewBindings.findChildViewById(root, id);
                                                if (locateButton != null) {
                                                    // overlayLayout fills both the root argument and the
                                                    // overlayLayout argument. That is why getRoot and
                                                    // the public field return the same object.
                                                    return new MapScreenBinding2(overlayLayout, gridView, titleText, mapView,
                                                            mapBubblePopup, overlayLayout, iconImage, labelText,
                                                            zoomInButton, zoomOutButton, controlsLayout, zoomProgress, locateButton);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This throw is reached only when a lookup returns null. id then names that lookup, since
        // the nested ifs never go on past a failure.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    public static MapScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapScreenBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The map_screen layout must contain all eleven ids. bind is called on the inflated tree
        // immediately, so a missing one surfaces here.
        View root = inflater.inflate(R.layout.map_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same object as overlayLayout.
        return rootLayout;
    }
}

/*
 * Binds the map screen: an OpenGL map view, its bubble popup, the toolbar, bottom and info panels,
 * zoom and navigation buttons, and compass and status widgets, all under a RelativeLayout root.
 * inflate calls inflateWithParent, which inflates the layout and passes its root to bind. bind
 * runs eighteen child lookups in a fixed order, each nested inside the success of the one before,
 * and builds the binding only when every lookup succeeds. The overlayLayout field is the root view
 * itself rather than a looked-up child, so getRoot and overlayLayout return the same object.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmin.android.obn.client.mpm.opengl.OpenGlMapView;
import com.garmin.android.obn.client.widget.ZoomProgressView;
import com.garmin.android.obn.client.widget.popups.MapBubblePopupView;

public final class MapScreenBinding implements ViewBinding {
    /**
     * Same instance as overlayLayout; both are set from the cast root in bind.
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * Custom widget type; the cast in bind needs the view with id 2131296686 to be a
     * MapBubblePopupView.
     */
    @NonNull
    public final MapBubblePopupView bubblePopup;

    @NonNull
    public final LinearLayout bottomPanel;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final ImageView compassImage;

    @NonNull
    public final ZoomProgressView zoomProgress;

    @NonNull
    public final Button routeButton;

    @NonNull
    public final ImageButton locationButton;

    /**
     * Looked up by id 2131296685; the view must be an OpenGlMapView, or the cast in bind throws
     * ClassCastException.
     */
    @NonNull
    public final OpenGlMapView mapView;

    @NonNull
    public final ImageButton menuButton;

    /**
     * Not found by id. It points to the root view, so changes made through it affect the view
     * returned by getRoot too.
     */
    @NonNull
    public final RelativeLayout overlayLayout;

    @NonNull
    public final RelativeLayout infoPanel;

    @NonNull
    public final ImageButton recenterButton;

    @NonNull
    public final ImageButton searchButton;

    @NonNull
    public final ImageButton settingsButton;

    @NonNull
    public final LinearLayout statusLayout;

    @NonNull
    public final ImageButton voiceButton;

    @NonNull
    public final LinearLayout toolbarLayout;

    @NonNull
    public final ImageButton zoomInButton;

    @NonNull
    public final ImageButton zoomOutButton;

    private MapScreenBinding(@NonNull RelativeLayout root, @NonNull LinearLayout toolbarLayout2, @NonNull ImageButton menuButton2, @NonNull ImageButton searchButton2, @NonNull ImageButton locationButton2, @NonNull LinearLayout bottomPanel2, @NonNull Button routeButton2, @NonNull RelativeLayout infoPanel2, @NonNull ImageButton zoomInButton2, @NonNull ImageButton zoomOutButton2, @NonNull OpenGlMapView mapView2, @NonNull MapBubblePopupView bubblePopup2, @NonNull Button cancelButton2, @NonNull RelativeLayout overlayLayout2, @NonNull ImageView compassImage2, @NonNull ImageButton recenterButton2, @NonNull ImageButton settingsButton2, @NonNull LinearLayout statusLayout2, @NonNull ZoomProgressView zoomProgress2, @NonNull ImageButton voiceButton2) {
        this.root = root;
        this.toolbarLayout = toolbarLayout2;
        this.menuButton = menuButton2;
        this.searchButton = searchButton2;
        this.locationButton = locationButton2;
        this.bottomPanel = bottomPanel2;
        this.routeButton = routeButton2;
        this.infoPanel = infoPanel2;
        this.zoomInButton = zoomInButton2;
        this.zoomOutButton = zoomOutButton2;
        this.mapView = mapView2;
        this.bubblePopup = bubblePopup2;
        this.cancelButton = cancelButton2;
        this.overlayLayout = overlayLayout2;
        this.compassImage = compassImage2;
        this.recenterButton = recenterButton2;
        this.settingsButton = settingsButton2;
        this.statusLayout = statusLayout2;
        this.zoomProgress = zoomProgress2;
        this.voiceButton = voiceButton2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates without a parent, so the root gets no parent-derived layout params and is not
     * attached.
     */
    @NonNull
    public static MapScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static MapScreenBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, supplies layout params only. Attaching is the explicit addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131493011, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the newly inflated root whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static MapScreenBinding bind(@NonNull View rootView) {
        // Each lookup assigns its id to i first, so when a lookup returns null the exception below
        // reports that id. Lookups search the root's descendants, not the root itself.
        int i = 2131296373;
        LinearLayout toolbarLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131296373);
        if (toolbarLayout2 != null) {
            i = 2131296386;
            ImageButton menuButton2 = (ImageButton) ViewBindings.findChildViewById(rootView, 2131296386);
            if (menuButton2 != null) {
                i = 2131296387;
                ImageButton searchButton2 = (ImageButton) ViewBindings.findChildViewById(rootView, 2131296387);
                if (searchButton2 != null) {
                    i = 2131296388;
                    ImageButton locationButton2 = (ImageButton) ViewBindings.findChildViewById(rootView, 2131296388);
                    if (locationButton2 != null) {
                        i = 2131296601;
                        // Example: if every view through locationButton exists but this panel is
                        // missing, i is 2131296601 when control falls out of the nesting to the
                        // throw.
                        LinearLayout bottomPanel2 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131296601);
                        if (bottomPanel2 != null) {
                            i = 2131296660;
                            Button routeButton2 = (Button) ViewBindings.findChildViewById(rootView, 2131296660);
                            if (routeButton2 != null) {
                                i = 2131296680;
                                RelativeLayout infoPanel2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131296680);
                                if (infoPanel2 != null) {
                                    i = 2131296681;
                                    // zoomInButton and zoomOutButton are separate lookups with
                                    // their own ids, so each can be reported missing on its own.
                                    ImageButton zoomInButton2 = (ImageButton) ViewBindings.findChildViewById(rootView, 2131296681);
                                    if (zoomInButton2 != null) {
                                        i = 2131296682;
                                        ImageButton zoomOutButton2 = (ImageButton) ViewBindings.findChildViewById(rootView, 2131296682);
                                        if (zoomOutButton2 != null) {
                                            i = 2131296685;
                                            // findChildViewById returns a plain View that is cast
                                            // to the field's type, so a view with this id but
                                            // another class throws ClassCastException instead of
                                            // the missing-view error.
                                            OpenGlMapView mapView2 = (OpenGlMapView) ViewBindings.findChildViewById(rootView, 2131296685);
                                            if (mapView2 != null) {
                                                i = 2131296686;
                                                MapBubblePopupView bubblePopup2 = (MapBubblePopupView) ViewBindings.findChildViewById(rootView, 2131296686);
                                                if (bubblePopup2 != null) {
                                                    i = 2131296687;
                                                    Button cancelButton2 = (Button) ViewBindings.findChildViewById(rootView, 2131296687);
                                                    // Once cancelButton is found, the root is cast to
                                                    // RelativeLayout. With any other root type, that
                                                    // cast throws ClassCastException after twelve
                                                    // successful lookups.
                                                    if (cancelButton2 != null) {
                                                        // The root view itself serves as the overlay layout
                                                        RelativeLayout overlayLayout2 = (RelativeLayout) rootView;
                                                        i = 2131296723;
                                                        ImageView compassImage2 = (ImageView) ViewBindings.findChildViewById(rootView, 2131296723);
                                                        if (compassImage2 != null) {
                                                            i = 2131296852;
                                                            ImageButton recenterButton2 = (ImageButton) ViewBindings.findChildViewById(rootView, 2131296852);
                                                            if (recenterButton2 != null) {
                                                                i = 2131296994;
                                                                ImageButton settingsButton2 = (ImageButton) ViewBindings.findChildViewById(rootView, 2131296994);
                                                                if (settingsButton2 != null) {
                                                                    i = 2131296995;
                                                                    // When several views are absent, the nesting order
                                                                    // decides which one is reported: the earliest in
                                                                    // this sequence wins.
                                                                    LinearLayout statusLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131296995);
                                                                    if (statusLayout2 != null) {
                                                                        i = 2131296996;
                                                                        ZoomProgressView zoomProgress2 = (ZoomProgressView) ViewBindings.findChildViewById(rootView, 2131296996);
                                                                        if (zoomProgress2 != null) {
                                                                            i = 2131296997;
                                                                            // Last of the eighteen lookups; reaching the
                                                                            // constructor means every required view exists.
                                                                            ImageButton voiceButton2 = (ImageButton) ViewBindings.findChildViewById(rootView, 2131296997);
                                                                            if (voiceButton2 != null) {
                                                                                // overlayLayout2 is passed twice, as root and as
                                                                                // overlayLayout, so the two fields point to one
                                                                                // object.
                                                                                return new MapScreenBinding(overlayLayout2, toolbarLayout2, menuButton2, searchButton2, locationButton2, bottomPanel2, routeButton2, infoPanel2, zoomInButton2, zoomOutButton2, mapView2, bubblePopup2, cancelButton2, overlayLayout2, compassImage2, recenterButton2, settingsButton2, statusLayout2, zoomProgress2, voiceButton2);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the id in i into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}

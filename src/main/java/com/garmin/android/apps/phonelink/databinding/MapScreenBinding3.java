/*
 * Binds the map_screen layout, a RelativeLayout tree that holds a map view, a popup, side and
 * bottom panels, a toolbar and several buttons, to sixteen public fields. inflate builds the tree
 * and calls bind. bind looks up each child by ID in a fixed order and either returns a fully
 * populated holder or throws for the first ID it cannot find. The view found under search_layout
 * is wrapped in its own ToolbarBinding instead of being stored as a plain view.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.obn.client.mpm.opengl.OpenGlMapView;
import com.garmin.android.obn.client.widget.ZoomProgressView;
import com.garmin.android.obn.client.widget.popups.MapBubblePopupView;

public final class MapScreenBinding3 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final Button startButton;

  @NonNull
  public final LinearLayout sidePanel;

  @NonNull
  public final Button settingsButton;

  @NonNull
  public final OpenGlMapView mapView;

  @NonNull
  public final MapBubblePopupView bubblePopup;

  @NonNull
  public final Button actionButton;

  /**
   * This is the same object as rootView: bind assigns it from the root instead of looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final ImageView compassImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageButton menuButton;

  /**
   * Holds a nested binding, not a View; its root is the view found under the search_layout ID.
   */
  @NonNull
  public final ToolbarBinding searchLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout toolbarPanel;

  @NonNull
  public final ZoomProgressView zoomProgress;

  @NonNull
  public final ImageButton recenterButton;

  private MapScreenBinding3(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomPanel,
      @NonNull Button startButton, @NonNull LinearLayout sidePanel, @NonNull Button settingsButton,
      @NonNull OpenGlMapView mapView, @NonNull MapBubblePopupView bubblePopup,
      @NonNull Button actionButton, @NonNull RelativeLayout overlayLayout,
      @NonNull ImageView compassImage, @NonNull TextView statusText, @NonNull ImageButton menuButton,
      @NonNull ToolbarBinding searchLayout, @NonNull ImageButton closeButton,
      @NonNull LinearLayout toolbarPanel, @NonNull ZoomProgressView zoomProgress,
      @NonNull ImageButton recenterButton) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.startButton = startButton;
    this.sidePanel = sidePanel;
    this.settingsButton = settingsButton;
    this.mapView = mapView;
    this.bubblePopup = bubblePopup;
    this.actionButton = actionButton;
    this.overlayLayout = overlayLayout;
    this.compassImage = compassImage;
    this.statusText = statusText;
    this.menuButton = menuButton;
    this.searchLayout = searchLayout;
    this.closeButton = closeButton;
    this.toolbarPanel = toolbarPanel;
    this.zoomProgress = zoomProgress;
    this.recenterButton = recenterButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapScreenBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapScreenBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params. addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.map_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapScreenBinding3 bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and id always holds the ID being tried, so the error names the
    // first missing view. For example, a layout lacking only btnRecenter passes the first fourteen
    // lookups and reports btnRecenter.
    missingId: {
      id = R.id.bottomPanel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.btnChargingStart;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.sidePanel;
      LinearLayout sidePanel = ViewBindings.findChildViewById(rootView, id);
      if (sidePanel == null) {
        break missingId;
      }

      id = R.id.btnChargingSettings;
      Button settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.map_view;
      // findChildViewById is generic and the result is assigned to an OpenGlMapView variable, so a
      // view with this ID of a different class fails with ClassCastException.
      OpenGlMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.bubble_popup;
      MapBubblePopupView bubblePopup = ViewBindings.findChildViewById(rootView, id);
      if (bubblePopup == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // No lookup happens here: the root itself fills overlayLayout. id still holds
      // R.id.actionButton, but no break can occur at this step.
      RelativeLayout overlayLayout = (RelativeLayout) rootView;

      id = R.id.compassImage;
      ImageView compassImage = ViewBindings.findChildViewById(rootView, id);
      if (compassImage == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.search_layout;
      // Looked up as a plain View because the next line wraps it in its own binding rather than
      // using it directly.
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining lookups
      // run.
      ToolbarBinding searchLayout = ToolbarBinding.bind(searchView);

      id = R.id.toolbarClose;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.toolbarPanel;
      LinearLayout toolbarPanel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPanel == null) {
        break missingId;
      }

      id = R.id.zoomProgress;
      ZoomProgressView zoomProgress = ViewBindings.findChildViewById(rootView, id);
      if (zoomProgress == null) {
        break missingId;
      }

      id = R.id.btnRecenter;
      ImageButton recenterButton = ViewBindings.findChildViewById(rootView, id);
      if (recenterButton == null) {
        break missingId;
      }

      // rootView and overlayLayout both receive the same RelativeLayout.
      return new MapScreenBinding3((RelativeLayout) rootView, bottomPanel, startButton, sidePanel,
          settingsButton, mapView, bubblePopup, actionButton, overlayLayout, compassImage,
          statusText, menuButton, searchLayout, closeButton, toolbarPanel, zoomProgress,
          recenterButton);
    }
    // A missing btnChargingStart, for example, yields "Missing required view with ID: " followed
    // by a name of the form package:id/btnChargingStart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

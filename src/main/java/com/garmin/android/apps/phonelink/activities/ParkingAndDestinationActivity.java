/*
 * Shows a map with the user's position, a saved parking spot and a saved destination, and lets the
 * user switch between a recenter, a parking and a destination view. Parking and destination are
 * read from default shared preferences as "lat,lon" strings, either at creation or on the first
 * tap of their button, and are replaced and saved again when an unexported broadcast delivers a
 * new "extra.lat.lon" string. Each location fix rebuilds currentPlace, redraws the last-mile line
 * toward the selected spot and refreshes the bubble's bearing text. The selected button decides
 * which markers getPlacesInArea returns and which tab onSaveInstanceState records, so onCreate
 * must look up the buttons before either runs.
 */
package com.garmin.android.apps.phonelink.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import app.place.attributes.PlaceAddressAttributes;
import app.place.attributes.PlaceCategory;
import app.poi.BoundingBox;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.bussiness.communication.IntentPlaceHandler;
import com.garmin.android.apps.phonelink.model.FlaggedPlace;
import com.garmin.android.apps.phonelink.util.AnalyticsLogger;
import com.garmin.android.apps.phonelink.util.DialogUtils;
import com.garmin.android.apps.phonelink.util.LocationHelper;
import com.garmin.android.apps.phonelink.util.LocationParser;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.mpm.vector.MapZoom;
import com.garmin.android.obn.client.mpm.vector.MapZoomIndex;
import com.garmin.android.obn.client.util.text.MeasurementConversion;
import com.garmin.android.obn.client.widget.popups.MapBubblePopupView;
import com.google.android.gms.location.LocationListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ParkingAndDestinationActivity extends AbstractOpenGlMapActivity implements LocationListener, DialogUtils.DialogListener {

    /**
     * Bundle key for the selected tab; onCreate reads it back and unboxes it as an Integer.
     */
    private static final String CURRENT_TAB_TAG = "current_tab_tag";
    /**
     * Tab codes. On restore, any value other than RECENTER_TAB or PARKING_TAB falls through to the
     * destination tab.
     */
    private static final int RECENTER_TAB = 2;
    private static final int PARKING_TAB = 3;
    private static final int DESTINATION_TAB = 1;
    /**
     * Dialog tag for which onButtonClicked opens a store search when the positive button is
     * pressed.
     */
    private static final String ENHANCED_PEDESTRIAN_TAG = "enhanced_pedestrian";
    /**
     * Handles parking and destination updates. Both carry coordinates in the string extra
     * "extra.lat.lon", and an intent without it is ignored. The receiver is registered in onResume
     * and removed in onPause, so updates that arrive while the activity is paused are not
     * received.
     */
    private final BroadcastReceiver spotUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.garmin.android.private.EVENT_PARKING_SPOT_UPDATED".equals(action)) {
                String locationStr = intent.getStringExtra("extra.lat.lon");
                if (locationStr != null) onParkingUpdated(locationStr);
            } else if ("com.garmin.android.private.EVENT_DESTINATION_UPDATED".equals(action)) {
                String locationStr = intent.getStringExtra("extra.lat.lon");
                if (locationStr != null) onDestinationUpdated(locationStr);
            }
        }
    };
    /**
     * Restarts location updates when the location providers change, for example when a provider is
     * switched back on.
     */
    private final BroadcastReceiver providersChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (PROVIDERS_CHANGED_ACTION.equals(intent.getAction())) {
                startLocationUpdates();
            }
        }
    };
    private ImageButton recenterButton;
    private ImageButton destinationButton;
    private ImageButton parkingButton;
    private ImageButton hiddenButton;
    /**
     * User position as a map marker. It stays null until the launching intent carries a place or
     * the first fix arrives, and while it is null zooming, bearing and last-mile drawing are
     * skipped.
     */
    private Place currentPlace;
    /**
     * Set together with parkingLocation; updatePlaceLabel reads both, so they must be assigned as
     * a pair.
     */
    private FlaggedPlace parkingPlace;
    /**
     * Set together with destinationLocation, under the same pairing rule as parkingPlace.
     */
    private FlaggedPlace destinationPlace;
    /**
     * Location form of the parking spot, used for distance and bearing from currentLocation.
     */
    private Location parkingLocation;
    private Location destinationLocation;
    /**
     * Rebuilt from currentPlace by updateCurrentLocation; distances and bearings are measured from
     * this value.
     */
    private Location currentLocation;
    private MeasurementConversion measurementConversion;
    private static final String PROVIDERS_CHANGED_ACTION = "android.location.PROVIDERS_CHANGED";

    public ParkingAndDestinationActivity() {
        super(true, false, true);
    }

    @Override
    public List<Place> getPlaces(MapZoomIndex zoomIndex, int x1, int y1, int x2, int y2) {
        return super.getPlacesInArea(zoomIndex, x1, y1, x2, y2);
    }

    @Override
    public List<Place> getPlacesNear(MapZoomIndex zoomIndex, int x1, int y1, int x2, int y2) {
        return null;
    }

    /**
     * Returns only this screen's own markers. The current position is included whenever it is
     * known; the parking tab adds parking, the destination tab adds the destination, and the
     * recenter tab adds both. It reads the buttons' selection, so it must not run before onCreate
     * assigns them.
     */
    @Override
    public List<Place> getPlacesInArea(MapZoomIndex eZoomIndex, int screenX1, int
            screenY1, int screenX2, int screenY2) {

        super.getPlacesInArea(eZoomIndex, screenX1, screenY1, screenX2, screenY2);
        List<Place> m_places = new ArrayList<>();
        if (parkingButton.isSelected()) {
            if (currentPlace != null) {
                m_places.add(currentPlace);
            }
            if (parkingPlace != null)
                m_places.add(parkingPlace);
        } else if (destinationButton.isSelected()) {
            if (currentPlace != null) {
                m_places.add(currentPlace);
            }
            if (destinationPlace != null)
                m_places.add(destinationPlace);
        } else {
            if (currentPlace != null) {
                m_places.add(currentPlace);
            }
            if (parkingPlace != null)
                m_places.add(parkingPlace);
            if (destinationPlace != null)
                m_places.add(destinationPlace);
        }
        return m_places;
    }

    /**
     * ACTION_DETAILS opens LocationDetailsBase with the place written into the intent. ACTION_GO
     * sends the place through IntentPlaceHandler and logs it.
     */
    @Override
    public void onAction(Place p, MapBubblePopupView.MapBubbleAction action) {

        super.onAction(p, action);
        switch (action) {
            case ACTION_DETAILS:

                Intent intent = new Intent(this, LocationDetailsBase.class);
                p.putPlaceExtra(intent);
                // Identity check: only the exact parking or destination object has its address
                // attribute cleared. That attribute holds the distance text set by
                // updatePlaceLabel, and it is cleared after the extras are written.
                if (parkingPlace == p || destinationPlace == p) {
                    PlaceAddressAttributes.setAddress(p, null);
                }
                startActivity(intent);
                break;
            case ACTION_GO:
                IntentPlaceHandler.getInstance().sendPlace(null, p, false);
                AnalyticsLogger.logSendToPnd(p);
                break;
            default:
                break;
        }

    }

    /**
     * Checks parking, destination and current position in that order. For each one inside the box,
     * it strips the bubble actions and focuses the map on that single point; parking and
     * destination also become the bubble's place and get bearing text. Callers in this file pass a
     * box of zero size at one place's coordinates, so normally only that place matches.
     */
    @Override
    public void showPlacesInArea(int northernLat, int westernLon, int
            southernLat, int easternLon) {
        BoundingBox box = new BoundingBox(northernLat, westernLon,
                southernLat, easternLon);

        if (parkingPlace != null && box.contains(parkingPlace.getLatitude(), parkingPlace.getLongitude())) {

            mapBubblePopup.removeAction(MapBubblePopupView.MapBubbleAction.ACTION_GO);
            removeBubbleActions();
            mapBubblePopup.setPlace(parkingPlace);
            // A box of one point makes the superclass focus on this marker rather than on the
            // caller's area.
            super.showPlacesInArea(parkingPlace.getLatitude(), parkingPlace.getLongitude(), parkingPlace.getLatitude(), parkingPlace.getLongitude());
            updateCurrentLocation();
            // Bubble text is the place's description followed by the compass direction from the
            // user.
            updateBearingAddress(parkingLocation, parkingPlace);
        }
        if (destinationPlace != null && box.contains(destinationPlace.getLatitude(), destinationPlace.getLongitude())) {

            mapBubblePopup.removeAction(MapBubblePopupView.MapBubbleAction.ACTION_GO);
            removeBubbleActions();
            mapBubblePopup.setPlace(destinationPlace);
            super.showPlacesInArea(destinationPlace.getLatitude(), destinationPlace.getLongitude(), destinationPlace.getLatitude(), destinationPlace.getLongitude());
            updateCurrentLocation();
            updateBearingAddress(destinationLocation, destinationPlace);
        }

        // Unlike the other two, the current position does not replace the bubble's place and gets
        // no bearing text.
        if (currentPlace != null && box.contains(currentPlace.getLatitude(), currentPlace.getLongitude())) {
            mapBubblePopup.removeAction(MapBubblePopupView.MapBubbleAction.ACTION_GO);
            removeBubbleActions();
            super.showPlacesInArea(currentPlace.getLatitude(), currentPlace.getLongitude(), currentPlace.getLatitude(), currentPlace.getLongitude());
        }
    }

    /**
     * Picks a zoom that fits both poi and the current position, using the maximum latitude and
     * longitude as one corner and the minimum values as the other. Example: poi (100, 50) and
     * current (80, 70) give corners (100, 70) and (80, 50). It always pans to poi; without a
     * current position only the pan happens, at the existing zoom.
     */
    private void zoomToPlace(Place poi) {

        Display display = getWindowManager().getDefaultDisplay();
        // These are full display dimensions, not the map view's size.
        int m_viewWidth = display.getWidth();
        int m_viewHeight = display.getHeight();
        if (currentPlace != null) {

            MapZoomIndex zoom = MapZoom.ZoomCalculator.getZoomIndex(
                    poi.getLatitude() < currentPlace.getLatitude() ?
                            currentPlace.getLatitude() : poi.getLatitude(),//lat1
                    poi.getLongitude() < currentPlace.getLongitude() ?
                            currentPlace.getLongitude() : poi.getLongitude(),//lng1
                    poi.getLatitude() > currentPlace.getLatitude() ?
                            currentPlace.getLatitude() : poi.getLatitude(),//lat2
                    poi.getLongitude() > currentPlace.getLongitude() ?
                            currentPlace.getLongitude() : poi.getLongitude(),//Lng2
                    m_viewWidth, m_viewHeight);
            new StringBuilder().append(zoom.getResolution()).append("");
            setZoomIndex(zoom, false, true);
        }
        panTo(poi.getLatitude(), poi.getLongitude(), 0.0F, true);
    }

    /**
     * Fits three points: p1, p2 and the current position. It first takes the max/min box of p1 and
     * current, then widens it with p2. Example: current (10, 10), p1 (20, 5) and p2 (15, 30) give
     * (20, 10)/(10, 5), then (20, 30)/(10, 5). There is no pan, and nothing happens without a
     * current position.
     */
    private void zoomToBounds(Place p1, Place p2) {
        Display display = getWindowManager().getDefaultDisplay();
        int m_viewWidth = display.getWidth();
        int m_viewHeight = display.getHeight();
        if (currentPlace != null) {
            int lat1;
            if (p1.getLatitude() < currentPlace.getLatitude()) {
                lat1 = currentPlace.getLatitude();
            } else {
                lat1 = p1.getLatitude();
            }
            int lon1;
            if (p1.getLongitude() < currentPlace.getLongitude()) {
                lon1 = currentPlace.getLongitude();
            } else {
                lon1 = p1.getLongitude();
            }
            int lat2;
            if (p1.getLatitude() > currentPlace.getLatitude()) {
                lat2 = currentPlace.getLatitude();
            } else {
                lat2 = p1.getLatitude();
            }
            int lon2;
            if (p1.getLongitude() > currentPlace.getLongitude()) {
                lon2 = currentPlace.getLongitude();
            } else {
                lon2 = p1.getLongitude();
            }

            MapZoomIndex zoom = MapZoom.ZoomCalculator.getZoomIndex(
                    p2.getLatitude() < lat1 ? lat1 : p2.getLatitude(),//lat1
                    p2.getLongitude() < lon1 ? lon1 : p2.getLongitude(),//lng1
                    p2.getLatitude() > lat2 ? lat2 : p2.getLatitude(),//lat2
                    p2.getLongitude() > lon2 ? lon2 : p2.getLongitude(),//Lng2
                    m_viewWidth, m_viewHeight);
            new StringBuilder().append(zoom.getResolution()).append("");
            setZoomIndex(zoom, false, true);
        }
    }

    /**
     * Removes seven bubble actions; each caller also removes ACTION_GO first.
     */
    private void removeBubbleActions() {
        mapBubblePopup.removeAction(MapBubblePopupView.MapBubbleAction.ACTION_WEATHER);
        mapBubblePopup.removeAction(MapBubblePopupView.MapBubbleAction.ACTION_NEAR);
        mapBubblePopup.removeAction(MapBubblePopupView.MapBubbleAction.ACTION_MORE);
        mapBubblePopup.removeAction(MapBubblePopupView.MapBubbleAction.ACTION_CALL);
        mapBubblePopup.removeAction(MapBubblePopupView.MapBubbleAction.ACTION_START_LOCATION);
        mapBubblePopup.removeAction(MapBubblePopupView.MapBubbleAction.ACTION_SOCIAL);
        mapBubblePopup.removeAction(MapBubblePopupView.MapBubbleAction.ACTION_SAVE);

    }

    /**
     * Zoom priority: with both spots, fit destination, parking and the user; with only a
     * destination, fit it and the user and pan to it; otherwise fit the user alone. A parking spot
     * on its own takes the last branch.
     */
    private void zoomToSpots() {
        onRecenterClick2();
        if (destinationPlace != null && parkingPlace != null) {
            zoomToBounds(destinationPlace, parkingPlace);
            return;
        } else if (destinationPlace != null) {
            zoomToPlace(destinationPlace);
            return;
        } else if (currentPlace != null) {
            zoomToPlace(currentPlace);
            return;
        }
    }

    /**
     * Rebuilds currentLocation from currentPlace's degree coordinates, joined as "lat,lon" in the
     * same form the preferences store. It leaves the field unchanged when there is no current
     * place.
     */
    private void updateCurrentLocation() {
        if (currentPlace != null) {
            this.currentLocation =
                    LocationParser.parseLocationWithAltitude(currentPlace.getLatitudeDegrees() + "," + currentPlace.getLongitudeDegrees());
        }
    }

    /**
     * bearingTo gives degrees in the range -180 to 180, and negative values are shifted into 0 to
     * 360; for example, -90 becomes 270 before the compass lookup. Without a current location the
     * bearing is 0.
     */
    private void updateBearingAddress(Location pLocation, Place help) {
        StringBuilder builder = new StringBuilder(help.getDescription2(this));
        updateCurrentLocation();
        float bearing = (currentLocation != null ? currentLocation.bearingTo(pLocation) : 0);
        if (bearing < 0) bearing += 360;

        builder.append(" ").append(measurementConversion.getCompassDirection(this, bearing));
        mapBubblePopup.setAddress(builder.toString());
    }

    private void updatePlaceLabel(Place p) {
        if (p == currentPlace) {
            currentPlace.setName(getResources().getString(R.string.recenter_text));
            PlaceCategory.setCategoryIcon(currentPlace, R.drawable.ic_poi_there);

        } else if (p == parkingPlace) {

            if (currentLocation != null) {
                Address address = new Address(Locale.getDefault());
                address.setAddressLine(0, measurementConversion.formatDistanceWithUnits(Math.round(parkingLocation.distanceTo(currentLocation)), true));
                PlaceAddressAttributes.setAddress(parkingPlace, address);
            }

            // Only the parking marker is set as flagged here.
            parkingPlace.setFlagged(true);
            parkingPlace.setName(getResources().getString(R.string.parking_text));
            PlaceCategory.setCategoryIcon(parkingPlace, R.drawable.ic_poi_parking);

        } else {

            if (currentLocation != null) {
                Address address = new Address(Locale.getDefault());
                address.setAddressLine(0, measurementConversion.formatDistanceWithUnits(Math.round(destinationLocation.distanceTo(currentLocation)), true));
                PlaceAddressAttributes.setAddress(destinationPlace, address);
            }

            destinationPlace.setName(getResources().getString(R.string.destination_text));
            PlaceCategory.setCategoryIcon(destinationPlace, R.drawable.ic_poi_destination);
        }
    }

    private void startLocationUpdates() {
        LocationHelper.startLocationUpdates(this, this);
    }

    @Override
    public void onDismissed(String tag) {

    }

    @Override
    public void onButtonClicked(String tag, int button, Bundle options) {
        // -1 is DialogInterface.BUTTON_POSITIVE; other buttons and tags do nothing.
        if (ENHANCED_PEDESTRIAN_TAG.equals(tag) && (-1 == button)) {
            Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://search?q=pub:Example Maps Publisher"));
            startActivity(goToMarket);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupMap(savedInstanceState, R.layout.activity_parking_destination);
        getSupportActionBar().hide();
        // A place in the launching intent becomes the starting position, labelled with the
        // recenter text and icon.
        if ((this.currentPlace = Place.getPlaceExtra(getIntent())) != null) {
            currentLocation = LocationParser.parseLocationWithAltitude(currentPlace.getLatitudeDegrees() + "," + currentPlace.getLongitudeDegrees());
            updatePlaceLabel(currentPlace);
        }

        recenterButton = (ImageButton) findViewById(R.id.map_recenter);
        // The recenter tab is selected at start.
        recenterButton.setSelected(true);

        (new IntentFilter()).addAction(PROVIDERS_CHANGED_ACTION);
        startLocationUpdates();

        destinationButton = (ImageButton) findViewById(R.id.map_setdestination);
        parkingButton = (ImageButton) findViewById(R.id.map_setparking);
        // Created before the saved spots are loaded, because updatePlaceLabel formats distances
        // with it whenever a current location exists.
        measurementConversion = new MeasurementConversion(this);

        String parkingLat = PreferenceManager.getDefaultSharedPreferences(this).getString("saved.parking.spot", "");
        // An empty or blank value, or a bare ",", counts as no saved spot.
        if (!parkingLat.trim().equals("") && !parkingLat.equals(",")) {
            parkingLocation = LocationParser.parseLocationWithAltitude(parkingLat);
            this.parkingPlace = new FlaggedPlace(Place.PlaceType.DIRECT_RES,
                    parkingLocation.getLatitude(), parkingLocation.getLongitude());
            updatePlaceLabel(parkingPlace);
        }
        String destinationLat = PreferenceManager.getDefaultSharedPreferences(this).getString("saved.destionation.spot", "");
        if (!destinationLat.trim().equals("") && !destinationLat.equals(",")) {
            destinationLocation = LocationParser.parseLocationWithAltitude(destinationLat);
            this.destinationPlace = new FlaggedPlace(Place.PlaceType.DIRECT_RES,
                    destinationLocation.getLatitude(), destinationLocation.getLongitude());
            updatePlaceLabel(destinationPlace);
        }
        if (currentPlace == null) {
            Toast toast = Toast.makeText(this, R.string.no_gps, Toast.LENGTH_SHORT);
            toast.show();
        }

        // A fresh start zooms to the spots. A recreation replays the saved tab through its click
        // handler, which also redraws the line and the bubble.
        if (savedInstanceState == null) {
            zoomToSpots();
        } else {

            int tab_tag = (Integer) savedInstanceState.get(CURRENT_TAB_TAG);

            if (tab_tag == RECENTER_TAB) {
                onRecenterClick(null);
            } else if (tab_tag == PARKING_TAB) {
                onParkingClick(null);
            } else {
                onDestinationClick(null);
            }


        }

        // Only on a fresh start, an information dialog appears when either spot is missing.
        if (savedInstanceState == null && (parkingPlace == null || destinationPlace == null)) {
            DialogUtils.showDialog(getSupportFragmentManager(),
                    DialogUtils.newOptionsDialog(this, R.string.last_mile,
                            R.string.garmin_set_location, R.string.title_close, true), null);
        }
    }

    /**
     * With a loaded destination, selects its tab, zooms to fit it with the user, shows its bubble
     * and draws the last-mile line. Otherwise it tries preferences again and shows a prompt if
     * nothing usable is stored. The markers and tiles are always refreshed, so getPlacesInArea
     * filters by the new selection.
     */
    public void onDestinationClick(View v) {
        if (this.destinationPlace != null) {
            updatePlaceLabel(destinationPlace);
            destinationButton.setSelected(true);
            recenterButton.setSelected(false);
            parkingButton.setSelected(false);
            zoomToPlace(destinationPlace);
            showPlacesInArea(destinationPlace.getLatitude(), destinationPlace.getLongitude(), destinationPlace.getLatitude(), destinationPlace.getLongitude());
            if (currentPlace != null) {
                mapBuilder.drawLastMileLine(currentPlace, destinationPlace);
            }
        } else {
            // The default here is null, not "" as in onCreate; a blank stored string is prompted
            // like a missing one.
            String destinationLat = PreferenceManager.getDefaultSharedPreferences(this).getString("saved.destionation.spot", null);
            // The first else belongs to the blank check and the second to the null check, so both
            // cases show the same prompt.
            if (destinationLat != null)
                if (!destinationLat.trim().equals("") && !destinationLat.equals(",")) {
                    this.destinationLocation = LocationParser.parseLocationWithAltitude(destinationLat);
                    this.destinationPlace = new FlaggedPlace(Place.PlaceType.DIRECT_RES,
                            destinationLocation.getLatitude(), destinationLocation.getLongitude());
                    updatePlaceLabel(destinationPlace);
                    destinationButton.setSelected(true);
                    recenterButton.setSelected(false);
                    parkingButton.setSelected(false);
                    zoomToPlace(destinationPlace);
                    showPlacesInArea(destinationPlace.getLatitude(), destinationPlace.getLongitude(), destinationPlace.getLatitude(), destinationPlace.getLongitude());
                    if (currentPlace != null) {
                        mapBuilder.drawLastMileLine(currentPlace, destinationPlace);
                    }
                } else
                    DialogUtils.showDialog(getSupportFragmentManager(),
                            DialogUtils.newOptionsDialog(this, R.string.destination_text, R.string.set_destination_popup, R.string.title_close, true), null);
            else {
                DialogUtils.showDialog(getSupportFragmentManager(),
                        DialogUtils.newOptionsDialog(this, R.string.destination_text, R.string.set_destination_popup, R.string.title_close, true), null);
            }
        }
        super.mapBuilder.notifyNewPois();
        super.mapBuilder.refreshTiles();
    }

    /**
     * Mirrors onDestinationClick for the parking spot and its "saved.parking.spot" preference.
     */
    public void onParkingClick(View v) {

        if (this.parkingPlace != null) {
            updatePlaceLabel(parkingPlace);
            destinationButton.setSelected(false);
            recenterButton.setSelected(false);
            parkingButton.setSelected(true);
            zoomToPlace(parkingPlace);
            showPlacesInArea(parkingPlace.getLatitude(), parkingPlace.getLongitude(), parkingPlace.getLatitude(), parkingPlace.getLongitude());
            if (currentPlace != null) {
                mapBuilder.drawLastMileLine(currentPlace, parkingPlace);
            }

        } else {
            String parkingLat = PreferenceManager.getDefaultSharedPreferences(this).getString("saved.parking.spot", null);
            if (parkingLat != null)
                if (!parkingLat.trim().equals("") && !parkingLat.equals(",")) {
                    this.parkingLocation = LocationParser.parseLocationWithAltitude(parkingLat);
                    this.parkingPlace = new FlaggedPlace(Place.PlaceType.DIRECT_RES, parkingLocation.getLatitude(), parkingLocation.getLongitude());
                    updatePlaceLabel(parkingPlace);
                    destinationButton.setSelected(false);
                    recenterButton.setSelected(false);
                    parkingButton.setSelected(true);
                    zoomToPlace(parkingPlace);
                    showPlacesInArea(parkingPlace.getLatitude(), parkingPlace.getLongitude(), parkingPlace.getLatitude(), parkingPlace.getLongitude());
                    if (currentPlace != null) {
                        mapBuilder.drawLastMileLine(currentPlace, parkingPlace);
                    }
                } else
                    DialogUtils.showDialog(getSupportFragmentManager(),
                            DialogUtils.newOptionsDialog(this, R.string.parking_text, R.string.set_parking_popup, R.string.title_close, true), null);
            else {
                DialogUtils.showDialog(getSupportFragmentManager(),
                        DialogUtils.newOptionsDialog(this, R.string.parking_text, R.string.set_parking_popup, R.string.title_close, true), null);
            }
        }
        super.mapBuilder.notifyNewPois();
        super.mapBuilder.refreshTiles();
    }

    /**
     * Selects the recenter tab. With a known position, it clears the last-mile line and fits the
     * user with parking, or else with the destination. zoomToSpots then runs anyway, so its zoom
     * choice is the one applied last.
     */
    public void onRecenterClick(View v) {
        destinationButton.setSelected(false);
        recenterButton.setSelected(true);
        parkingButton.setSelected(false);

        if (currentPlace != null) {
            setReferencePlace(currentPlace);

            // Remove the last mile line
            Place coordinate = new Place(Place.PlaceType.COORDINATE, 0, 0);
            // Drawing from a zero coordinate to itself leaves no visible line.
            mapBuilder.drawLastMileLine(coordinate, coordinate);
            if (parkingPlace != null) {
                zoomToBounds(currentPlace, parkingPlace);
            } else if (destinationPlace != null) {
                zoomToBounds(currentPlace, destinationPlace);
            }
        }

        zoomToSpots();

        super.mapBuilder.notifyNewPois();
        super.mapBuilder.refreshTiles();
    }

    @Override
    public void onCancelled2(String tag) {

    }

    /**
     * Both receivers use RECEIVER_NOT_EXPORTED, so broadcasts from other apps are not delivered.
     * The spot labels are rebuilt so their distance text matches the latest location.
     */
    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garmin.android.private.EVENT_DESTINATION_UPDATED");
        intentFilter.addAction("com.garmin.android.private.EVENT_PARKING_SPOT_UPDATED");
        registerReceiver(spotUpdateReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
        IntentFilter providersFilter = new IntentFilter();
        providersFilter.addAction(PROVIDERS_CHANGED_ACTION);
        registerReceiver(providersChangedReceiver, providersFilter, RECEIVER_NOT_EXPORTED);
        PhoneLinkApp.navigateTo(getClass());
        LocationHelper.startLocationUpdates(this, this);

        if (parkingPlace != null) {
            updatePlaceLabel(parkingPlace);
        }

        if (destinationPlace != null) {
            updatePlaceLabel(destinationPlace);
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
     * the exception is caught so pausing continues.
     */
    @Override
    protected void onPause() {
        super.onPause();
        LocationHelper.stopLocationUpdates(this);
        hideBubble();
        try {
            unregisterReceiver(spotUpdateReceiver);
        } catch (IllegalArgumentException e) {
            // Receiver was not registered
        }
        try {
            unregisterReceiver(providersChangedReceiver);
        } catch (IllegalArgumentException e) {
            // Receiver was not registered
        }
    }

    /**
     * Parking is checked first, then recenter; anything else is recorded as the destination tab,
     * which is the same fallback onCreate uses.
     */
    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        if (parkingButton.isSelected()) {
            bundle.putInt(CURRENT_TAB_TAG, PARKING_TAB);
        } else if (recenterButton.isSelected()) {
            bundle.putInt(CURRENT_TAB_TAG, RECENTER_TAB);
        } else {
            bundle.putInt(CURRENT_TAB_TAG, DESTINATION_TAB);
        }
        super.onSaveInstanceState(bundle);
    }

    /**
     * The full-height button is looked up on the first call only and hidden whenever the recenter
     * button is shown.
     */
    @Override
    protected void showRecenterButton() {
        super.showRecenterButton();

        if (hiddenButton == null) {
            hiddenButton = (ImageButton) findViewById(R.id.map_fullheight);
        }
        hiddenButton.setVisibility(View.GONE);
    }

    /**
     * Each fix replaces currentPlace with a new object, and updatePlaceLabel's identity checks
     * depend on this field holding it. The map is updated only once mapBuilder exists, and then
     * only the selected spot's line and bearing are redrawn.
     */
    @Override
    public void onLocationChanged(Location location) {
        this.currentLocation = location;

        currentPlace = new FlaggedPlace(Place.PlaceType.DIRECT_RES, location.getLatitude(), location.getLongitude());
        PlaceCategory.setCategoryIcon(currentPlace, R.drawable.ic_poi_there);
        updatePlaceLabel(currentPlace);
        // Replaces the raw fix with a Location parsed from the place's degree coordinates.
        updateCurrentLocation();
        if (mapBuilder != null) {
            super.setReferencePlace(currentPlace);
            updateLocation(location);
            mapBuilder.notifySelectedPoiChanged();
            if (destinationButton.isSelected() && destinationPlace != null) {
                mapBuilder.drawLastMileLine(currentPlace, destinationPlace);
                updateBearingAddress(destinationLocation, destinationPlace);
            } else if (parkingButton.isSelected() && parkingPlace != null) {
                mapBuilder.drawLastMileLine(currentPlace, parkingPlace);
                updateBearingAddress(parkingLocation, parkingPlace);
            }

        }
    }

    /**
     * A string that does not parse is ignored. A valid one replaces the destination and is saved
     * as "lat,lon", the form onCreate and onDestinationClick read back. The label is refreshed,
     * but the map is not redrawn here.
     */
    private void onDestinationUpdated(String locationStr) {
        Location location = LocationParser.parseLocationWithAltitude(locationStr);
        if (location != null) {
            destinationLocation = LocationParser.parseLocationWithAltitude(locationStr);
            destinationPlace = new FlaggedPlace(Place.PlaceType.DIRECT_RES, destinationLocation.getLatitude(), destinationLocation.getLongitude());
            updatePlaceLabel(destinationPlace);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putString("saved.destionation.spot", destinationLocation.getLatitude() + "," + destinationLocation.getLongitude());
            editor.apply();
        }
    }

    /**
     * Same as onDestinationUpdated, but for the parking spot and the "saved.parking.spot" key.
     */
    private void onParkingUpdated(String locationStr) {
        Location location = LocationParser.parseLocationWithAltitude(locationStr);
        if (location != null) {
            parkingLocation = LocationParser.parseLocationWithAltitude(locationStr);
            parkingPlace = new FlaggedPlace(Place.PlaceType.DIRECT_RES, parkingLocation.getLatitude(), parkingLocation.getLongitude());
            updatePlaceLabel(parkingPlace);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putString("saved.parking.spot", parkingLocation.getLatitude() + "," + parkingLocation.getLongitude());
            editor.apply();
        }
    }

}

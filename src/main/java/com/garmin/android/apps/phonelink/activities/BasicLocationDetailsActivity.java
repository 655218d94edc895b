/*
 * Shows one or more places on a map, lets the user step between them with prev/next arrows, and
 * offers a bubble of actions plus a cancel-route button. onCreate collects the places from the
 * launching intent or a shared cache, picks the starting index and records the place in the
 * favorite-location table. selectPlace and refreshPlaces keep the selected index, the map's
 * reference place, the arrows and the bubble in step. A map tap reaches showPlacesInArea, which
 * selects a single hit directly or sends several to a picker whose answer returns through
 * onActivityResult. The cancel button appears when the place has rank 1 or after a place is sent,
 * and is hidden by the routes-sent broadcast or by clicking it.
 */
package com.garmin.android.apps.phonelink.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.db.tables.FavoriteLocationTable;
import com.garmin.android.apps.phonelink.bussiness.communication.IntentPlaceHandler;
import com.garmin.android.apps.phonelink.model.FavoriteLocation;
import com.garmin.android.apps.phonelink.model.PndLocationItem;
import com.garmin.android.apps.phonelink.model.SafetyCamera;
import com.garmin.android.apps.phonelink.util.AnalyticsLogger;
import com.garmin.android.apps.phonelink.util.HtmlStringUtils;
import com.garmin.android.apps.phonelink.util.IntentUtils;
import com.garmin.android.apps.phonelink.util.LocationHelper;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.mpm.vector.MapZoomIndex;
import com.garmin.android.obn.client.widget.popups.MapBubblePopupView;
import com.garmin.android.obn.client.widget.popups.MapBubblePopupView.MapBubbleAction;
import com.google.android.gms.location.LocationListener;

import app.place.attributes.PlaceFavorite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BasicLocationDetailsActivity extends AbstractOpenGlMapActivity implements LocationListener, View.OnClickListener {
    public static final String EXTRA_LOC_ID = "extra.loc.id";
    public static final String EXTRA_LOC_TYPE = "extra.loc.type";
    public static final String EXTRA_LL = "extra.ll";
    public static final String EXTRA_TITLE = "extra.title";
    public static final String EXTRA_ADDR = "extra.addr";
    public static final String EXTRA_PHONE = "extra.phone";
    public static final String EXTRA_CANCELABLE = "extra.cancelable";
    public static final String EXTRA_CANCELLED = "extra.cancelled";
    public static final String TAG = "BscLocDetailsActivity";
    public static final String LOCATION_TYPE_EXTRA = "LOCATION_TYPE";
    public static final String LOCATION_TYPE_PHOTO = "LOCATION_TYPE_PHOTO";
    /**
     * Read in onCreate as a bit mask of bubble actions to remove; it is stored in mapMode and
     * OR-ed into every later removeActions mask, so those actions stay removed even when the mask
     * changes.
     */
    public static final String DISABLED_ACTIONS_EXTRA = "disabledActions";

    /**
     * onActivityResult compares against the literals 1, 2 and 3 rather than these names;
     * REQUEST_PICK_LOCATION matches the 3 passed to startActivityForResult in showPlacesInArea.
     */
    private static final int REQUEST_LOCATION_DETAIL = 1;
    private static final int REQUEST_PICK_LOCATION = 3;
    /**
     * Keys for onSaveInstanceState: the selected index and whether the snapback button was
     * showing.
     */
    private static final String CURRENT_LOCATION_KEY = "CURRENT_LOCATION";
    private static final String SNAPBACK_VISIBLE_KEY = "basic_loc_details.snapback_visible";
    private final SparseArray<Long> lastVisitTimes = new SparseArray();
    public enum LocationType {
        ParkingSpot, Destination, Selected, Current
    }
    /**
     * The places being browsed; onCreate finishes the activity when this is null or empty, so
     * later code indexes it without checks.
     */
    protected Place[] places;
    private int selectedIndex;

    /**
     * When true, a map tap that hits no titled place creates a coordinate place at the centre of
     * the tapped area.
     */
    private boolean coordinateFallback = false;
    private boolean pickMode;
    private Button goButton;
    /**
     * Set once in onCreate to the place at the starting index; selectPlace does not update it, so
     * the cancel-route click and onResume always act on that first place.
     */
    private Place currentPlace;


    public BasicLocationDetailsActivity() {
        super(true, false, true);
        setMapMode(1);
    }

    /**
     * Clamps the requested index into range, e.g. with 3 places -1 becomes 0 and 5 becomes 2. It
     * needs a non-empty array: with none, the upper bound is -1 and the array access throws.
     */
    private void selectPlace(int offset) {
        if (offset < 0) {
            offset = 0;
        } else if (offset >= this.places.length) {
            offset = this.places.length - 1;
        }
        this.selectedIndex = offset;
        Place place = this.places[offset];
        updateNavArrows();
        if (lastVisitTimes.get(offset) == null && place.getType() != Place.PlaceType.POI && !PlaceFavorite.isFavorite(place) && place.getType() != Place.PlaceType.LOCAL_SEARCH && place.getType() != Place.PlaceType.SUGGESTION) {
        }
        // The reference place is set before recentring, so refreshPlaces(true) finds it equal to
        // the selected place and leaves the snapback button as it is.
        setReferencePlace(place);
        onRecenterClick2();
    }

    /**
     * INVISIBLE rather than GONE keeps the arrows' space in the layout; with one place both arrows
     * are hidden, and onCreate then also removes their container.
     */
    private void updateNavArrows() {
        if (this.selectedIndex <= 0) {
            findViewById(R.id.prev).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.prev).setVisibility(View.VISIBLE);
        }
        if (this.selectedIndex >= this.places.length - 1) {
            findViewById(R.id.next).setVisibility(View.INVISIBLE);
            return;
        }
        findViewById(R.id.next).setVisibility(View.VISIBLE);
    }

    /**
     * The left button finishes the activity; the right button is shown but disabled. Both get the
     * non-clickable background.
     */
    private void showBottomButtons() {
        ((LinearLayout) findViewById(R.id.loc_details_bottombuttons)).setVisibility(View.VISIBLE);
        final Button cancelButton = (Button) findViewById(R.id.loc_details_bottombuttons_button_left);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BasicLocationDetailsActivity.this.finish();
            }
        });
        cancelButton.setBackgroundResource(R.drawable.transparent_not_clickable_button);
        Button okButton = (Button) findViewById(R.id.loc_details_bottombuttons_button_right);
        okButton.setVisibility(View.VISIBLE);
        okButton.setEnabled(false);
        okButton.setBackgroundResource(R.drawable.transparent_not_clickable_button);
    }

    /**
     * With isRecenter, a reference place that differs from the selected one (for example a
     * fallback coordinate) is replaced by the selected place and the snapback button is hidden.
     * The super call is needed here: this class's onRecenterClick2 calls refreshPlaces, so calling
     * it would recurse without end.
     */
    private void refreshPlaces(boolean isRecenter){
        if (isRecenter) {
            Place currentPlace = getReferencePlace();
            Place selectedPlace = this.places[this.selectedIndex];
            if (currentPlace != selectedPlace) {
                setReferencePlace(selectedPlace);
                findViewById(R.id.map_snapback).setVisibility(View.GONE);
            }
        }

        super.onRecenterClick2();
        // The bubble is opened for whatever reference place results, and the map is told to fetch
        // its places again through getPlacesInArea.
        showBubbleForPlace(getReferencePlace(), -1L);
        mapBuilder.notifyNewPois();
    }

    /**
     * Returns no list; the places shown come from getPlacesInArea.
     */
    @Override
    public List<Place> getPlaces(MapZoomIndex mzi, int llCorner1X, int llCorner1Y, int llCorner2X, int llCorner2Y) {
        return null;
    }

    /**
     * Details opens LocationDetailsBase with this activity's own extras plus the chosen place. Go
     * sends the place, logs it, and then turns the bubble into a cancel state.
     */
    @Override
    public void onAction(Place place, MapBubblePopupView.MapBubbleAction action) {
        super.onAction(place, action);
        switch (action) {
            case ACTION_DETAILS:
                Intent intent = new Intent(this, LocationDetailsBase.class);
                intent.putExtras(getIntent().getExtras());
                place.putPlaceExtra(intent);
                startActivity(intent);
                break;
            case ACTION_GO:
                IntentPlaceHandler.getInstance().sendPlace(null, place, false);
                AnalyticsLogger.logSendToPnd(place);
                if (this.goButton != null) {
                    this.goButton.setVisibility(View.VISIBLE);
                    this.goButton.setOnClickListener(this);
                    this.goButton.setText(getResources().getString(R.string.CANCEL_the_NOUN));
                    // The mask removes call, more, near, save, social, weather and go plus the
                    // disabled actions from the intent. onResume and the rank-1 paths of onCreate
                    // use the same mask. The first mask in onCreate leaves out go.
                    this.mapBubblePopup.removeActions(MapBubbleAction.setFromBits(((((((MapBubbleAction.ACTION_CALL.getBits() | MapBubbleAction.ACTION_MORE.getBits()) | MapBubbleAction.ACTION_NEAR.getBits()) | MapBubbleAction.ACTION_SAVE.getBits()) | MapBubbleAction.ACTION_SOCIAL.getBits()) | MapBubbleAction.ACTION_WEATHER.getBits()) | MapBubbleAction.ACTION_GO.getBits()) | this.mapMode));
                    this.mapBubblePopup.invalidate();
                    hideBubble();
                    break;
                }
                break;
        }
    }

    @Override
    protected void onRecenterClick2() {
        refreshPlaces(true);
    }

    /**
     * Only places with a title are tested. Latitude is checked against the X bounds and longitude
     * against the Y bounds. poiIndex keeps the index of the last match, which matters only when
     * there is exactly one.
     */
    @Override
    public void showPlacesInArea(int llMinX, int llMinY, int llMaxX, int llMaxY) {
        int poiIndex = -1;
        List<Place> pois = new ArrayList();
        for (int i = 0; i < this.places.length; i++) {
            Place place = this.places[i];
            if (!TextUtils.isEmpty(place.getTitle())) {
                int lat = place.getLatitude();
                int lon = place.getLongitude();
                if (lat >= llMinX && lon >= llMinY && lat <= llMaxX && lon <= llMaxY) {
                    pois.add(place);
                    poiIndex = i;
                }
            }
        }
        boolean showedSnapback = false;
        // Nothing found in the area: fall back to a coordinate at its center
        if (pois.size() <= 0 && this.coordinateFallback) {
            // Each bound is halved before adding, so the sum cannot overflow int. Integer division
            // truncates: with minX 100 and maxX 201 the centre is 50 + 100 = 150.
            pois.add(new Place(Place.PlaceType.COORDINATE, (llMaxX / 2) + (llMinX / 2), (llMaxY / 2) + (llMinY / 2)));
            showedSnapback = true;
        }
        Intent picker;
        // A single match from the array is selected by index. A fallback coordinate has poiIndex
        // -1, so it becomes the reference place without changing selectedIndex, and
        // refreshPlaces(false) skips the snap back to the selected place.
        if (pois.size() == 1) {
            if (poiIndex >= 0) {
                selectPlace(poiIndex);
            } else {
                setReferencePlace((Place) pois.get(0));
                refreshPlaces(false);
            }
        } else if (pois.size() > 1) {
            picker = new Intent(this, AdvancedLocationListActivity.class);
            picker.setAction("android.intent.action.PICK");
            // The candidates go to the picker through the static IntentUtils.pendingPlaces field,
            // not through the intent; the result comes back as request 3.
            IntentUtils.pendingPlaces = (Place[]) pois.toArray(new Place[pois.size()]);
            startActivityForResult(picker, 3);
        }
        if (showedSnapback) {
            findViewById(R.id.map_snapback).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean maybeShowCompassAlert() {
        return false;
    }

    protected void setCoordinateFallback(boolean coordinateFallback) {
        this.coordinateFallback = coordinateFallback;
    }

    @Override
    public List<Place> getPlacesNear(MapZoomIndex mzi, int llMinX, int llMinY, int llMaxX, int llMaxY) {
        return null;
    }

    @Override
    public Place getPlace2(MapZoomIndex bound) {
        return null;
    }

    /**
     * The area bounds are ignored and every place is returned. Arrays.asList wraps the array, so a
     * place replaced in onActivityResult shows up in this list.
     */
    @Override
    public List<Place> getPlacesInArea(MapZoomIndex mzi, int llCorner1X, int llCorner1Y, int llCorner2X, int llCorner2Y) {
        super.getPlacesInArea(mzi, llCorner1X, llCorner1Y, llCorner2X, llCorner2Y);
        if (this.places == null) {
            return null;
        }
        return Arrays.asList(this.places);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK. The picked place is found by equals and selected. If no entry
        // is equal, the selection stays unchanged.
        if (requestCode == 3 && resultCode == -1 && Place.hasPlaceExtra(data)) {
            Place place = Place.getPlaceExtra(data);
            int index = 0;
            while (index < this.places.length) {
                if (this.places[index].equals(place)) {
                    selectPlace(index);
                    break;
                }
                index++;
            }
        }
        // Request 3 returns here. Only requests 1 and 2 continue to the code below.
        if (requestCode != 1) {
            if (requestCode != 2) {
                return;
            }
        }
        // The array entry is replaced only while the reference place is still the selected one, so
        // a fallback coordinate never overwrites a list entry. A cancelled result or one without a
        // place closes the activity.
        if (resultCode == -1 && Place.hasPlaceExtra(data)) {
            Place place = Place.getPlaceExtra(data);
            if (getReferencePlace() == this.places[this.selectedIndex]) {
                this.places[this.selectedIndex] = place;
            }
            setReferencePlace(place);
            refreshPlaces(false);
            return;
        }
        finish();
    }

    /**
     * Prev and next rely on selectPlace's clamping at the ends. The cancel-route branch clears the
     * pending route stored for currentPlace and resets a PndLocationItem's rank to 0, so onResume
     * will not show the button again. It then restores the go and details actions.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.prev) {
            selectPlace(this.selectedIndex - 1);
        } else if (id == R.id.next) {
            selectPlace(this.selectedIndex + 1);
        } else if (id == R.id.cancel_route_button) {
            ((FavoriteLocationTable) PhoneLinkApp.getInstance().getDatabase().getTable(FavoriteLocation.class)).clearPendingRouteFor(this.currentPlace);
            this.goButton.setVisibility(View.GONE);
            if (this.currentPlace instanceof PndLocationItem)
                ((PndLocationItem) this.currentPlace).setRank(0);
            this.mapBubblePopup.addAction(MapBubbleAction.ACTION_GO);
            this.mapBubblePopup.addAction(MapBubbleAction.ACTION_DETAILS);
            showBubble();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setupMap inflates the layout, so it must run before any findViewById call.
        super.setupMap(savedInstanceState, R.layout.loc_details_layout);
        setSupportActionBar((Toolbar) findViewById(R.id.map_toolbar));
        findViewById(R.id.prev).setOnClickListener(this);
        findViewById(R.id.next).setOnClickListener(this);
        ((ImageButton) findViewById(R.id.map_snapback)).setImageResource(R.drawable.ic_action_maps_crosshair_light);
        setUseAltHeading(true);
        Intent intent = getIntent();
        // Pick mode comes from the PICK action and is passed to the bubble before any place is
        // set.
        this.pickMode = "android.intent.action.PICK".equals(intent.getAction());
        this.mapBubblePopup.setPick(this.pickMode);
        this.mapMode = intent.getIntExtra(DISABLED_ACTIONS_EXTRA, 0);
        this.mapBubblePopup.removeActions(MapBubbleAction.setFromBits((((((MapBubbleAction.ACTION_CALL.getBits() | MapBubbleAction.ACTION_MORE.getBits()) | MapBubbleAction.ACTION_NEAR.getBits()) | MapBubbleAction.ACTION_SAVE.getBits()) | MapBubbleAction.ACTION_SOCIAL.getBits()) | MapBubbleAction.ACTION_WEATHER.getBits()) | this.mapMode));
        mapBuilder.setTurnArrowsEnabled(false);
        this.setTrafficVisible(false);
        // Sources in order of priority: a single place extra, a place array extra, then a clone of
        // the static cache. The clone copies only the array, so selection changes and replacements
        // here do not reach the cache.
        if (Place.hasPlaceExtra(intent)) {
            Place[] placeArr = new Place[1];
            placeArr[0] = Place.getPlaceExtra(intent);
            this.places = placeArr;
        } else if (Place.hasPlaceArrayExtra(intent)) {
            this.places = Place.getPlaceArrayExtra(intent);
        } else if (IntentUtils.cachedPlaces != null) {
            this.places = (Place[]) IntentUtils.cachedPlaces.clone();
        }

        if (this.places == null || this.places.length <= 0) {
            finish();
            return;
        }

        if (this.places.length == 1) {
            findViewById(R.id.loc_details_arrow_container).setVisibility(View.GONE);
        }

        // On a fresh start, the SELECTED_PLACE extra (default 0) goes through selectPlace, which
        // clamps it. On a restore, only the saved index, the arrows and the snapback visibility
        // are applied, and the index is used unclamped below.
        if (savedInstanceState == null) {
            setZoomIndex(MapZoomIndex.MAP_R250MU, false, false);
            selectPlace(intent.getIntExtra("SELECTED_PLACE", 0));
        } else {
            this.selectedIndex = savedInstanceState.getInt(CURRENT_LOCATION_KEY);
            updateNavArrows();
            if (savedInstanceState.getBoolean(SNAPBACK_VISIBLE_KEY)) {
                findViewById(R.id.map_snapback).setVisibility(View.VISIBLE);
            }
        }

        if (intent.getBooleanExtra("SHOW_BOTTOM_BUTTONS", false)) {
            showBottomButtons();
        }

        this.mapBubblePopup.setPlace(this.places[selectedIndex]);

        currentPlace = this.places[selectedIndex];
        goButton = (Button) findViewById(R.id.cancel_route_button);
        // For a PndLocationItem, its timestamp is used as the id of the stored favorite. A stored
        // rank of 1 shows the cancel button and removes the go action.
        if (currentPlace instanceof PndLocationItem) {
            FavoriteLocationTable table = (FavoriteLocationTable) PhoneLinkApp.getInstance().getDatabase().getTable(FavoriteLocation.class);
            FavoriteLocation location = table.findById(((PndLocationItem) this.currentPlace).getTimestamp());
            if (!HtmlStringUtils.isBlank(((PndLocationItem)currentPlace).getAddress())) {
                mapBubblePopup.setAddress(((PndLocationItem)currentPlace).getAddress());
            }
            this.goButton.setOnClickListener(this);
            if (location != null && location.getRank() == 1) {
                this.goButton.setVisibility(View.VISIBLE);
                this.mapBubblePopup.removeActions(MapBubbleAction.setFromBits(((((((MapBubbleAction.ACTION_CALL.getBits() | MapBubbleAction.ACTION_MORE.getBits()) | MapBubbleAction.ACTION_NEAR.getBits()) | MapBubbleAction.ACTION_SAVE.getBits()) | MapBubbleAction.ACTION_SOCIAL.getBits()) | MapBubbleAction.ACTION_WEATHER.getBits()) | MapBubbleAction.ACTION_GO.getBits()) | this.mapMode));
                this.mapBubblePopup.invalidate();
                this.goButton.setText(getResources().getString(R.string.CANCEL_the_NOUN));
            }
            // Places of type Recent or SavedLocation are saved again as recent, with the type's
            // ordinal.
            if (((PndLocationItem) currentPlace).getFavoriteType() == FavoriteLocation.Type.Recent ||
                    ((PndLocationItem) currentPlace).getFavoriteType() == FavoriteLocation.Type.SavedLocation) {
                table.saveRecentLocation(currentPlace, ((PndLocationItem) currentPlace).getFavoriteType().ordinal());
            }
        } else {
            // Any other place is added as a recent location, except a SafetyCamera. When nothing
            // comes back, the stored entries are searched by name prefix, and the first one with
            // the exact title and rank 1 turns on the cancel state.
            FavoriteLocationTable table = (FavoriteLocationTable) PhoneLinkApp.getInstance().getDatabase().getTable(FavoriteLocation.class);
            FavoriteLocation loc = null;
            if (!(currentPlace instanceof SafetyCamera)) {
                loc = table.addRecentLocation(currentPlace, false);
            }

            if (loc == null) {
                for (FavoriteLocation recent : table.findByPrefix("name", currentPlace.getTitle())) {
                    if (recent.getName().equals(currentPlace.getTitle()) && recent.getRank() == 1) {
                        this.goButton.setVisibility(View.VISIBLE);
                        this.goButton.setOnClickListener(this);
                        this.mapBubblePopup.removeActions(MapBubbleAction.setFromBits(((((((MapBubbleAction.ACTION_CALL.getBits() | MapBubbleAction.ACTION_MORE.getBits()) | MapBubbleAction.ACTION_NEAR.getBits()) | MapBubbleAction.ACTION_SAVE.getBits()) | MapBubbleAction.ACTION_SOCIAL.getBits()) | MapBubbleAction.ACTION_WEATHER.getBits()) | MapBubbleAction.ACTION_GO.getBits()) | this.mapMode));
                        this.mapBubblePopup.invalidate();
                        break;
                    }
                }
            } else if (loc.getRank() == 1) {
                this.goButton.setVisibility(View.VISIBLE);

                if (currentPlace instanceof PndLocationItem && ((PndLocationItem) currentPlace).getAddress() != null && ((PndLocationItem) currentPlace).getAddress().length() > 0) {
                    this.mapBubblePopup.setAddress(((PndLocationItem) currentPlace).getAddress());
                }

                this.mapBubblePopup.removeActions(MapBubbleAction.setFromBits(((((((MapBubbleAction.ACTION_CALL.getBits() | MapBubbleAction.ACTION_MORE.getBits()) | MapBubbleAction.ACTION_NEAR.getBits()) | MapBubbleAction.ACTION_SAVE.getBits()) | MapBubbleAction.ACTION_SOCIAL.getBits()) | MapBubbleAction.ACTION_WEATHER.getBits()) | MapBubbleAction.ACTION_GO.getBits()) | this.mapMode));
                this.mapBubblePopup.invalidate();
                this.goButton.setOnClickListener(this);
            }
        }

        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out. The same receiver is also
        // registered on the application context in onResume and removed there in onPause.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garmin.android.apps.phonelink.private.EVENT_ROUTES_SENT");
        this.registerReceiver(this.routesSentReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering throws IllegalArgumentException if the receiver is not registered on this
        // context, so the exception is swallowed.
        try {
            this.unregisterReceiver(this.routesSentReceiver);
        } catch (IllegalArgumentException ignored) {

        }

        if (isFinishing()) {
        }
    }

    /**
     * Location updates run only between onResume and onPause; each fix goes to the map's
     * updateLocation.
     */
    @Override
    public void onLocationChanged(Location location) {
        updateLocation(location);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Location updates stop before the application-context receiver is removed; the catch
        // covers an onPause without a matching registration.
        LocationHelper.stopLocationUpdates(this);

        try {
            this.getApplicationContext().unregisterReceiver(this.routesSentReceiver);
        } catch (IllegalArgumentException ignored) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cancel state is applied again on every resume while the first place's rank is 1. The
        // button is looked up here if onCreate left it unset.
        if (currentPlace != null && currentPlace instanceof PndLocationItem) {
            if (((PndLocationItem) currentPlace).getRank() == 1) {
                if (this.goButton != null) {
                    this.goButton.setVisibility(View.VISIBLE);
                } else {
                    this.goButton = (Button) findViewById(R.id.cancel_route_button);
                    this.goButton.setVisibility(View.VISIBLE);
                }

                this.mapBubblePopup.removeActions(MapBubbleAction.setFromBits(((((((MapBubbleAction.ACTION_CALL.getBits() | MapBubbleAction.ACTION_MORE.getBits()) | MapBubbleAction.ACTION_NEAR.getBits()) | MapBubbleAction.ACTION_SAVE.getBits()) | MapBubbleAction.ACTION_SOCIAL.getBits()) | MapBubbleAction.ACTION_WEATHER.getBits()) | MapBubbleAction.ACTION_GO.getBits()) | this.mapMode));
                this.mapBubblePopup.invalidate();
                this.goButton.setOnClickListener(this);
            }
        }
        LocationHelper.startLocationUpdates(this, this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garmin.android.apps.phonelink.private.EVENT_ROUTES_SENT");
        this.getApplicationContext().registerReceiver(this.routesSentReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Keeps the places array across a configuration change.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return this.places;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CURRENT_LOCATION_KEY, this.selectedIndex);
        // isShown is true only if the view and all its ancestors are visible in an attached
        // window, so a hidden parent saves false.
        outState.putBoolean(SNAPBACK_VISIBLE_KEY, findViewById(R.id.map_snapback).isShown());
    }

    @Override
    protected void showRecenterButton() {
        super.showRecenterButton();
    }

    // Once routes have been sent, hide the cancel button and restore the bubble actions
    private final BroadcastReceiver routesSentReceiver = new BroadcastReceiver() {
        // Acts only once onCreate has assigned goButton. It undoes the cancel state by hiding the
        // button, adding back go and details, and reopening the bubble.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (goButton != null) {
                goButton.setVisibility(View.GONE);
                mapBubblePopup.addAction(MapBubbleAction.ACTION_GO);
                mapBubblePopup.addAction(MapBubbleAction.ACTION_DETAILS);
                BasicLocationDetailsActivity.this.showBubble();
            }
        }
    };
}

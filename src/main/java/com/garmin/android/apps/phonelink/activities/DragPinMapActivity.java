/*
 * Map screen where the user picks a location and sends it to the connected navigation device.
 * onCreate sends the user to the main screen when the EULA or default account is missing, and
 * shows an error when there is no network. Otherwise it passes the launch intent to
 * IntentPlaceHandler, which answers through the PlaceCallback methods: several candidates open a
 * picker dialog, a single place is panned to and shown in the bubble, and failure or unsupported
 * input hides the progress bar or ends the screen. The current selection is kept in selectedPlace,
 * which getPlacesInArea returns as the only marker. showPlacesInArea moves the selection to the
 * centre of the shown area and sets placeChosen, and the bubble's Go action sends selectedPlace
 * and finishes.
 */
package com.garmin.android.apps.phonelink.activities;

import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.PhoneLinkMain;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.bussiness.auth.MobileAppAuthService;
import com.garmin.android.apps.phonelink.bussiness.communication.IntentPlaceHandler;
import com.garmin.android.apps.phonelink.bussiness.communication.PlaceCallback;
import com.garmin.android.apps.phonelink.model.PndLocationItem;
import com.garmin.android.apps.phonelink.ui.fragments.PlacePickerDialogFragment;
import com.garmin.android.apps.phonelink.util.AnalyticsLogger;
import com.garmin.android.apps.phonelink.util.DialogUtils;
import com.garmin.android.apps.phonelink.util.ErrorHandler;
import com.garmin.android.apps.phonelink.util.LocationHelper;
import com.garmin.android.obn.client.garminonline.query.ConnectionException;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.mpm.vector.MapZoomIndex;
import com.garmin.android.obn.client.widget.popups.MapBubblePopupView;

import java.util.ArrayList;
import java.util.List;

import app.math.GeoUtils;

/**
 * This Activity extends the AbstractOpenGlMapActivity and lets the user
 * pick a location on the map and send it to the device.
 */
public class DragPinMapActivity extends AbstractOpenGlMapActivity
        implements LocationListener, PlaceCallback, PlacePickerDialogFragment.PlacePickerDialogFragmentListener,
            DialogUtils.DialogListener {
    private static final String     TAG = DragPinMapActivity.class.getSimpleName();
    /**
     * Intent extra read in onLoadStarted: true shows an invalid-location dialog, while false ends
     * the screen with RESULT_CANCELED and opens the main screen.
     */
    public static final String      EXTRA_HANDLE_MYSELF = "handle_myself";
    private static final String TAG_INVALID_INPUT = "invalid_input";

    /**
     * The one place shown on the map and in the bubble, set from the last known location, from a
     * place the handler resolves, or from the centre of the area the user moved to.
     */
    private Place       selectedPlace;
    private ProgressBar progressBar;
    private ImageButton actionButton;
    /**
     * Becomes true once showPlacesInArea has placed the pin, and is passed along when the place is
     * sent.
     */
    private boolean     placeChosen;

    public DragPinMapActivity() {
        super(true, false, true);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.setupMap(savedInstanceState, R.layout.drag_pin_map_activity);

        getSupportActionBar().hide();

        actionButton = (ImageButton) findViewById(R.id.reInitMap);
        // The re-init button stays hidden here, on resume, and whenever the recenter button is
        // shown.
        actionButton.setVisibility(View.GONE);

        // Authentication is started only while the static authSucceeded flag is still false.
        if (MobileAppAuthService.authSucceeded == false) {
            MobileAppAuthService.startAuth(this);
        }

        placeChosen = false;

        progressBar = (ProgressBar) findViewById(R.id.drag_pin_map_progress);
        
        // When the launch intent asks for the current location, the last known fix becomes the
        // selection and the intent is not passed to the place handler below.
        if (getIntent().getBooleanExtra("com.garmin.android.DISAPLAY_CURRENT_LOCATION", false)) {
        	useCurrentLocation();
			AnalyticsLogger.logPickLocation();
        }

        //Check to see if the eula has been shown and/or accepted
        boolean eulaShown = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("eula.shown", false);
        String defaultAccount = PreferenceManager.getDefaultSharedPreferences(this).getString("default.user.account", null);

        // A missing EULA acceptance or default account sends the user to the main screen, with the
        // launch extras copied so the request is carried over.
        if (!eulaShown || (defaultAccount == null)) {
            //If we don't have a default account or the eula wasn't shown/accepted then open the main screen.
            final Intent nextIntent = new Intent(this, PhoneLinkMain.class);
            final Bundle extras = getIntent().getExtras();
            if (extras != null) {
                nextIntent.putExtras(extras);
            }

            finish();
            startActivity(nextIntent);
        } else {
            // Without a network connection the error handler shows a disconnected error and the
            // intent is not processed.
            if (!PhoneLinkApp.isNetworkConnected()) {
                final ErrorHandler errorHandler = new ErrorHandler();
                errorHandler.handleError(DragPinMapActivity.this, new ConnectionException(
                    this.getString(R.string.bt_client_error_com_disconnected), 0), true);
            } else {
                if (!getIntent().getBooleanExtra("com.garmin.android.DISAPLAY_CURRENT_LOCATION", false)) {
                    progressBar.setVisibility(View.VISIBLE);
                    // The handler reports back through this activity's PlaceCallback methods; the
                    // progress bar stays visible until one of them hides it.
                    IntentPlaceHandler.getInstance().handleLaunchIntent(getIntent(), this, this);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (actionButton != null) {
            actionButton.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the bubble actions for the selected place.
     */
    @Override
    public void onAction(Place place, MapBubblePopupView.MapBubbleAction action) {
        // super runs first so the base class sees every action before the cases below.
        super.onAction(place, action);
        switch (action) {
        case ACTION_DETAILS:
            /**
             * The user wants to get details for the Place, so launch the
             * LocationDetails screen.
             */
            final Intent nextIntent = new Intent(this, LocationDetailsBase.class);
            place.putPlaceExtra(nextIntent);
            startActivity(nextIntent);
            break;

        case ACTION_GO:
            /**
             * The user wants to go to the Place so send it to the PND.
             */
            IntentPlaceHandler.getInstance().sendPlace(this, place, placeChosen);
            AnalyticsLogger.logSendToPnd(place);
            finish();
            break;

        default:
            break;
        }
    }

    @Override
    public List<Place> getPlaces(final MapZoomIndex zoomLevel, final int southLatitude, final int westLongitude,
        final int northLatitude, final int eastLongitude) {
        return null;
    }

    @Override
    public List<Place> getPlacesNear(final MapZoomIndex zoomLevel, final int latitude, final int longitude,
        final int northLatitude, final int eastLongitude) {
        return null;
    }

    @Override
    public List<Place> getPlacesInArea(final MapZoomIndex zoomLevel, final int southLatitude, final int westLongitude,
        final int northLatitude, final int eastLongitude) {

        // The base result is discarded: whatever the requested bounds, the map shows only
        // selectedPlace, or nothing when it is null.
        super.getPlacesInArea(zoomLevel, southLatitude, westLongitude, northLatitude, eastLongitude);
        if (selectedPlace != null) {
            final ArrayList<Place> locations = new ArrayList<Place>();
            locations.add(selectedPlace);

            return locations;
        }
        return null;

    }

    @Override
    public void showPlacesInArea(final int southLatitude, final int westLongitude, final int northLatitude,
        final int eastLongitude) {

        // The new point is the centre of the box, with each bound halved before adding; e.g. south
        // 10 and north 20 degrees give 5 + 10 = 15.
        final PndLocationItem item = new PndLocationItem(Place.PlaceType.COORDINATE, GeoUtils.fixedToDegrees(southLatitude) / 2.0 + GeoUtils.fixedToDegrees(northLatitude) / 2.0, GeoUtils.fixedToDegrees(westLongitude) / 2.0 + GeoUtils.fixedToDegrees(eastLongitude) / 2.0);

        // Moving an earlier PndLocationItem keeps its timestamp, address, rank, category, phone
        // and favourite type; only the coordinates and name are replaced.
        if (selectedPlace instanceof PndLocationItem) {
            item.setName(getString(R.string.selected_location));

            item.setTimestamp(((PndLocationItem) selectedPlace).getTimestamp());
            item.setAddress(((PndLocationItem) selectedPlace).getAddress());
            item.setRank(((PndLocationItem) selectedPlace).getRank());
            item.setCategory(((PndLocationItem) selectedPlace).getCategory());
            item.setPhone(((PndLocationItem) selectedPlace).getPhone());
            item.setFavoriteType(((PndLocationItem) selectedPlace).getFavoriteType());
        } else {
            item.setName(getString(R.string.selected_location));
        }

        // remember that the user picked a location
        placeChosen = true;

        selectedPlace = item;
        mapBubblePopup.setPlace(item);
        // The area is collapsed to the single new point, and refreshing the tiles makes
        // getPlacesInArea return the updated item.
        super.showPlacesInArea(item.getLatitude(), item.getLongitude(), item.getLatitude(), item.getLongitude());
        actionButton.setVisibility(View.GONE);
        mapBuilder.refreshTiles();
    }

    @Override
    public void onPlacesCleared() {
        // The bar is left alone once the screen is finishing or if it was never found.
        if (!isFinishing() && progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadStarted() {
        // The last known location becomes the selection first, so it stays unless a later callback
        // supplies a place.
        useCurrentLocation();

        if (!isFinishing() && progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        
        // Nothing further happens when the extra is absent.
        if (getIntent().hasExtra(EXTRA_HANDLE_MYSELF)) {
            if (getIntent().getBooleanExtra(EXTRA_HANDLE_MYSELF, false)) {
                DialogUtils
                        .showDialog(
                                getSupportFragmentManager(),
                                DialogUtils
                                        .newDialog(
                                                this,
                                                R.string.map_activity_invalid_location,
                                                R.string.this_is_no_location,
                                                R.string.dialog_ok),
                                TAG_INVALID_INPUT);
            } else {
                setResult(RESULT_CANCELED);
                Intent nextIntent = new Intent(this, PhoneLinkMain.class);
                nextIntent.putExtra("op_not_supported", true);
                startActivity(nextIntent);
                finish();
            }
        }
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onError() {
        if (!isFinishing() && progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onIntentReceived(final Intent intent) {

    }

    private void useCurrentLocation() {
        final Location location = LocationHelper.getLastKnownLocation(this);
        if (location != null) {
            // Without a last known fix nothing changes, so any earlier selection stays in place.
            selectedPlace = new Place(location, Place.PlaceType.COORDINATE);
            selectedPlace.setName(getResources().getString(R.string.current_location));
        }
    }

    @Override
    public void onPlaceSelected2(Place place) { 
        progressBar.setVisibility(View.GONE);
        selectedPlace = place; 
        // Pans to the place, then points the bubble at it and refreshes the tiles so
        // getPlacesInArea draws it as the marker.
        panTo(place.getLatitude(), selectedPlace.getLongitude(), 0.0f, true); 
        mapBubblePopup.setPlace(selectedPlace);
        mapBuilder.refreshTiles();
        showBubbleForPlace(place, -1L);
    }
    
    @Override
    protected void showRecenterButton() {
    	super.showRecenterButton();
    	if (actionButton != null) {
            actionButton.setVisibility(View.GONE);
        }
    }

	@Override
	public void onPlacePickerCancelled() {
		finish();		
	}

	@Override
	public void onPlaceSelected(Place place) {
		// Picker selections go through the same path as a place resolved by the handler.
		onPlaceSelected2(place);
	}
	
	@Override
	public void onPlacesLoaded(ArrayList<Place> places) {
		// Several candidates go to a picker dialog; choosing one calls onPlaceSelected, and
		// cancelling ends the screen.
		DialogUtils.showDialog(getSupportFragmentManager(), PlacePickerDialogFragment.newInstance(places), PlacePickerDialogFragment.TAG);
	}
	
	@Override
	public void onDismissed(String tag) {
		
	}

	@Override
	public void onCancelled2(String tag) {
        // The invalid-location dialog ends the screen whether it is cancelled or confirmed.
        if (TAG_INVALID_INPUT.equals(tag)) {
            finish();
        }
		
	}

	@Override
	public void onButtonClicked(String tag, int buttonId, Bundle data) {
        if (TAG_INVALID_INPUT.equals(tag)) {
            finish();
        }
	}

    /**
     * Location updates are not used; the selection comes only from the last known fix and the
     * callbacks above.
     */
    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}

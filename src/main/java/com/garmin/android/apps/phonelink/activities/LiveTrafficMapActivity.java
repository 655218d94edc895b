/*
 * Shows traffic incidents as map signs, with two user choices kept in default shared preferences:
 * whether signs are shown, and whether incidents are thinned to one per grid cell. getPlaces
 * supplies the map's places. It returns none while signs are hidden, thins the cached places when
 * the clutter option is MENU_CLUTTER_ON and the intent has no extras, and otherwise delegates to
 * the base area query. The menu handlers flip these flags and call mapBuilder.refreshTiles so the
 * map asks for places again. Launching without extras shows a show and a close button and makes
 * back return result code 2. The selected traffic place survives configuration changes through the
 * retained instance.
 */
package com.garmin.android.apps.phonelink.activities;

import app.place.attributes.PlaceTrafficData;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.model.LiveServiceCategory;
import com.garmin.android.apps.phonelink.util.IntentUtils;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.mpm.vector.MapZoomIndex;
import com.garmin.android.obn.client.widget.popups.MapBubblePopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * A map for displaying live traffic information.
 * 
 */
public class LiveTrafficMapActivity extends BasicLocationDetailsActivity implements View.OnClickListener {

    /**
     * Key for clutter option value.
     */
    private static final String CLUTTER_OPTION_KEY = "Cluttering_option";
    /**
     * Key for signs display menu option.
     */
    private static final String SIGNS_DISPLAY_KEY = "signs_display_status";
    /**
     * Option for displaying list of traffic incidents.
     */
    private static final int MENU_INFO = Menu.FIRST + 2;
    /**
     * Clutter option value and menu item used while incidents are thinned by grid cell.
     */
    private static final int MENU_CLUTTER_ON = Menu.FIRST;
    /**
     * Clutter option value and menu item used while all incidents of the area are shown.
     */
    private static final int MENU_CLUTTER_OFF = Menu.FIRST + 1;

    /**
     * Option for showing traffic signs, offered while they are hidden.
     */
    private static final int MENU_SIGNS_OFF_SHOWN = Menu.FIRST + 3;

    /**
     * Option for hiding traffic signs, offered while they are shown.
     */
    private static final int MENU_SIGNS_ON = Menu.FIRST + 4;
    /**
     * Base value for the grid divider.
     */
    private static final int MAX_PLACES = 70;
    /**
     * Assigned in onCreate only when the intent carries no extras; onClick compares clicked views
     * against its id.
     */
    private Button           closeButton;

    /**
     * Holds MENU_CLUTTER_ON or MENU_CLUTTER_OFF after a toggle, but reads -1 from preferences
     * until the first one. -1 matches neither, so getPlaces skips thinning and the menu offers the
     * clutter-off item, whose selection switches to MENU_CLUTTER_ON.
     */
    private int              clutterOption;
    /**
     * Last traffic place given to setReferencePlace; handed back through
     * onRetainCustomNonConfigurationInstance and reapplied in onCreate.
     */
    private Place            selectedPlace;
    /**
     * True only when launched without extras; makes onBackPressed set result code 2.
     */
    private boolean          returnResult;
    private Button           showButton;

    /**
     * Mirrors the SIGNS_DISPLAY_KEY preference, which defaults to true.
     */
    private boolean          signsVisible;
    /**
     * When true, the clutter items are left out of the menu and toggleClutterOption does nothing.
     */
    private boolean          hasIntentExtras;

    /**
     * Default constructor.
     */
    public LiveTrafficMapActivity() {
        setMapMode(1);
        setCoordinateFallback(false);
        // The intent is not read yet; onCreate sets the real value.
        hasIntentExtras = false;
    }

    /**
     * Separates places into grid cells. For each cell we chose the place with greatest
     * severity.
     * 
     * @param places
     *            to be separate into grid
     * @param xDelta
     *            horizontal delta
     * @param yDelta
     *            vertical delta
     * @param divider
     *            used to calculate cell size
     * @return list of places to be displayed
     */
    private ArrayList<Place> thinPlacesByCell(final Place[] places, final int xDelta, final int yDelta, final int divider) {
        final ArrayList<Place> places2 = new ArrayList<Place>();
        // Cell size per axis is the delta divided by divider, e.g. xDelta 700 and divider 10 give
        // cells 70 units high in latitude. A delta below divider gives a size of 0, and the
        // integer division below then throws ArithmeticException.
        final int xDivider = xDelta / divider;
        final int yDivider = yDelta / divider;
        final HashMap<String, Place> grid = new HashMap<String, Place>();
        for (final Place place : places) {
            // Places in the same cell share a key; latitude 1050 and longitude 320 with both sizes
            // 100 give "10 - 3". Integer division truncates toward zero, so values from -99 to 99
            // all land in cell 0.
            final String key = String.format(Locale.US, "%d - %d", place.getLatitude() / xDivider, place.getLongitude() / yDivider);
            if (grid.get(key) != null) {
                // Strict less-than, so on equal severity the place seen first keeps the cell.
                if (PlaceTrafficData.getSeverity(grid.get(key)) < PlaceTrafficData.getSeverity(place)) {
                    grid.put(key, place);
                }
            } else {
                grid.put(key, place);
            }
        }
        // Result order follows HashMap iteration, not the input order.
        for (final Place place : grid.values()) {
            places2.add(place);
        }
        return places2;
    }

    /**
     * Toggles clutter on and off and saves the preference.
     * 
     * @param option
     *            the entered user preference
     */
    private void toggleClutterOption(final int option) {
        // With extras present the clutter option is left unchanged and nothing is saved.
        if (!hasIntentExtras) {
            // Selecting MENU_CLUTTER_ON switches to MENU_CLUTTER_OFF; any other id switches to
            // MENU_CLUTTER_ON.
            if (option == MENU_CLUTTER_ON) {
                this.clutterOption = MENU_CLUTTER_OFF;
            } else {
                this.clutterOption = MENU_CLUTTER_ON;
            }
            PreferenceManager.getDefaultSharedPreferences(LiveTrafficMapActivity.this).edit()
                    .putInt(CLUTTER_OPTION_KEY, this.clutterOption).apply();
        }
    }

    /**
     * With thinning, MAX_PLACES / 7 = 10 is the divider, so height - x and width - y are each
     * split into about 10 cells. Cached places within that span fall into at most about 100 cells.
     */
    @Override
    public List<Place> getPlaces(final MapZoomIndex index, final int height, final int width, final int x,
            final int y) {
        List<Place> places = new ArrayList<Place>();
        if (!this.signsVisible) {
            // empty place list if user had selected to hide the signs.
            return places;
        }
        if (this.clutterOption == MENU_CLUTTER_ON) {
            // With extras the unthinned area query is used even when thinning is on. Calling super
            // avoids this class's own getPlacesInArea, which returns null.
            if (getIntent().getExtras() != null) {
                places = super.getPlacesInArea(index, height, width, x, y);
            } else if (IntentUtils.cachedPlaces != null) {
                places = thinPlacesByCell(IntentUtils.cachedPlaces, height - x, width - y,
                        MAX_PLACES / 7);
            }
        } else {
            places = super.getPlacesInArea(index, height, width, x, y);
        }
        return places;
    }

    /**
     * Every bubble action opens the details screen for the place; the action itself is not read.
     */
    @Override
    public void onAction(final Place place, final MapBubblePopupView.MapBubbleAction action) {
        final Intent intent = new Intent(this, LiveTrafficDetailsActivity.class);
        place.putPlaceExtra(intent);
        startActivity(intent);
    }

    /**
     * Runs the base query but discards its result and returns null; getPlaces reaches the base
     * version through super.
     */
    @Override
    public List<Place> getPlacesInArea(final MapZoomIndex index, final int height, final int width, final int x,
            final int y) {
        super.getPlacesInArea(index, height, width, x, y);
        return null;
    }

    @Override
    public void onBackPressed() {
        // Set before super so the code is in place when the activity finishes; the close button
        // finishes without it.
        if (this.returnResult) {
            setResult(2);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == this.closeButton.getId()) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.clutterOption = PreferenceManager.getDefaultSharedPreferences(LiveTrafficMapActivity.this).getInt(
                CLUTTER_OPTION_KEY, -1);
        this.signsVisible = PreferenceManager.getDefaultSharedPreferences(LiveTrafficMapActivity.this).getBoolean(
                SIGNS_DISPLAY_KEY, true);
        // After a configuration change the retained place is restored and reapplied to the map and
        // the label icon.
        if (getLastCustomNonConfigurationInstance() != null) {
            this.selectedPlace = (Place) getLastCustomNonConfigurationInstance();
            setReferencePlace(this.selectedPlace);
        }
        this.hasIntentExtras = getIntent().getExtras() != null;
        // Only this branch registers the close button and the map bubble listener.
        if (getIntent().getExtras() == null) {
            // No extras: show the map buttons.
            ((LinearLayout) findViewById(R.id.map_button_layout)).setVisibility(View.VISIBLE);
            this.showButton = (Button) findViewById(R.id.btn);
            this.showButton.setBackgroundResource(R.drawable.button_active_state);
            this.showButton.setEnabled(false);
            this.showButton.setVisibility(View.VISIBLE);
            this.closeButton = (Button) findViewById(R.id.btn_cancel);
            this.closeButton.setBackgroundResource(R.drawable.button_active_state);
            this.closeButton.setVisibility(View.VISIBLE);
            this.closeButton.setOnClickListener(this);
            this.returnResult = true;
            mapView.setMapBubbleListener(this);
        } else {
            // Extras present: hide the map buttons.
            final LinearLayout layout = (LinearLayout) findViewById(R.id.map_button_layout);
            layout.setVisibility(View.GONE);
            layout.findViewById(R.id.btn).setVisibility(View.GONE);
            layout.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
            this.returnResult = false;
        }
        final String trafficProvider = LiveServiceCategory.TRAFFIC.getProvider();

        final TextView providerView = (TextView) this.findViewById(R.id.map_key);
        // Attribution is shown only for a provider equal to "YANDEX" ignoring case. A Russian
        // default locale gets a dedicated string and other locales a formatted one naming the
        // provider; any other provider hides the view.
        if (trafficProvider == null || trafficProvider.equals("")) {
            providerView.setVisibility(View.GONE);
        } else {
            if (trafficProvider.toUpperCase().equals("YANDEX")) {
                if (Locale.getDefault().getLanguage().toUpperCase().equals("RU")) {
                    providerView.setVisibility(View.VISIBLE);
                    providerView.setText(getResources().getString(R.string.traffic_powered_by_garmin_yandex));
                } else {
                    providerView.setVisibility(View.VISIBLE);
                    providerView.setText(getString(R.string.traffic_powered_by, trafficProvider));
                }
            } else {
                providerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        // MENU_INFO is added only here and is never removed by onPrepareOptionsMenu, so it stays
        // for the activity's life.
        menu.add(Menu.NONE, MENU_INFO, Menu.NONE, R.string.menu_incidents);
        if (this.signsVisible) {
            menu.add(Menu.NONE, MENU_SIGNS_ON, Menu.NONE, R.string.menu_maps_signs_on);
            if (!hasIntentExtras) {
                if (this.clutterOption == MENU_CLUTTER_ON) {
                    menu.add(Menu.NONE, MENU_CLUTTER_ON, Menu.NONE, R.string.menu_map_clutter_on);
                } else {
                    menu.add(Menu.NONE, MENU_CLUTTER_OFF, Menu.NONE, R.string.menu_map_clutter_off);
                }
            }
        } else {
            menu.add(Menu.NONE, MENU_SIGNS_OFF_SHOWN, Menu.NONE, R.string.menu_maps_signs_off);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // MENU_SIGNS_ON is offered while signs are shown, so selecting it hides them. The refresh
        // makes getPlaces run again and return an empty list.
        if (item.getItemId() == MENU_SIGNS_ON) {
            PreferenceManager.getDefaultSharedPreferences(LiveTrafficMapActivity.this).edit()
                    .putBoolean(SIGNS_DISPLAY_KEY, false).apply();
            this.signsVisible = false;
            mapBuilder.refreshTiles();
        } else if (item.getItemId() == MENU_SIGNS_OFF_SHOWN) {
            PreferenceManager.getDefaultSharedPreferences(LiveTrafficMapActivity.this).edit()
                    .putBoolean(SIGNS_DISPLAY_KEY, true).apply();
            this.signsVisible = true;
            mapBuilder.refreshTiles();
        } else if (item.getItemId() == MENU_INFO) {
            // Without cached places this item does nothing. Otherwise the sorted places are passed
            // to the incident list as an array extra.
            if (IntentUtils.cachedPlaces != null) {
                final Intent intent = new Intent(this, LiveTrafficInfoActivity.class);
                final ArrayList<Place> list = IntentUtils.sortPlaces(IntentUtils.cachedPlaces);
                Place.putPlaceArrayExtra(intent, list.toArray(new Place[list.size()]));
                startActivity(intent);
            }
        } else {
            // Every id not matched above reaches the toggle. The refresh redraws with the new
            // thinning, and onPrepareOptionsMenu swaps the clutter item.
            toggleClutterOption(item.getItemId());
            mapBuilder.refreshTiles();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        // Removing all four items and re-adding from the current flags keeps one sign item and at
        // most one clutter item in the menu.
        menu.removeItem(MENU_CLUTTER_ON);
        menu.removeItem(MENU_CLUTTER_OFF);
        menu.removeItem(MENU_SIGNS_OFF_SHOWN);
        menu.removeItem(MENU_SIGNS_ON);
        if (this.signsVisible) {
            menu.add(Menu.NONE, MENU_SIGNS_ON, Menu.NONE, R.string.menu_maps_signs_on);
            if (!hasIntentExtras) {
                if (this.clutterOption == MENU_CLUTTER_ON) {
                    menu.add(Menu.NONE, MENU_CLUTTER_ON, Menu.NONE, R.string.menu_map_clutter_on);
                } else {
                    menu.add(Menu.NONE, MENU_CLUTTER_OFF, Menu.NONE, R.string.menu_map_clutter_off);
                }
            }
        } else {
            menu.add(Menu.NONE, MENU_SIGNS_OFF_SHOWN, Menu.NONE, R.string.menu_maps_signs_off);
        }
        return true;
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return this.selectedPlace;
    }

    @Override
    protected void onMoveSettled() {
        // Refreshing after each settled move makes getPlaces recompute for the new area.
        super.onMoveSettled();
        mapBuilder.refreshTiles();
    }

    @Override
    protected void setReferencePlace(final Place place) {
        super.setReferencePlace(place);
        // Non-traffic places go only to the base class and leave selectedPlace unchanged.
        if (place.getType() == Place.PlaceType.TRAFFIC) {
            mapBuilder.updateTraffic(place);
            final ImageButton t = (ImageButton) findViewById(R.id.label_text_view);
            t.setImageDrawable(PlaceTrafficData.getIconDrawable(this, place));
            this.selectedPlace = place;
        }
    }
}

/*
 * Shows a search bar above a place list fragment that the layout places at garmin_list_area, and
 * sends searches to that fragment from the button, the keyboard search action, or setSearchText.
 * When started with a Place in EXTRA_SEARCH_PLACE whose type is not one of the excluded
 * address-like types, onCreate puts the place's name in the input and searches for it at once.
 * Activity results are forwarded to the list fragment.
 */
package com.garmin.android.apps.phonelink.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.ui.fragments.PlaceListFragment;
import com.garmin.android.apps.phonelink.ui.fragments.FoursquareSearchFragment;
import com.garmin.android.obn.client.GarminActivity;
import com.garmin.android.obn.client.location.Place;

public class SocialFragmentActivity extends GarminActivity implements
        View.OnClickListener, TextView.OnEditorActionListener {
    public static final String EXTRA_SEARCH_PLACE = "foursquare.search.for.place";
    public static final String EXTRA_EXPRESS_CHECKIN = "foursquare.express.checkin";
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;
    public static final String EXTRA_NETWORK_TYPE = "network_type";

    /**
     * Fragment found in the layout at garmin_list_area; every search from this screen goes to it.
     */
    private FoursquareSearchFragment listFragment;
    private ImageButton searchButton;
    private EditText searchInput;

    /**
     * Hides the soft keyboard for the given window and runs the input text as a search on the list
     * fragment; no query is remembered between searches.
     */
    private void performSearch(IBinder binder) {
        String queryHint = searchInput.getText().toString();
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binder, 0);
        listFragment.search(queryHint);
    }

    @Override
    public void setSearchText(String query) {
        // A null or empty query is ignored; any other query is shown in the input and searched at
        // once.
        if (query != null && query.length() > 0) {
            searchInput.setText(query);
            performSearch(searchInput.getApplicationWindowToken());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that reach the activity are forwarded to the list fragment.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.garmin_list_area);
        f.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View view) {
        // The search button searches with the current input text; the voice button starts the
        // inherited voice search helper.
        switch (view.getId()) {
        case R.id.button:
            performSearch(view.getApplicationWindowToken());
            break;
        case R.id.voice_search:
            voiceSearchHelper.startVoiceSearch();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // A window feature has to be requested before content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.garmin_search_and_list_activity);

        searchButton = (ImageButton) findViewById(R.id.button);
        searchInput = (EditText) findViewById(R.id.input);
        searchButton.setOnClickListener(this);
        searchInput.setHint(R.string.search);
        searchInput.setOnEditorActionListener(this);

        voiceSearchHelper.setupVoiceButton(findViewById(R.id.voice_search), this);

        FrameLayout list = (FrameLayout)findViewById(R.id.garmin_list_area);
        list.setForegroundGravity(Gravity.CENTER | Gravity.FILL_HORIZONTAL);
        FragmentManager fm = getSupportFragmentManager();
        // The cast expects the layout to hold a PlaceListFragment at this id; the fragment is then
        // used through the FoursquareSearchFragment type.
        listFragment = (PlaceListFragment)fm.findFragmentById(R.id.garmin_list_area);
        Intent i = getIntent();
        Place place = (Place) i.getParcelableExtra(EXTRA_SEARCH_PLACE);
        if (place != null) {
            // Only named places are searched for right away
            Place.PlaceType type = place.getPlaceType();
            // Addresses, intersections, cities, coordinates and contacts are skipped. For any
            // other type, the name fills the input and is searched with searchPlace rather than
            // search.
            if (type != Place.PlaceType.ADDRESS && type != Place.PlaceType.INTERSECTION
                    && type != Place.PlaceType.CITY && type != Place.PlaceType.COORDINATE
                    && type != Place.PlaceType.CONTACT) {
                searchInput.setText(place.getName());
                listFragment.searchPlace(place.getName());
            }

        }
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a search and is consumed; any other action
        // returns false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch(view.getApplicationWindowToken());
            return true;
        }
        return false;
    }

}

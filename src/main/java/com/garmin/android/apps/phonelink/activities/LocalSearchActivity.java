/*
 * Searches for places near the device's last known location, taking a term typed into a text field
 * or spoken through speech recognition. createTask builds the query from the current location and
 * searchTerm, and onTaskSuccess turns the response into LocalSearchPlace rows in a sorted adapter.
 * Views are set up in onRestoreTaskState, where the term comes from the intent or from saved
 * state. Results and term are saved in onSaveInstanceState. Tapping a result opens location
 * details with a save action.
 */
package com.garmin.android.apps.phonelink.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.gcs.LocalSearchQuery;
import com.garmin.android.apps.phonelink.access.gcs.ProtoQuery;
import com.garmin.android.apps.phonelink.bussiness.adapters.PlainPlaceAdapter;
import com.garmin.android.apps.phonelink.model.LiveServiceCategory;
import com.garmin.android.apps.phonelink.model.LocalSearchPlace;
import com.garmin.android.apps.phonelink.util.AnalyticsLogger;
import com.garmin.android.apps.phonelink.util.ErrorHandler;
import com.garmin.android.apps.phonelink.util.IntentUtils;
import com.garmin.android.apps.phonelink.util.LocationHelper;
import com.garmin.android.obn.client.app.AbstractAsyncTaskActivity;
import com.garmin.android.obn.client.location.LocationPropagator;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.util.CallbackFuture;
import com.garmin.android.obn.client.widget.popups.MapBubblePopupView;
import com.garmin.proto.generated.LocalSearchProto.LocalSearchRecord;
import com.garmin.proto.generated.LocalSearchProto.LocalSearchResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Live local search screen.
 * 
 */
public class LocalSearchActivity extends AsyncLocationListActivity<LocalSearchResponse> implements
        AdapterView.OnItemClickListener, TextView.OnEditorActionListener, View.OnClickListener {

    /**
     * Bundle keys written in onSaveInstanceState and read back in onRestoreTaskState.
     */
    private static final String PARCELABLE_RESULTS_KEY = "parcelable_extra";
    private static final String THERMS_KEY             = "therms_extra";
    /**
     * Last converted response; saved as a parcelable list and null until a search succeeds.
     */
    private ArrayList<LocalSearchPlace> results;
    private PlainPlaceAdapter           resultsAdapter;
    private ListView                    resultsList;
    /**
     * Starts from the intent extra "local_search_therm", is replaced by saved state, and is
     * replaced again from the edit box when a search starts.
     */
    private String                      searchTerm;
    private EditText                    searchEdit;
    private ImageButton                 voiceButton;
    private Place                       currentLocation;
    /**
     * Set on each result tap before its details screen opens.
     */
    private Place                       chosenPlace;
    private TextView                    providerText;

    /**
     * Default constructor.
     */
    public LocalSearchActivity() {
        super(false);
        setCancellable(true);
        setErrorHandler(new ErrorHandler());
    }

    /**
     * Hides keyboard.
     */
    private void hideKeyboard() {
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With a focused view the keyboard is hidden through its window token; otherwise the
        // window's soft input mode is set to hidden.
        if (getWindow().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

    }

    /**
     * Start search.
     */
    private void startSearch() {
        this.searchTerm = this.searchEdit.getText().toString();
        this.hintView.setVisibility(View.GONE);
        String providerString = LiveServiceCategory.MOBILE_LOCAL_SEARCH.getProvider();
        if (providerString != null) this.providerText.setText(getResources().getString(R.string.local_search_powered_by, providerString));
        this.resultsList = requireListView();
        // Without a location fix only a toast appears and no search is started.
        if (LocationHelper.getLastKnownLocation(this) != null) {
            restartTask(true);
        } else {
            Toast.makeText(this, R.string.no_gps_signal, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onListItemSelected(final ListView l, final View v, final int position, final long id) {
    }

    @Override
    protected CallbackFuture<? extends LocalSearchResponse> createTask(final LocalSearchResponse prev) {
        LocalSearchQuery query = null;
        final Location lastKnownLocation = LocationHelper.getLastKnownLocation(this);
        // currentLocation is rebuilt from the latest fix on every task, so each query is centered
        // where the device is now.
        if (lastKnownLocation != null) {
            this.currentLocation = new Place(Place.PlaceType.COORDINATE, lastKnownLocation.getLatitude(),
                    lastKnownLocation.getLongitude());
            query = new LocalSearchQuery(this, this.currentLocation, this.searchTerm);
        }
        final ProtoQuery<LocalSearchResponse> task = new ProtoQuery<LocalSearchResponse>(this, query, true);
        return new CallbackFuture<LocalSearchResponse>(task, null);
    }

    @Override
    protected void onTaskSuccess(final LocalSearchResponse response) {

        // A null response shows the hint, hides the attribution and installs a fresh empty
        // adapter, which clears earlier results from the list.
        if (response != null) {
            this.results = toPlaceList(response);
            // The adapter is created once and reused; later searches only replace and re-sort its
            // items.
            if (this.resultsAdapter == null) {
                this.resultsAdapter = new PlainPlaceAdapter(this, new LocationPropagator(this));
                this.resultsList.setAdapter(this.resultsAdapter);
            }
            this.resultsAdapter.setItemsArray(this.results.toArray(new Place[this.results.size()]));
            this.resultsAdapter.sortItems();
            // The item click listener is registered only once a search returns at least one
            // result.
            if (this.results.size() == 0) {
                this.hintView.setVisibility(View.VISIBLE);
                this.providerText.setVisibility(View.GONE);
            } else {
                String providerString = LiveServiceCategory.MOBILE_LOCAL_SEARCH.getProvider();
                if (providerString != null) {
                    this.providerText.setVisibility(View.VISIBLE);
                    this.providerText.setText(getResources().getString(R.string.local_search_powered_by, providerString));
                }
                this.resultsList.setOnItemClickListener(this);
            }
        } else {
            this.hintView.setVisibility(View.VISIBLE);
            this.providerText.setVisibility(View.GONE);
            this.resultsAdapter = new PlainPlaceAdapter(this, new LocationPropagator(this));
            this.resultsList.setAdapter(this.resultsAdapter);
        }
    }

    /**
     * Converts the data response to list of places.
     * 
     * @param response
     *            to convert
     * @return list of places
     */
    protected ArrayList<LocalSearchPlace> toPlaceList(final LocalSearchResponse response) {
        final ArrayList<LocalSearchPlace> places = new ArrayList<LocalSearchPlace>();

        // One LocalSearchPlace per record, in response order.
        for (LocalSearchRecord place : response.getDataResponse().getRecordList()) {
            places.add(new LocalSearchPlace(place));
        }
        return places;
    }

    /**
     * Launch speech recognition activity.
     */
    public void launchVoiceSearch() {
        final Intent intent = IntentUtils.createSpeechRecognitionIntent(this);
        // Request code 1 is the one onActivityResult checks.
        this.startActivityForResult(intent, 1);
    }

    @Override
    protected void onRestoreTaskState(final Bundle savedInstanceState, final AbstractAsyncTaskActivity.TaskState taskState) {

        // The layout is set before super and before the lookups below, so the views exist when
        // they are found.
        setContentView(R.layout.local_search_layout);
        super.onRestoreTaskState(savedInstanceState, taskState);
        hideKeyboard();
        this.searchTerm = getIntent().getStringExtra("local_search_therm");
        this.providerText = (TextView) findViewById(R.id.provider_text);
        String providerString = LiveServiceCategory.MOBILE_LOCAL_SEARCH.getProvider();
        if (providerString != null) {
                this.providerText.setText(getResources().getString(R.string.local_search_powered_by, providerString));
        } 
        // setup output list
        this.resultsList = requireListView();
        // check location and perform check
        final Location lastKnownLocation = LocationHelper.getLastKnownLocation(this);
        // Saved state overrides the intent's term. The cast relies on results having been written
        // with putParcelableArrayList.
        if (savedInstanceState != null) {
            this.results = (ArrayList<LocalSearchPlace>) savedInstanceState.get(PARCELABLE_RESULTS_KEY);
            this.searchTerm = (String) savedInstanceState.get(THERMS_KEY);
        }
        if (lastKnownLocation != null) {
            // Only a fresh start searches right away; after recreation onResume restarts the
            // search if the list still has no adapter.
            if (savedInstanceState == null) {
                restartTask(true);
            }
        } else {
            Toast.makeText(this, R.string.no_gps_signal, Toast.LENGTH_SHORT).show();
        }
        // The hint serves as the list's empty view and stays hidden until a search comes back
        // empty.
        this.hintView = (TextView) findViewById(R.id.empty_list_hint);
        this.resultsList.setEmptyView(this.hintView);
        this.hintView.setVisibility(View.GONE);

        this.searchEdit = (EditText) findViewById(R.id.search_edit);

        this.searchEdit.setText(this.searchTerm);
        this.searchEdit.setOnEditorActionListener(this);

        this.voiceButton = (ImageButton) findViewById(R.id.local_search_speech_button);
        // The voice button is hidden when no activity handles ACTION_RECOGNIZE_SPEECH.
        final PackageManager pm = getPackageManager();
        final List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(
                RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        if (activities.size() == 0) {
            this.voiceButton.setVisibility(View.GONE);
        }
        this.voiceButton.setOnClickListener(this);
        AnalyticsLogger.logLocalSearch();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only a successful result for request 1 is used. The first recognized phrase becomes the
        // term and starts a search, and an empty match list does nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                final ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                if (matches.size() > 0) {
                    this.searchEdit.setText(matches.get(0));
                    this.searchEdit.requestFocus();
                    startSearch();
                }
            }
        }
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.local_search_speech_button) {
            launchVoiceSearch();
        }

    }

    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        // Both the search action and IME_NULL, sent by the Enter key, start a search. Returning
        // false leaves the event to default handling.
        if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_NULL)) {
            hideKeyboard();
            startSearch();
        }
        return false;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The details screen gets ACTION_SAVE bits and this activity's intent action.
        final MapBubblePopupView.MapBubbleAction action = MapBubblePopupView.MapBubbleAction.ACTION_SAVE;
        this.chosenPlace = this.resultsAdapter.getItem(position);
        restartTask(false);
        IntentUtils.startLocationDetailsForPlace(this.chosenPlace, this, getIntent().getAction(), 0, action.getBits());
    }

    @Override
    protected void onResume() {
        final Location lastKnownLocation = LocationHelper.getLastKnownLocation(this);
        if (lastKnownLocation != null) {
            // In this class only onTaskSuccess sets an adapter, so a missing adapter means no
            // result has arrived yet and the search is rerun.
            if (requireListView().getAdapter() == null) {
                restartTask(true);
            }
        } else {
            Toast.makeText(this, R.string.no_gps_signal, Toast.LENGTH_SHORT).show();
        }
        hideKeyboard();
        // searchEdit is null until onRestoreTaskState has run; the stored term is put back into
        // the box on every resume.
        if (this.searchEdit != null && this.searchTerm != null) {
            this.searchEdit.setText(this.searchTerm);
        }
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        // results may still be null here if no search has succeeded.
        outState.putParcelableArrayList(PARCELABLE_RESULTS_KEY, this.results);
        outState.putString(THERMS_KEY, this.searchTerm);
        super.onSaveInstanceState(outState);
    }

    /**
     * Unlike the public constructor, this one calls setFinishOnCancel(false) instead of
     * setCancellable(true).
     */
    protected LocalSearchActivity(final boolean flag) {
        super(false);
        setFinishOnCancel(false);
        setErrorHandler(new ErrorHandler());
    }
}

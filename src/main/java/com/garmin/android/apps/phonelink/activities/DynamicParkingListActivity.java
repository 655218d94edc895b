/*
 * Lists parking places near a point, lets the user page through them and opens their details.
 * onResume starts the first load once the device reports a location. createTask builds a paged
 * query from the place extra or the device location, and onTaskSuccess fills the PoiAdapter and
 * shows a footer row while the result reports overflow. Tapping that footer runs the task again
 * with the previous result, so the next query starts after the places already held. Row taps and
 * the navigate button both copy the adapter's items into an array and open the place details
 * screen with request code 11.
 */
package com.garmin.android.apps.phonelink.activities;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.gcs.DynamicParkingQuery;
import com.garmin.android.apps.phonelink.access.gcs.ProtoQuery;
import com.garmin.android.apps.phonelink.bussiness.adapters.PoiAdapter;
import com.garmin.android.apps.phonelink.bussiness.adapters.TemplateListAdapter;
import com.garmin.android.apps.phonelink.util.AnalyticsLogger;
import com.garmin.android.apps.phonelink.util.ErrorHandler;
import com.garmin.android.apps.phonelink.util.IntentUtils;
import com.garmin.android.apps.phonelink.util.LocationHelper;
import com.garmin.android.obn.client.app.AbstractAsyncTaskActivity;
import com.garmin.android.obn.client.garminonline.query.cld.PlaceResults;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.util.CallbackFuture;

import java.util.ArrayList;

public class DynamicParkingListActivity extends AsyncLocationListActivity<PlaceResults> implements View.OnClickListener {

    //region Static Fields
    private static final String TAG = "DynamicParkingListActivity";

    private static final int RESULT_OK_CODE = 1;
    /**
     * Request code passed to both details launches in launchParkingAction.
     */
    private static final int REQUEST_PARKING_ACTION = 11;

    //endregion

    //region Private Fields
    private TextView footerView;
    /**
     * Centre for the query, read from the launching intent in onRestoreTaskState; when null,
     * createTask uses the device's last known location.
     */
    private Place place;
    private Button leftButton;
    private Button navigateButton;

    //endregion

    //region Public Constructors

    public DynamicParkingListActivity() {
        super(true);
        super.setProgressSuppressed(true);
        setCancellable(true);
        setErrorHandler(new ErrorHandler());
    }
    //endregion

    //region Private Methods
    private void launchParkingAction(int position, boolean navigate)
    {
        // Does nothing when no adapter is bound yet, which is the case until the first successful
        // result creates one.
        TemplateListAdapter adapter2 = (PoiAdapter) currentAdapter();
        if (adapter2 != null) {
            ArrayList items = adapter2.getItems();
            int size = items.size();
            // The details screen receives the whole list plus the tapped index, so the array keeps
            // the adapter's order; tapping the third row, for example, passes position 2 along
            // with every item.
            Place[] array = new Place[size];
            for (int i = 0; i < size; i++) {
                array[i] = (Place) items.get(i);
            }
            // navigate selects the details variant with bottom buttons; row taps open it with
            // actions disabled.
            if(navigate){
                IntentUtils.startPlaceDetailsWithBottomButtons(array, position, this, getIntent().getAction(), REQUEST_PARKING_ACTION, 0);
            }
            else {
                IntentUtils.startPlaceDetailsWithDisabledActions(array, position, this, getIntent().getAction(), REQUEST_PARKING_ACTION, 0);
            }

        }
    }
    //endregion

    //region List Handling

    @Override
    protected void onListItemSelected(ListView ls, View v, int position, long id) {
        TextView textView = this.footerView;
        // The footer comes through the same click callback as the items. It is recognised by its
        // view id, which onTaskSuccess sets to 1, and any other row opens its details.
        if ((textView == null || v.getId() != textView.getId())) {
            launchParkingAction(position, false);
        }
        else{
            // Footer clicked: run the task again to fetch more results
            startTaskDetached();
        }
    }

    @Override
    protected CallbackFuture<PlaceResults> createTask(PlaceResults previousResult) {
        DynamicParkingQuery queryRunner;
        // Coordinates are chosen in this order: the place extra, then the last known location,
        // then 0,0 when neither exists.
        if(this.place != null) {
            queryRunner = new DynamicParkingQuery(this, place.getLatitude(), place.getLongitude());
        } else {
            Location location = LocationHelper.getLastKnownLocation(this);
            if(location != null) {
                queryRunner = new DynamicParkingQuery(this, location.getLatitude(), location.getLongitude());
            }
            else{
                queryRunner = new DynamicParkingQuery(this, 0, 0);
            }
        }
        int i = 0;
        // Paging: the next query starts after the places already received, so a previous result
        // holding 20 places gives start record 20, and that previous result is handed to the query
        // as well.
        if (previousResult != null) {
            i = previousResult.getPlaceCount();
            queryRunner.setPreviousResult(previousResult);
        }
        queryRunner.setStartRecord(i);
        ProtoQuery protoQuery = new ProtoQuery<>(this, queryRunner, true);
        return new CallbackFuture<>(protoQuery, null);
    }

    @Override
    protected void onTaskSuccess(PlaceResults resultSet) {
        PoiAdapter adapter = (PoiAdapter) currentAdapter();
        // A null result, or one reporting no more results, shows the no-result message and returns
        // before the list, footer or adapter are touched.
        if (resultSet == null || !resultSet.hasMoreResults()) {
            TextView textView = this.hintView;
            if (textView == null) {
                this.hintView = (TextView) findViewById(R.id.list_message_field);
            }
            this.hintView.setText(R.string.no_result);
            this.hintView.setVisibility(View.VISIBLE);
            return;
        }
        ListView ls = requireListView();
        // With overflow the footer is built only once and given id 1 so onListItemSelected can
        // tell it apart from rows. It is added only when the list has no footer yet, so repeated
        // pages never stack footers.
        if (resultSet.isResultsOverflow()) {
            if (this.footerView == null) {
                LayoutInflater from = LayoutInflater.from(this);
                this.footerView = (TextView) from.inflate(R.layout.progressive_list_footer, null);
                this.footerView.setId(1);
                this.footerView.setText(getText(R.string.see_more_results));
            }
            int footerViewsCount = ls.getFooterViewsCount();
            if (footerViewsCount == 0) {
                ls.addFooterView(this.footerView, null, true);
            }
        } else if (ls.getFooterViewsCount() == 1) {
            ls.removeFooterView(this.footerView);
        }
        if (adapter != null) {
            // The adapter's items are replaced with this result's places, not appended to.
            adapter.setItems(resultSet.getPlaces());
        } else {
            // On the first result the adapter is created and bound here, after which
            // launchParkingAction and onResume see it.
            TemplateListAdapter<Place> adapter2 = new PoiAdapter(this, locationPropagator);
            bindAdapter(adapter2);
            adapter2.setItems(resultSet.getPlaces());
        }
        TextView textView2 = this.hintView;
        if (textView2 != null) {
            textView2.setVisibility(View.GONE);
        }
    }


    //endregion

    //region Lifecycle Methods

    @Override
    protected void onRestoreTaskState(Bundle savedInstanceState, AbstractAsyncTaskActivity.TaskState taskState) {
        // The layout is set first so the button lookups below find their views.
        setContentView(R.layout.dynamic_parking_list_screen);
        super.onRestoreTaskState(savedInstanceState, taskState);
        // This may be null, in which case createTask falls back to the device location.
        this.place = Place.getPlaceExtra(getIntent());
        leftButton = (Button) findViewById(R.id.button1);
        // The left button stays disabled; only the navigate button gets a click listener.
        leftButton.setEnabled(false);
        leftButton.setBackgroundResource(R.drawable.common_transparent_button);
        navigateButton = (Button) findViewById(R.id.button2);
        navigateButton.setOnClickListener(this);
        navigateButton.setBackgroundResource(R.drawable.common_transparent_button);
        AnalyticsLogger.logParking();
    }

    //endregion

    //region Overridden Methods


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == navigateButton.getId()) {
            // Navigate always opens the details at the first item of the list.
            launchParkingAction(0, true);
        }
    }

    @Override
    protected void onResume() {
        // Start loading once a location is available
        Location loc = LocationHelper.getLastKnownLocation(this);
        if(loc != null) {
            ListView ls = requireListView();
            // Loads only when no adapter is bound, so returning from the details screen keeps the
            // current list instead of restarting the query.
            if(ls.getAdapter() == null) {
                restartTask(true);
            }
        } else {
            // Without a device location nothing is loaded, even when a place extra is set.
            Toast.makeText(this, R.string.no_gps, Toast.LENGTH_SHORT).show();
        }
        super.onResume();
    }
    //endregion


}

/*
 * Parking list variant that builds its paged query with TwForwardingParkingQuery and keeps its own
 * footer row. Row taps, the navigate button and onResume come from DynamicParkingListActivity. Its
 * createTask takes coordinates from place2 or the Garmin location manager, and its onTaskSuccess
 * shows the no-result message only for a null result.
 */
package com.garmin.android.apps.phonelink.activities;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.gcs.ProtoQuery;
import com.garmin.android.apps.phonelink.access.gcs.TwForwardingParkingQuery;
import com.garmin.android.apps.phonelink.bussiness.adapters.PoiAdapter;
import com.garmin.android.apps.phonelink.bussiness.adapters.TemplateListAdapter;
import com.garmin.android.obn.client.GarminMobileApplication;
import com.garmin.android.obn.client.garminonline.query.cld.PlaceResults;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.util.CallbackFuture;

public class DynamicParkingListTwActivity extends DynamicParkingListActivity {
    //region Static Fields
    private static final String TAG = "DynamicParkingListTwActivity";

    private static final int RESULT_OK_CODE2 = 1;
    private static final int REQUEST_PARKING_ACTION2 = 11;

    //endregion

    //region Private Fields
    private Place place2;
    private TextView footerView2;

    //endregion

    //region List Handling
    @Override
    protected CallbackFuture<PlaceResults> createTask(PlaceResults placeResults) {
        TwForwardingParkingQuery twForwardingParkingQuery;
        // When place2 is unset, the location manager's last location is used. A freshly
        // constructed Location has latitude and longitude 0, so a missing fix queries at 0,0.
        if(this.place2 != null) {
            twForwardingParkingQuery = new TwForwardingParkingQuery(this, place2.getLatitude(), place2.getLongitude());
        }
        else{
            Location location = GarminMobileApplication.getGarminLocationManager().getLastLocation();
            if(location == null){
                location = new Location("");
            }
            twForwardingParkingQuery = new TwForwardingParkingQuery(this, location.getLatitude(), location.getLongitude());
        }
        int iStartRecord = 0;
        // Same paging as the parent: the start record equals the number of places already
        // received, so 15 earlier places give start record 15.
        if(placeResults != null) {
            iStartRecord = placeResults.getPlaceCount();
            twForwardingParkingQuery.setPreviousResult(placeResults);
        }
        twForwardingParkingQuery.setStartRecord(iStartRecord);
        ProtoQuery protoQuery = new ProtoQuery<>(this, twForwardingParkingQuery, true);
        return new CallbackFuture<>(protoQuery, null);
    }

    @Override
    protected void onTaskSuccess(PlaceResults resultSet) {
        PoiAdapter adapter = (PoiAdapter)currentAdapter();
        ListView ls;
        // Only a null result shows the message; unlike the parent, a result with no more results
        // still fills the list.
        if(resultSet == null) {
            if(hintView == null) {
                hintView = (TextView) findViewById(R.id.list_message_field);
            }
            hintView.setText(R.string.no_result);
            hintView.setVisibility(View.VISIBLE);
        }
        else {
            ls = requireListView();
            if(resultSet.isResultsOverflow()) {
                if(footerView2 == null) {
                    LayoutInflater from = LayoutInflater.from(this);
                    footerView2 = (TextView)from.inflate(R.layout.progressive_list_footer, null);
                    // RESULT_OK_CODE2 is 1, the same id the parent gives its footer.
                    footerView2.setId(RESULT_OK_CODE2);
                    footerView2.setText(getText(R.string.see_more_results));
                }
                int footerViewsCount = ls.getFooterViewsCount();
                // The footer is added only when the list has none, so a second overflowing page
                // does not add another.
                if(footerViewsCount == 0) {
                    ls.addFooterView(footerView2, null, true);
                }
            }
            else if(ls.getFooterViewsCount() == 1) {
                // Without overflow an existing footer is removed, so no further page can be
                // requested.
                ls.removeFooterView(footerView2);
            }
            // Replaces the adapter's items with this result's places; on the first result a new
            // adapter is created and bound instead.
            if(adapter != null) {
                adapter.setItems(resultSet.getPlaces());
            }
            else {
                TemplateListAdapter<Place> adapter2 = new PoiAdapter(this, locationPropagator);
                bindAdapter(adapter2);
                adapter2.setItems(resultSet.getPlaces());
            }
            if(hintView != null) {
                hintView.setVisibility(View.GONE);
            }
        }
    }

    //endregion


}

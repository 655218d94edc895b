/*
 * Lists safety cameras near a search place from the intent, or otherwise near the last known
 * location. It lets the user open one camera's details, or an alert view covering all listed
 * cameras. createTask builds the query; onTaskSuccess takes a PlaceResults, fills or creates a
 * RegionPlaceAdapter, and manages a more-results footer and the hint text. onRestoreTaskState sets
 * up the layout and buttons, and onResume starts the query only when a location is known and no
 * adapter is bound yet.
 */
package com.garmin.android.apps.phonelink.activities;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.gcs.ProtoQuery;
import com.garmin.android.apps.phonelink.access.gcs.SafetyCameraDelegate;
import com.garmin.android.apps.phonelink.bussiness.adapters.RegionPlaceAdapter;
import com.garmin.android.apps.phonelink.bussiness.adapters.TemplateListAdapter;
import com.garmin.android.apps.phonelink.model.SafetyCamera;
import com.garmin.android.apps.phonelink.util.ErrorHandler;
import com.garmin.android.apps.phonelink.util.IntentUtils;
import com.garmin.android.apps.phonelink.util.LocationHelper;
import com.garmin.android.apps.phonelink.util.Polygon;
import com.garmin.android.obn.client.app.AbstractAsyncTaskActivity;
import com.garmin.android.obn.client.garminonline.query.cld.PlaceResults;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.util.CallbackFuture;
import com.garmin.android.obn.client.widget.popups.MapBubblePopupView;

import java.util.ArrayList;

public class SafetyCamerasListActivity
    extends AsyncLocationListActivity<PlaceResults>
    implements View.OnClickListener
{
    @SuppressWarnings("unused")
    private static final String TAG = "SafetyCamerasListActivity";

    private static final int MODE_LIST = 1;

    private static final int REQUEST_CODE = 12;

    private TextView footerView;

    private Place searchPlace;

    private Button alertButton;

    private Button navButton;

    /**
     * Passes true to the base constructor, makes the task cancellable and installs an
     * ErrorHandler.
     */
    public SafetyCamerasListActivity()
    {
        super(true);

        setCancellable(true);
        setErrorHandler(new ErrorHandler());
    }

    /**
     * Copies every listed item into a SafetyCamera array and opens place details with bottom
     * buttons, starting at index location, with request code 12. Items must be SafetyCamera
     * instances or the cast throws ClassCastException. With no adapter bound yet, nothing happens.
     */
    private void alertForCameras(int location) 
    {
        RegionPlaceAdapter adapter = (RegionPlaceAdapter) currentAdapter();

        if (adapter != null)
        {
            ArrayList places = adapter.getItems();
            SafetyCamera[] loc = new SafetyCamera[places.size()];

            for (int i = 0; i < loc.length; i++)
            {
                loc[i] = (SafetyCamera) places.get(i);
            }

            IntentUtils.startPlaceDetailsWithBottomButtons(loc, location, this, getIntent().getAction(), REQUEST_CODE, 0);
        }
    }

    @Override
    protected void onListItemSelected
        (final ListView list, final View view, final int pos, final long id)
    {
        SafetyCamera place = (SafetyCamera) currentAdapter().getItem(pos);

        // A camera inside the France polygon opens no details; a long toast names the restriction
        // instead.
        if (Polygon.forRegion(Polygon.PolygonRegion.FRANCE).containsPlace(place))
        {
            Toast.makeText(this, R.string.safetycam_illegal_feature_in_france,
                    Toast.LENGTH_LONG).show();
        }
        else
        {
            // Combines the details and go action bits into one mask, which goes to the details
            // screen together with request code 12.
            int hideButtons = MapBubblePopupView.MapBubbleAction.ACTION_DETAILS.getBits()
                    | MapBubblePopupView.MapBubbleAction.ACTION_GO.getBits();
            IntentUtils.startLocationDetailsForPlace(place, this, getIntent().getAction(),
                    REQUEST_CODE, hideButtons);
        }
    }

    @Override
    protected CallbackFuture<PlaceResults> createTask(PlaceResults toDeliver)
    {
        // The query point is the intent's search place when present, otherwise the last known
        // location. With neither, delegate stays null and is passed to ProtoQuery as it is.
        SafetyCameraDelegate delegate = null;
        
        if (searchPlace != null)
        {
            delegate =
                new SafetyCameraDelegate(this, searchPlace.getLatitude(), searchPlace.getLongitude());
        }
        else
        {
            Location location = LocationHelper.getLastKnownLocation(this);

            if (location != null)
            {
                delegate =
                    new SafetyCameraDelegate(this, location.getLatitude(), location.getLongitude());
            }
            else
            {
                return new CallbackFuture<PlaceResults>(new ProtoQuery<PlaceResults>(this, delegate, true), null);
            }
        }

        return new CallbackFuture<PlaceResults>(new ProtoQuery<PlaceResults>(this, delegate, true), null);
    }

    @Override
    protected void onTaskSuccess(PlaceResults result)
    {
        @SuppressWarnings("unchecked")
        RegionPlaceAdapter adapter = (RegionPlaceAdapter) currentAdapter();

        // Results are shown only when the result exists and reports more results; otherwise the
        // hint shows the no-camera message.
        if(result != null && result.hasMoreResults())
        {
            ListView listView = requireListView();
            
            // On overflow, the more-results footer is added at most once; it is created on first
            // need and then reused. Without overflow, an existing single footer is removed.
            if(result.isResultsOverflow())
            {
                if(footerView == null)
                {
                    footerView = (TextView) LayoutInflater.from(this).inflate(R.layout.footer_view, null);
                    footerView.setId(1);
                    footerView.setText(getText(R.string.results_more));
                }
                
                if (listView.getFooterViewsCount() == 0)
                {
                    listView.addFooterView(footerView, null, true);
                }
            }
            else if(listView.getFooterViewsCount() == 1)
            {
                listView.removeFooterView(footerView);
            }
            
            // An existing adapter is refilled; on the first result a RegionPlaceAdapter is created
            // and bound.
            if (adapter != null)
            {
                adapter.setItems(result.getPlaces());
            }
            else
            {
                TemplateListAdapter<Place> newAdapter = new RegionPlaceAdapter(this, locationPropagator);
                bindAdapter(newAdapter);
                newAdapter.setItems(result.getPlaces());
            }

            if (hintView != null)
            {
                hintView.setVisibility(View.GONE);
            }
        }
        else
        {
            hintView.setText(R.string.safetycam_no_camera_text);
            hintView.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    protected void onRestoreTaskState
        (Bundle savedInstanceState, AbstractAsyncTaskActivity.TaskState restored)
    {
        // The layout is inflated before the base class restores task state. The intent's search
        // place is read here so createTask can use it.
        setContentView(R.layout.browse_list_screen);
        super.onRestoreTaskState(savedInstanceState, restored);

        searchPlace = Place.getPlaceExtra(getIntent());

        navButton = (Button) findViewById(R.id.detail_routeToButton);
        // The route button is disabled; only the alert button gets a click listener.
        navButton.setEnabled(false);
        navButton.setBackgroundResource(R.drawable.location_ripple);

        alertButton = (Button) findViewById(R.id.detail_alertButton);
        alertButton.setOnClickListener(this);
        alertButton.setBackgroundResource(R.drawable.location_ripple);
    }

    @Override
    public void onClick(View view)
    {
        // The alert button opens the alert view for all listed cameras, starting at index 0.
        if (view.getId() == alertButton.getId())
        {
            alertForCameras(0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // The string resource id doubles as the menu item id; onOptionsItemSelected matches it to
        // open the camera type legend.
        menu.add(Menu.NONE, R.string.safety_camera_info, Menu.NONE, R.string.safety_camera_info);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.string.safety_camera_info)
        {
            startActivity(new Intent(this, SafetyCameraInfoActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume()
    {
        // The query restarts only when the device has a last known location and the list has no
        // adapter, so returning to this screen keeps earlier results. The check uses the device
        // location even when a search place was given.
        if (LocationHelper.getLastKnownLocation(this) != null)
        {
            if(requireListView().getAdapter() == null)
                restartTask(true);
        }
        else
        {
            Toast.makeText(this, R.string.message_location_tracking_disabled, Toast.LENGTH_SHORT).show();
        }

        super.onResume();
    }
}

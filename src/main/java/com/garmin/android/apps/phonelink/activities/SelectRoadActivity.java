/*
 * Fetches traffic cameras around the last known location, groups them by street and lists the
 * street names. onRestoreTaskState sets the layout and captures the list view. onResume then
 * restarts the task while the list has no adapter yet. createTask builds a coordinate Place and
 * wraps a TrafficCameraDelegate in a ProtoQuery. onTaskSuccess turns the response metadata into
 * sorted TrafficCamera objects, groups them and fills the list. Tapping a street stores that
 * street's cameras in ObjectStore under the street name and opens CamerasListActivity with the
 * same name as an extra.
 */
package com.garmin.android.apps.phonelink.activities;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.gcs.ProtoQuery;
import com.garmin.android.apps.phonelink.access.gcs.TrafficCameraDelegate;
import com.garmin.android.apps.phonelink.model.ObjectStore;
import com.garmin.android.apps.phonelink.model.TrafficCamera;
import com.garmin.android.apps.phonelink.model.TrafficCameraResponse;
import com.garmin.android.apps.phonelink.util.ErrorHandler;
import com.garmin.android.apps.phonelink.util.LocationHelper;
import com.garmin.android.obn.client.app.AbstractAsyncTaskActivity;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.util.CallbackFuture;
import com.garmin.proto.generated.TrafficCameraProto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Loads traffic cameras near the current location and lists the roads
 * on which the cameras were installed.
 */
public class SelectRoadActivity extends AsyncLocationListActivity<TrafficCameraProto.TrafficCameraResponse>
{

	public final static String SELECTED_ROAD_EXTRA = "selected_road";

	/**
	 * Wrapped copy of the last non-null server response, replaced on every successful result.
	 */
	private TrafficCameraResponse cameraResult;
	private ArrayAdapter<String> adapter;
	/**
	 * Insertion order is kept, so streets appear in the order their first camera appears in the
	 * sorted camera list.
	 */
	public LinkedHashMap<String, ArrayList<TrafficCamera>> camerasByRoad;
	/**
	 * Coordinate place built from the last known location each time a task is created.
	 */
	private Place place;
	private ArrayList<TrafficCamera> cameras;
	private ListView roadListView;

	public SelectRoadActivity()
	{
		super(true);
		setCancellable(true);
		setErrorHandler(new ErrorHandler());

	}

	/**
	 * Groups the cameras by their street placement; cameras without one go under the "other" entry
	 */
	private void groupCamerasByRoad()
	{
		camerasByRoad = new LinkedHashMap<String, ArrayList<TrafficCamera>>();
		for (TrafficCamera camera : cameras)
		{
			// Example: placements "A", "", "A", null give the keys "A" and then the "other"
			// string, with two cameras under each.
			if (!camerasByRoad.containsKey(camera.getStreetPlacement()))
			{
				if (camera.getStreetPlacement() != null && camera.getStreetPlacement().length() > 0)
				{
					camerasByRoad.put(camera.getStreetPlacement(), new ArrayList<TrafficCamera>());
				}
				else
				{
					// Null and empty placements share this single "other" entry, which is created
					// only on the first such camera.
					if (!camerasByRoad.containsKey(getResources().getString(R.string.pl_camera_other)))
					{
						camerasByRoad.put(getResources().getString(R.string.pl_camera_other), new ArrayList<TrafficCamera>());
					}
				}
			}
			// The same null-or-empty test as above picks the key, so the list fetched here always
			// exists by this point.
			if (camera.getStreetPlacement() != null && camera.getStreetPlacement().length() > 0)
			{
				camerasByRoad.get(camera.getStreetPlacement()).add(camera);
			}
			else
			{
				camerasByRoad.get(getResources().getString(R.string.pl_camera_other)).add(camera);
			}
		}
	}

	//Start Activity, that shows camera list.
	@Override
	protected void onListItemSelected(ListView l, View v, int position, long id)
	{
		Intent i = new Intent(this, CamerasListActivity.class);
		// The row text is one of the map keys, because the adapter was built from camerasByRoad's
		// key set.
		String rn = ((TextView) v).getText().toString();
		ArrayList<TrafficCamera> list = camerasByRoad.get(rn);
		// The camera list travels through ObjectStore rather than the intent; the extra carries
		// the same name that is used as the store key.
		ObjectStore.put(rn, list);
		i.putExtra(SELECTED_ROAD_EXTRA, rn);
		startActivity(i);
	}

	// Make delegate for querying server
	@Override
	protected CallbackFuture<? extends TrafficCameraProto.TrafficCameraResponse> createTask(TrafficCameraProto.TrafficCameraResponse data)
	{
		// onResume only restarts the task when this location is non-null.
		Location currentLocation = LocationHelper.getLastKnownLocation(this);
		place = new Place(Place.PlaceType.COORDINATE, currentLocation.getLatitude(), currentLocation.getLongitude());
		TrafficCameraDelegate delegate = new TrafficCameraDelegate(this, place.getLatitude(), place.getLongitude());

		ProtoQuery query = new ProtoQuery<>(this, delegate, true);

		return new CallbackFuture<>(query, null);
	}

	// Shows the roads from the response in the list view
	@Override
	protected void onTaskSuccess(TrafficCameraProto.TrafficCameraResponse response)
	{
		// A null response leaves the list untouched and shows the locate-error hint instead.
		if (response != null)
		{
			List<TrafficCameraProto.CameraMetaData> list = response.getMetadataResponse().getCameraMetaDataList();
			cameras = new ArrayList<TrafficCamera>();
			for (TrafficCameraProto.CameraMetaData cameraMetaData : list)
			{
				TrafficCamera camera = new TrafficCamera(cameraMetaData);
				// The provider id sits on the metadata response, not on each camera entry, so it
				// is copied to every camera.
				camera.setProviderId(response.getMetadataResponse().getProviderId());
				cameras.add(camera);
			}
			// Sorting before grouping fixes both the order of cameras within each street and the
			// order of the streets themselves.
			Collections.sort(cameras, new Place.DistanceComparator(null));

			groupCamerasByRoad();

			adapter = new ArrayAdapter<String>(this, R.layout.store_locator_list_item, 
				camerasByRoad.keySet().toArray(new String[camerasByRoad.keySet().size()]));
			roadListView.setAdapter(adapter);
			// With no cameras at all, the hint text becomes the list's empty view.
			if (adapter.getCount() == 0)
			{
				hintView.setText(getResources().getString(R.string.pl_no_local_cameras));
				hintView.setVisibility(View.VISIBLE);
				roadListView.setEmptyView(hintView);
			}
			cameraResult = new TrafficCameraResponse(response);
		}
		else
		{
			hintView.setVisibility(View.VISIBLE);
			hintView.setText(getResources().getString(R.string.pl_locate_error));
		}
	}

	@Override
	protected void onRestoreTaskState(Bundle data, AbstractAsyncTaskActivity.TaskState taskState)
	{
		super.onRestoreTaskState(data, taskState);
		// The title and layout are set here rather than in onCreate.
		setTitle(R.string.pl_red_light_cameras);
		setContentView(R.layout.cameras_select_road);
		// onTaskSuccess relies on this field, so the content view must be set before a result
		// arrives.
		roadListView = requireListView();
	}

	@Override
	protected void onResume()
	{
		if (LocationHelper.getLastKnownLocation(this) != null)
		{
			// The task is restarted only while no adapter is set, so coming back from the camera
			// list does not reload the data.
			if (requireListView().getAdapter() == null)
				restartTask(true);
		}
		else
		{
			// Without a location no task starts, and the list keeps whatever it showed before.
			Toast.makeText(this, R.string.pl_record_route_error_location_not_found, Toast.LENGTH_SHORT).show();
		}
		super.onResume();
	}
}

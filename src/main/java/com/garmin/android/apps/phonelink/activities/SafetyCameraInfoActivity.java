/*
 * Shows a read-only legend of safety camera types. For each of the eight type codes, SafetyCamera
 * resolves a name and an icon resource for the region of the last known location, and the pairs
 * fill a list whose rows cannot be selected. Without a last known location the list stays empty.
 */
package com.garmin.android.apps.phonelink.activities;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.model.SafetyCamera;
import com.garmin.android.apps.phonelink.util.LocationHelper;
import com.garmin.android.obn.client.GarminActivity;
import com.garmin.android.obn.client.location.Place;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SafetyCameraInfoActivity extends GarminActivity
{
    private static final String KEY_NAME = "name";
    private static final String KEY_IMAGE = "image";
    
    /**
     * Type codes passed to the SafetyCamera resolvers; each one gives one legend row.
     */
    public static final int[] CAMERA_TYPES = new int[] {
        0,
        1,
        2,
        3,
        4,
        5,
        6,
        7
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.safety_camera_info_screen);
        ListView list = (ListView) findViewById(R.id.list);
        TextView title = (TextView) findViewById(R.id.header);
        title.setText(R.string.menu_safetycam_info);

        List<Map<String, String>> data = new ArrayList<Map<String, String>>();
        Location currentLocation = LocationHelper.getLastKnownLocation(this);

        if (currentLocation != null)
        {
            // The region-dependent resolvers take a Place, so the device location is wrapped as a
            // coordinate place.
            Place location = new Place(currentLocation, Place.PlaceType.COORDINATE);
            
            for (int i=0; i < CAMERA_TYPES.length; i++)
            {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put(KEY_NAME, getResources().getString(SafetyCamera.resolveTypeNameResId(CAMERA_TYPES[i], location)));
                // The icon is stored as the decimal resource id. SimpleAdapter parses a numeric
                // string bound to an ImageView and sets it as an image resource.
                item.put(KEY_IMAGE, Integer.toString(SafetyCamera.resolveTypeIconResId(CAMERA_TYPES[i], location)));
    
                data.add(item);
            }
        }

        list.setAdapter(new NonSelectableAdapter(
                this, 
                data, 
                R.layout.safetycam_item, 
                new String[] {KEY_NAME, KEY_IMAGE},
                new int[] {R.id.entry_name, R.id.entry_image}));
    }
    
    /**
     * Reports every row as disabled, so rows do not respond to taps or selection.
     */
    private class NonSelectableAdapter extends SimpleAdapter
    {
        public NonSelectableAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to)
        {
          super(context, data, resource, from, to);
        }
        
      @Override
      public boolean isEnabled(int position)
      {
          return false;
      }
    }
}

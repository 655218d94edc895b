/*
 * Reverse-geocodes a Location into an Address on an AsyncTask background thread; the lookup is
 * also callable directly.
 */
package com.garmin.android.apps.phonelink.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;

import java.util.List;
import java.util.Locale;

public class ReverseGeocoderTask extends AsyncTask<Location, Void, Address>
{
   private static final String TAG = "ReverseGeocoderTask";
   private final Context context;

   public ReverseGeocoderTask(Context context)
   {
      this.context = context;
   }

   /**
     * Use the geocoder to return address information for a location.
     *
     * @param context
     * @param locations
     *
     * @return the first address that was resolved
     */

    public static Address reverseGeocode(Context context, Location... locations)
    {
       // Only the first location is used, so at least one must be passed.
       Location location = locations[0];
       Geocoder geocoder = new Geocoder(context, Locale.getDefault());
       Address address = null;
 
       try {
          // Asks the platform Geocoder for at most one result; an empty list or any exception
          // leaves the returned address null.
          List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
          if (addresses.size() > 0) {
             address = addresses.get(0);
          }
       } catch (Exception e) {
          String message = e.getMessage();
       }

       return address;
   }

   @Override
   protected Address doInBackground(Location... locations)
   {
      return reverseGeocode(context, locations);
   }
}

/*
 * Lists saved favorite locations with a name, an address line, and distance and bearing from the
 * phone's position. updateCurrentLocation captures the last known position, and bindHolder reads
 * it, so it must be called before rows are bound if the distance view is to be filled. Each row
 * shows the address as plain text when there is one, and formatted coordinates otherwise.
 */
package com.garmin.android.apps.phonelink.bussiness.adapters;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.model.FavoriteLocation;
import com.garmin.android.apps.phonelink.util.HtmlStringUtils;
import com.garmin.android.apps.phonelink.util.LocationHelper;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.util.text.CoordinatesFormatter;
import com.garmin.android.obn.client.widget.DistanceBearingView;

public class PndLocationAdapter extends TemplateListAdapter<FavoriteLocation>
{
  private static final String TAG = "PndLocationAdapter";
  /**
   * Stays null until updateCurrentLocation finds a position; while it is null, bindHolder skips
   * the distance and bearing view.
   */
  private Location currentLocation = null;

  public PndLocationAdapter(Context context)
  {
    super(context, R.layout.location_summary);
  }

  /**
   * Converts the favorite's latitude and longitude with Double.valueOf into a Location. Any
   * exception during the conversion yields null, which makes bindHolder skip the distance view.
   */
  protected static Location toLocation(FavoriteLocation paramFavoriteLocation)
  {
    try
    {
      double d1 = Double.valueOf(paramFavoriteLocation.getLatitude()).doubleValue();
      double d2 = Double.valueOf(paramFavoriteLocation.getLongitude()).doubleValue();
      // The provider string is only a label on the Location; only latitude and longitude are set.
      Location localLocation = new Location("explicit");
      localLocation.setLatitude(d1);
      localLocation.setLongitude(d2);
      return localLocation;
    }
    catch (Exception localException)
    {
      localException.getMessage();
    }
    return null;
  }

  @Override
  protected ViewHolder createHolder(View paramView, int paramInt)
  {
    PndLocationAdapter.PlaceHolder localPlaceHolder = new PndLocationAdapter.PlaceHolder();
    localPlaceHolder.titleView = ((TextView)paramView.findViewById(R.id.summary_title));
    localPlaceHolder.subtitleView = ((TextView)paramView.findViewById(R.id.summary_subtitle));
    localPlaceHolder.coordinatesView = ((TextView)paramView.findViewById(R.id.summary_extra));
    // bindHolder checks this view for null before using it, so layouts without it still bind.
    localPlaceHolder.bearingView = ((DistanceBearingView)paramView.findViewById(R.id.distance_and_direction));
    return localPlaceHolder;
  }

  public void updateCurrentLocation(Activity activity)
  {
    // Takes a snapshot of the last known position. Rows already on screen keep their old distance
    // until they are bound again, for example after notifyDataSetChanged.
    this.currentLocation = LocationHelper.getLastKnownLocation(this.context);
  }

  @Override
  protected void bindHolder(TemplateListAdapter.ViewHolder paramViewHolder, int paramInt, FavoriteLocation paramFavoriteLocation)
  {
    PndLocationAdapter.PlaceHolder localPlaceHolder = (PndLocationAdapter.PlaceHolder)paramViewHolder;
    localPlaceHolder.titleView.setText(paramFavoriteLocation.getName());
    String str1 = paramFavoriteLocation.getAddress();
    Location localLocation = toLocation(paramFavoriteLocation);
    // Null and blank addresses both fall through to the coordinates branch. The address may
    // contain HTML, which is converted to plain text for display.
    if ((str1 != null) && (!HtmlStringUtils.isBlank(str1)))
    {
      String str3 = HtmlStringUtils.toPlainText(str1);
      localPlaceHolder.subtitleView.setText(str3);
    }
    else
    {
      // No address: show the formatted coordinates instead
      String str2 = new CoordinatesFormatter(this.context).formatPosition(Double.valueOf(paramFavoriteLocation.getLatitude()), Double.valueOf(paramFavoriteLocation.getLongitude()));
      localPlaceHolder.subtitleView.setText("" + str2);
    }
    // All three conditions must hold: a convertible destination, a bearing view in the layout, and
    // a known current position.
    if ((localLocation != null) && (localPlaceHolder.bearingView != null) && (this.currentLocation != null))
    {
      Place localPlace1 = new Place(Place.PlaceType.COORDINATE, Double.valueOf(paramFavoriteLocation.getLatitude()).doubleValue(), Double.valueOf(paramFavoriteLocation.getLongitude()).doubleValue());
      Place localPlace2 = new Place(Place.PlaceType.COORDINATE, this.currentLocation.getLatitude(), this.currentLocation.getLongitude());
      localPlaceHolder.bearingView.setCurrentLocation(localPlace2);
      localPlaceHolder.bearingView.setDestinationLocation(localPlace1);
    }
  }

  static class PlaceHolder extends TemplateListAdapter.ViewHolder
  {
    TextView titleView;
    TextView subtitleView;
    TextView coordinatesView;
    DistanceBearingView bearingView;
  }
}

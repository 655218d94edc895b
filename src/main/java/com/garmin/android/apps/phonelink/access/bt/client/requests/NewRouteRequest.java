/*
 * Builds a new-route POST whose body holds one CRLF-terminated line per added location, in the
 * order addLocation was called. Each line is a form-encoded set of lat and lon plus the non-null
 * fields of a FavoriteLocation. Coordinates are sent as semicircle integers when they convert and
 * as the raw strings otherwise.
 */
package com.garmin.android.apps.phonelink.access.bt.client.requests;

import com.garmin.android.api.btlink.util.UnitConverter;
import com.garmin.android.apps.phonelink.model.FavoriteLocation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class NewRouteRequest extends BaseRequest
{
    /**
     * Grows through addLocation and is read by getBody on every build; nothing here removes
     * entries.
     */
    private final ArrayList<FavoriteLocation> locations = new ArrayList<FavoriteLocation>();
    private static final String requestName3 = "new-route";

    public NewRouteRequest()
    {
        super(requestName3, postMethod, defaultHost);
    }

    /**
     * Always writes lat then lon. Each optional field is added only when non-null and is preceded
     * by "&", so the line never starts or ends with a separator.
     */
    protected static String formatLocation(FavoriteLocation location)
    {
        StringBuilder stringBuilder = new StringBuilder();

        String latitude = null;
        try
        {
            // Locale.US keeps the digits ASCII. Any exception in parsing or converting falls back
            // to the raw latitude string, so "abc" is sent as "abc".
            latitude = String.format(Locale.US, "%d", UnitConverter.degreesToSemicircles(Double.valueOf(location.getLatitude())));
        }
        catch (Exception e)
        {
            latitude = location.getLatitude();
        }

        String longitude = null;
        try
        {
        	longitude = String.format(Locale.US, "%d", UnitConverter.degreesToSemicircles(Double.valueOf(location.getLongitude())));
        }
        catch (Exception e)
        {
            longitude = location.getLongitude();
        }

        stringBuilder.append(String.format("%s=", "lat")).append(urlEncode(latitude));
        stringBuilder.append("&");

        stringBuilder.append(String.format("%s=", "lon")).append(urlEncode(longitude));

        if(location.getName() != null)
        {
            stringBuilder.append("&");

            stringBuilder.append(String.format("%s=", "name")).append(urlEncode(location.getName()));
        }

        // Notes, label, extra info, contact and tag are sent under the keys thoroughfare,
        // postalCode, locality, adminArea and country, in that order.
        if(location.getNotes() != null)
        {
            stringBuilder.append("&");
            stringBuilder.append(String.format("%s=", "thoroughfare")).append(urlEncode(location.getNotes()));
}

        if(location.getLabel() != null)
        {
            stringBuilder.append("&");
            stringBuilder.append(String.format("%s=", "postalCode")).append(urlEncode(location.getLabel()));
        }

        if(location.getExtraInfo() != null)
        {
            stringBuilder.append("&");
            stringBuilder.append(String.format("%s=", "locality")).append(urlEncode(location.getExtraInfo()));
        }

        if(location.getContact() != null)
        {
            stringBuilder.append("&");
            stringBuilder.append(String.format("%s=", "adminArea")).append(urlEncode(location.getContact()));
}

        if(location.getTag() != null)
        {
            stringBuilder.append("&");
            stringBuilder.append(String.format("%s=", "country")).append(urlEncode(location.getTag()));
        }

        return stringBuilder.toString();
    }

    @Override
    public String getBody()
    {
        StringBuilder stringBuilder = new StringBuilder();
        // An empty list yields "", so buildRequest sends no Content-Length header but still
        // appends a CRLF.
        for (Iterator<FavoriteLocation> it = locations.iterator(); it.hasNext();)
        {
            FavoriteLocation location = it.next();
            stringBuilder.append(formatLocation(location));
            stringBuilder.append(newline);
        }

        return stringBuilder.toString();
    }

    /**
     * Returns this for chaining; the same location added twice produces two lines.
     */
    public NewRouteRequest addLocation(FavoriteLocation location)
    {
        locations.add(location);
        return this;
    }
}

/*
 * Asks the weather service about a list of zone identifiers and converts the zones in the reply
 * into WeatherZone models. The constructor keeps the caller's list by reference. buildRequests
 * copies its entries into a single zone request, so the list's contents at build time are what
 * gets sent. toResult reads only the first response and returns null when it carries no zone data.
 */
package com.garmin.android.apps.phonelink.access.gcs;

import android.content.Context;

import com.garmin.android.apps.phonelink.model.LiveServiceCategory;
import com.garmin.android.apps.phonelink.model.WeatherZone;
import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.proto.generated.RequestTypesProto.ServiceRequest;
import com.garmin.proto.generated.ResponseTypesProto.ServiceResponse;
import com.garmin.proto.generated.WeatherProto;
import com.garmin.proto.generated.WeatherProto.WeatherRequest;
import com.garmin.proto.generated.WeatherProto.ZoneRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WeatherRadarDelegate extends BaseProtoBufDelegate<List<WeatherZone>> {
   public static final String TAG = "y";
   private final List<String> zoneIds;

   /**
    * zoneIds must not be null or hold null entries, because the protobuf addAll call rejects both
    * when requests are built.
    */
   public WeatherRadarDelegate(Context ctx, List<String> zoneIds) {
      super(ctx, LiveServiceCategory.WEATHER_RADAR);
      this.zoneIds = zoneIds;
   }

   @Override
   public List<ServiceRequest> buildRequests() throws QueryException {
      ServiceRequest.Builder requestBuilder = ServiceRequest.newBuilder();
      WeatherRequest.Builder weatherBuilder = WeatherRequest.newBuilder();
      ZoneRequest.Builder zoneBuilder = ZoneRequest.newBuilder();
      zoneBuilder.addAllZoneId(this.zoneIds);
      weatherBuilder.setZone(zoneBuilder);
      requestBuilder.setWeatherRequest(weatherBuilder);
      List<ServiceRequest> requests = new ArrayList<>();
      requests.add(requestBuilder.build());
      return requests;
   }

   @Override
   public List<WeatherZone> toResult(List<ServiceResponse> responses) throws QueryException {
      super.toResult(responses);
      // Zones are converted in the order the service lists them. An empty zone list gives an empty
      // result rather than null, while a missing weather or zone part gives null.
      if(responses != null && responses.size() > 0) {
         ServiceResponse resp = responses.get(0);
         if(resp.hasWeatherResponse() && resp.getWeatherResponse().hasZone()) {
            List<WeatherZone> result = new ArrayList<>();
            Iterator<WeatherProto.WeatherZone> iterator = resp.getWeatherResponse().getZone().getZonesList().iterator();

            while(iterator.hasNext()) {
               WeatherProto.WeatherZone z = iterator.next();
               result.add(new WeatherZone(z));
            }

            return result;
         }

         (new StringBuilder()).append("No weather zone resp. Service status ").append(resp.getServiceStatus()).append(" Error Msg ").append(resp.getServiceErrMsg());
      }

      return null;
   }
}

/*
 * Requests current conditions and a forecast for one point, and returns the raw weather response
 * without converting it. As with the alerts request, the double constructor converts latitude and
 * longitude through CoordinateConverter.toSemicircles and delegates to the int constructor.
 * buildRequests fills a conditions request with the position, the default-locale language, the day
 * count, full text size, and a speed unit. The speed unit is chosen from the distance-unit
 * preference at build time. toResult returns the weather part of the first response, or null.
 */
package com.garmin.android.apps.phonelink.access.gcs;

import android.content.Context;

import com.garmin.android.apps.phonelink.model.LiveServiceCategory;
import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.android.framework.garminonline.query.proto.ProtoMessageBuilders;
import com.garmin.proto.generated.DataTypesProto.SpeedUnits;
import com.garmin.proto.generated.RequestTypesProto.ServiceRequest;
import com.garmin.proto.generated.ResponseTypesProto.ServiceResponse;
import com.garmin.proto.generated.WeatherProto.ConditionsRequest;
import com.garmin.proto.generated.WeatherProto.TextSize;
import com.garmin.proto.generated.WeatherProto.WeatherRequest;
import com.garmin.proto.generated.WeatherProto.WeatherResponse;

import com.garmin.android.obn.client.util.geo.CoordinateConverter;
import app.settings.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WeatherConditionsDelegate extends BaseProtoBufDelegate<WeatherResponse> {
   public static final String TAG = "x";
   private final int latitudeE6;
   private final int longitudeE6;
   private final int numDays;

   public WeatherConditionsDelegate(Context ctx, double latitude, double longitude, int numDays) {
      this(ctx, CoordinateConverter.toSemicircles(latitude), CoordinateConverter.toSemicircles(longitude), numDays);
   }

   /**
    * numDays is sent to the service as given; no range is enforced here.
    */
   public WeatherConditionsDelegate(Context ctx, int latitudeE6, int longitudeE6, int numDays) {
      super(ctx, LiveServiceCategory.WEATHER_CONDITIONS);
      this.latitudeE6 = latitudeE6;
      this.longitudeE6 = longitudeE6;
      this.numDays = numDays;
   }

   @Override
   public List<ServiceRequest> buildRequests() throws QueryException {
      ServiceRequest.Builder requestBuilder = ServiceRequest.newBuilder();
      ConditionsRequest.Builder condBuilder = ConditionsRequest.newBuilder();
      condBuilder.setPosition(ProtoMessageBuilders.buildScPoint(this.latitudeE6, this.longitudeE6));
      condBuilder.setLanguage(ProtoMessageBuilders.buildLanguage(Locale.getDefault()));
      condBuilder.setNumDays(this.numDays);
      // Text size is fixed at FULL for every request.
      condBuilder.setTextSize(TextSize.FULL);
      // A preference value of 0 selects miles per hour; any other value selects kilometres per
      // hour. The preference is read through this.context on every call to buildRequests.
      if(PreferenceUtils.getDistanceUnits(this.context) == 0) {
         condBuilder.setSpeedUnit(SpeedUnits.MILES_PER_HOUR);
      } else {
         condBuilder.setSpeedUnit(SpeedUnits.KILOMETER_PER_HOUR);
      }

      WeatherRequest.Builder weatherReqBuilder = WeatherRequest.newBuilder();
      weatherReqBuilder.setConditions(condBuilder);
      requestBuilder.setWeatherRequest(weatherReqBuilder);
      List<ServiceRequest> requestList = new ArrayList<>();
      requestList.add(requestBuilder.build());
      return requestList;
   }

   @Override
   public WeatherResponse toResult(List<ServiceResponse> responses) throws QueryException {
      // Base handling runs first, and its return value is ignored.
      super.toResult(responses);
      // A null list, an empty list, or a first response with no weather part all return null.
      // Unlike the alerts request, the weather part is returned without checking that conditions
      // are present in it.
      if(responses == null) {
         return null;
      } else {
         if(responses.size() > 0) {
            ServiceResponse resp = responses.get(0);
            if(resp.hasWeatherResponse()) {
               return resp.getWeatherResponse();
            }

            (new StringBuilder()).append("No weather response. Service status ").append(resp.getServiceStatus()).append(" Error Msg ").append(resp.getServiceErrMsg());
         }

         return null;
      }
   }
}

/*
 * Builds one weather-alerts request for a rectangular area and turns the service's reply into a
 * WeatherAlerts model. The double constructor converts its four coordinates with
 * CoordinateConverter.toSemicircles and passes them to the int constructor, which stores them
 * unchanged. buildRequests puts the northeast and southwest corners into a bounding box, adds the
 * default language and an optional query cookie, and nests all of it in a weather request.
 * toResult reads only the first response and returns null when that response has no alerts
 * payload.
 */
package com.garmin.android.apps.phonelink.access.gcs;

import android.content.Context;

import com.garmin.android.apps.phonelink.model.LiveServiceCategory;
import com.garmin.android.apps.phonelink.model.WeatherAlerts;
import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.android.framework.garminonline.query.proto.ProtoMessageBuilders;
import com.garmin.proto.generated.DataTypesProto.Bbox;
import com.garmin.proto.generated.RequestTypesProto.ServiceRequest;
import com.garmin.proto.generated.ResponseTypesProto.ServiceResponse;
import com.garmin.proto.generated.WeatherProto.AlertsRequest;
import com.garmin.proto.generated.WeatherProto.WeatherRequest;

import com.garmin.android.obn.client.util.geo.CoordinateConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WeatherAlertsDelegate extends BaseProtoBufDelegate<WeatherAlerts> {
   public static final String TAG = "w";
   private final String queryCookie;
   private final int neLatitudeE6;
   private final int neLongitudeE6;
   private final int swLatitudeE6;
   private final int swLongitudeE6;

   public WeatherAlertsDelegate(Context ctx, double neLatitude, double neLongitude, double swLatitude, double swLongitude, String queryCookie) {
      this(ctx, CoordinateConverter.toSemicircles(neLatitude), CoordinateConverter.toSemicircles(neLongitude), CoordinateConverter.toSemicircles(swLatitude), CoordinateConverter.toSemicircles(swLongitude), queryCookie);
   }

   /**
    * Both constructors fill the same fields, which go straight to buildScPoint, so callers of this
    * one must pass values in the unit toSemicircles produces. The query cookie may be null.
    */
   public WeatherAlertsDelegate(Context ctx, int neLatitudeE6, int neLongitudeE6, int swLatitudeE6, int swLongitudeE6, String queryCookie) {
      super(ctx, LiveServiceCategory.WEATHER_ALERTS);
      this.neLatitudeE6 = neLatitudeE6;
      this.neLongitudeE6 = neLongitudeE6;
      this.swLatitudeE6 = swLatitudeE6;
      this.swLongitudeE6 = swLongitudeE6;
      this.queryCookie = queryCookie;
   }

   @Override
   public List<ServiceRequest> buildRequests() throws QueryException {
      // The northeast corner goes into the nec slot and the southwest corner into swc. Nothing
      // here checks that the first really lies north and east of the second.
      Bbox.Builder bboxBuilder = Bbox.newBuilder();
      bboxBuilder.setNec(ProtoMessageBuilders.buildScPoint(this.neLatitudeE6, this.neLongitudeE6));
      bboxBuilder.setSwc(ProtoMessageBuilders.buildScPoint(this.swLatitudeE6, this.swLongitudeE6));
      ServiceRequest.Builder requestBuilder = ServiceRequest.newBuilder();
      WeatherRequest.Builder weatherBuilder = WeatherRequest.newBuilder();
      AlertsRequest.Builder alertsBuilder = AlertsRequest.newBuilder();
      alertsBuilder.setBoundingBox(bboxBuilder);
      // The language comes from Locale.getDefault() each time requests are built, not when the
      // delegate was created.
      alertsBuilder.setLanguage(ProtoMessageBuilders.buildLanguage(Locale.getDefault()));
      // Protobuf setters reject null, so a null cookie leaves the field unset instead.
      if(this.queryCookie != null) {
         alertsBuilder.setQueryCookie(this.queryCookie);
      }

      weatherBuilder.setAlerts(alertsBuilder);
      requestBuilder.setWeatherRequest(weatherBuilder);
      List<ServiceRequest> requests = new ArrayList<>();
      requests.add(requestBuilder.build());
      return requests;
   }

   @Override
   public WeatherAlerts toResult(List<ServiceResponse> responses) throws QueryException {
      // The base handling runs first. Its return value is ignored, and the result comes only from
      // the checks below.
      super.toResult(responses);
      // A null or empty list ends in null. So does a first response that lacks a weather part or
      // the alerts inside it. Later entries in the list are never read.
      if(responses != null && responses.size() > 0) {
         ServiceResponse resp = responses.get(0);
         if(resp.hasWeatherResponse() && resp.getWeatherResponse().hasAlerts()) {
            return new WeatherAlerts(resp.getWeatherResponse().getAlerts());
         }

         (new StringBuilder()).append("No Alerts Resp. Service status ").append(resp.getServiceStatus()).append(" Error Msg ").append(resp.getServiceErrMsg());
      }

      return null;
   }
}

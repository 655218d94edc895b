/*
 * Wraps a protobuf alerts response, keeping its query cookie and converting every severe weather
 * report in it, in order, into a SevereWeatherReport; an empty report list yields an empty list,
 * never null.
 */
package com.garmin.android.apps.phonelink.model;

import java.util.ArrayList;
import java.util.List;

public class WeatherAlerts {
    private final List<SevereWeatherReport> reports;
    private final String queryCookie;

    public WeatherAlerts(com.garmin.proto.generated.WeatherProto.AlertsResponse alertsResponse) {
        queryCookie = alertsResponse.getQueryCookie();
        reports = new ArrayList<SevereWeatherReport>();
        for(com.garmin.proto.generated.WeatherProto.AlertsResponse.SevereWeatherReport report : alertsResponse.getSevereWeatherReportList()){
            reports.add(new SevereWeatherReport(report));
        }
    }

    public List<SevereWeatherReport> getReports() {
        return reports;
    }

    public String getQueryCookie() {
        return queryCookie;
    }
}

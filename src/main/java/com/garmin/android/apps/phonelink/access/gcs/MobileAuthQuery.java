/*
 * Builds a mobile app authorization request describing the account, the app package and, when
 * known, the current position. On an OK reply it stores that position and the time in default
 * shared preferences. The location passed in is optional. buildRequests falls back to the last
 * known location and keeps it in the field, which saveAuthPreferences later formats. So the saved
 * location matches the one sent when toResult runs after buildRequests on the same instance.
 */
package com.garmin.android.apps.phonelink.access.gcs;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;

import com.garmin.android.api.btlink.util.UnitConverter;
import com.garmin.android.apps.phonelink.util.LocationHelper;
import com.garmin.android.apps.phonelink.util.LocationParser;
import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.proto.generated.Auth;
import com.garmin.proto.generated.DataTypesProto;
import com.garmin.proto.generated.RequestTypesProto;
import com.garmin.proto.generated.ResponseTypesProto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MobileAuthQuery extends BaseProtoBufDelegate<Auth.MobileAppAuthResponse> {

    private final static String TAG6 = "o";
    /**
     * May be null; buildRequests fills it from the last known location.
     */
    private Location location;

    public MobileAuthQuery(Context context, Location location) {
        super(context);
        this.location = location;
    }

    /**
     * Writes the two keys with separate edit and apply calls, so each write is applied
     * independently. The date stored is the time the OK reply was handled, in milliseconds since
     * the epoch.
     */
    private void saveAuthPreferences() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        prefs.edit().putString("last.auth.location.phone",
                LocationParser.formatLocation(location)).apply();

        Date date = new Date();
        prefs.edit().putLong("last.auth.date.phone", date.getTime()).apply();
    }

    @Override
    public List<RequestTypesProto.ServiceRequest> buildRequests() throws QueryException {
        RequestTypesProto.ServiceRequest.Builder serviceRequestBuilder = RequestTypesProto.ServiceRequest.newBuilder();

        Auth.MobileAppAuthRequest.Builder requestBuilder = Auth.MobileAppAuthRequest.newBuilder();
        // Starts from the builder returned by BaseProtoBufDelegate.buildAuthorizeRequest; the code
        // below adds device, account and location fields to it.
        Auth.MobileAppAuthorizeRequest.Builder authBuilder = BaseProtoBufDelegate.buildAuthorizeRequest(this.context);


        Auth.DeviceId.Builder deviceIdBuilder = Auth.DeviceId.newBuilder();
        DataTypesProto.MobileUserAccountIdentity.Builder accountBuilder = BaseProtoBufDelegate.buildUserAccountIdentity(this.context);
        DataTypesProto.Locale.Builder localeBuilder = DataTypesProto.Locale.newBuilder();

        // The device description is the app's package name.
        deviceIdBuilder.setDeviceDescription(this.context.getPackageName());

        // The account identity is attached only when it carries a user account id.
        if (accountBuilder.hasUserAccountId()) {
            authBuilder.setUserIdentifier(accountBuilder.build());
        }

        authBuilder.setGarminDeviceIdentifier(deviceIdBuilder.build());

        String country = Locale.getDefault().getCountry();
        if (country != null) {
            localeBuilder.setCountryCode(country);
        }

        // The fallback result is stored in the field, so a later preference save uses it too.
        if (this.location == null) {
            this.location = LocationHelper.getLastKnownLocation(this.context);
        }


        if (this.location != null) {
            DataTypesProto.ScPoint.Builder currentLocBuilder = DataTypesProto.ScPoint.newBuilder();

            // UnitConverter.degreesToSemicircles converts the degrees, and the int cast drops any
            // fraction toward zero.
            currentLocBuilder.setLat((int) UnitConverter.degreesToSemicircles(this.location.getLatitude()));
            currentLocBuilder.setLon((int) UnitConverter.degreesToSemicircles(this.location.getLongitude()));

            authBuilder.setCurrentLocation(currentLocBuilder);
        }

        requestBuilder.setMobileAppAuthRequest(authBuilder.build());
        serviceRequestBuilder.setMobileAppAuthRequest(requestBuilder.build());

        List<RequestTypesProto.ServiceRequest> requests = new ArrayList<RequestTypesProto.ServiceRequest>();

        if (BaseProtoBufDelegate.getUserAccountId(this.context) != null) {
            requests.add(serviceRequestBuilder.build());
        } else {
            requests.add(serviceRequestBuilder.build());
        }
        return requests;
    }

    @Override
    public Auth.MobileAppAuthResponse toResult(List<ResponseTypesProto.ServiceResponse> responses) throws QueryException {
        super.toResult(responses);

        ResponseTypesProto.ServiceResponse response = null;
        // responses is read without a null check, so it must be non-null here; only the first
        // response is used.
        if (responses.size() > 0) {
            response = responses.get(0);
        }

        Auth.MobileAppAuthResponse authResponse = null;
        if (null != response) {
            authResponse = response.getMobileAppAuthResponse();
        }

        // Preferences are written only for an OK status. The response is returned whatever its
        // status, or null when there was no first response.
        if (authResponse != null && authResponse.getMobileAppAuthResponse() != null) {

            if (authResponse.getMobileAppAuthResponse().getStatus() == Auth.MobileAppAuthorizeResponse.Status.OK) {

                saveAuthPreferences();
            }
        }
        return authResponse;
    }
}

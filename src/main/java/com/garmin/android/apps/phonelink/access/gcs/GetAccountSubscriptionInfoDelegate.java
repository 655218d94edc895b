/*
 * Builds the single request that asks the service for the account's subscription info, and unwraps
 * the matching response. buildRequests wraps a GetAccountSubscriptionInfoRequest in a
 * MobileAppAuthRequest inside one ServiceRequest. The base class builds that request from the
 * stored user account id and the device identity. toResult first runs the base status check, which
 * throws when the first response reports NOT_AUTHORIZED_AT_LOCATION, and then reads the nested
 * subscription response from the first entry.
 */
package com.garmin.android.apps.phonelink.access.gcs;

import android.content.Context;

import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.proto.generated.Auth;
import com.garmin.proto.generated.DataTypesProto;
import com.garmin.proto.generated.RequestTypesProto;
import com.garmin.proto.generated.ResponseTypesProto;

import java.util.ArrayList;
import java.util.List;

public class GetAccountSubscriptionInfoDelegate extends
        BaseProtoBufDelegate<Auth.GetAccountSubscriptionInfoResponse> {

    public GetAccountSubscriptionInfoDelegate(Context context) {
        super(context);
    }

    @Override
    public List<RequestTypesProto.ServiceRequest> buildRequests() throws QueryException {
        RequestTypesProto.ServiceRequest.Builder serviceRequest = RequestTypesProto.ServiceRequest.newBuilder();

        // Authorization request
        Auth.MobileAppAuthRequest.Builder mobileAppAuthRequest = Auth.MobileAppAuthRequest
                .newBuilder();
        Auth.MobileAppAuthorizeRequest.Builder authRequest = buildAuthorizeRequest(context);
        Auth.GetAccountSubscriptionInfoRequest.Builder getAccountSubscriptionInfoRequest = buildAccountSubscriptionRequest(context);
        Auth.DeviceId.Builder deviceId = Auth.DeviceId.newBuilder();
        DataTypesProto.MobileUserAccountIdentity.Builder mobileUserAccountIdentity = buildUserAccountIdentity(context);

        deviceId.setDeviceDescription(context.getPackageName());

        authRequest.setUserIdentifier(mobileUserAccountIdentity.build());
        authRequest.setGarminDeviceIdentifier(deviceId.build());

        mobileAppAuthRequest
                .setGetAccountSubscriptionInfoRequest(getAccountSubscriptionInfoRequest
                        .build());

        serviceRequest.setMobileAppAuthRequest(mobileAppAuthRequest.build());
        // The list holds exactly one request, and toResult reads the answer from index 0.
        List<RequestTypesProto.ServiceRequest> requests = new ArrayList<RequestTypesProto.ServiceRequest>();
        requests.add(serviceRequest.build());

        return requests;
    }

    @Override
    public Auth.GetAccountSubscriptionInfoResponse toResult(
            List<ResponseTypesProto.ServiceResponse> responseList) throws QueryException {
        // The base check always returns null and is called only for the exception it may throw. It
        // passes a null or empty list, and the get(0) below then throws on an empty one.
        super.toResult(responseList);

        return responseList.get(0).getMobileAppAuthResponse()
                .getGetAccountSubscriptionInfoResponse();
    }

}

/*
 * Turns one purchase record into a single server request and reads the add-subscription answer
 * back out. buildRequests joins a device-and-account authorization with the purchase details
 * inside one ServiceRequest. toResult first calls the base toResult, whose return value is
 * discarded, and then takes the answer from the first response. The PurchaseData is fixed at
 * construction, so each purchase needs its own delegate.
 */
package com.garmin.android.apps.phonelink.access.gcs;

import android.content.Context;

import com.garmin.android.apps.phonelink.access.inappbilling.Consts;
import com.garmin.android.apps.phonelink.model.ServiceSubscriptionDetails;
import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.proto.generated.Auth;
import com.garmin.proto.generated.RequestTypesProto;
import com.garmin.proto.generated.ResponseTypesProto;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the mobile-auth request that reports a store purchase, cancellation or refund of a
 * premium service (its product id is the service's name) for this device and account.
 */
public class MobileAppAuthDelegate extends BaseProtoBufDelegate<Auth.AddSubscriptionResponse> {

    /** What the store said about one purchase. */
    public static class PurchaseData {
        final ServiceSubscriptionDetails subscription;
        final Consts.PurchaseState state;
        final String orderId;
        final long purchaseTime;
        final String developerPayload;
        final String signedData;
        final String signature;

        public PurchaseData(ServiceSubscriptionDetails subscription, Consts.PurchaseState state, String orderId,
                long purchaseTime, String developerPayload, String signedData, String signature) {
            this.subscription = subscription;
            this.state = state;
            this.orderId = orderId;
            this.purchaseTime = purchaseTime;
            this.developerPayload = developerPayload;
            this.signedData = signedData;
            this.signature = signature;
        }
    }

    private final PurchaseData data;

    public MobileAppAuthDelegate(Context context, PurchaseData data) {
        super(context);
        this.data = data;
    }

    @Override
    public List<RequestTypesProto.ServiceRequest> buildRequests() throws QueryException {
        Auth.MobileAppAuthorizeRequest.Builder authRequest = buildAuthorizeRequest(context);
        authRequest.setUserIdentifier(buildUserAccountIdentity(context));
        // The device description sent is the app's package name.
        authRequest.setGarminDeviceIdentifier(Auth.DeviceId.newBuilder().setDeviceDescription(context.getPackageName()));

        Auth.AddSubscriptionRequest.Builder purchase = Auth.AddSubscriptionRequest.newBuilder()
                .setProductId(data.subscription.getName())
                .setPurchaseState(data.state.ordinal())
                .setPurchaseTime(data.purchaseTime);
        // Protobuf builders reject null strings. That is why each optional field is set only when
        // the store supplied it and is otherwise left unset.
        if (data.orderId != null) {
            purchase.setOrderId(data.orderId);
        }
        if (data.developerPayload != null) {
            purchase.setDeveloperPayload(data.developerPayload);
        }
        if (data.signedData != null) {
            purchase.setSignedData(data.signedData);
        }
        if (data.signature != null) {
            purchase.setSignature(data.signature);
        }

        // Exactly one request is sent, which is why toResult reads only index 0.
        List<RequestTypesProto.ServiceRequest> requests = new ArrayList<RequestTypesProto.ServiceRequest>();
        requests.add(RequestTypesProto.ServiceRequest.newBuilder()
                .setMobileAppAuthRequest(Auth.MobileAppAuthRequest.newBuilder()
                        .setMobileAppAuthRequest(authRequest)
                        .setAddSubscriptionRequest(purchase))
                .build());
        return requests;
    }

    @Override
    public Auth.AddSubscriptionResponse toResult(List<ResponseTypesProto.ServiceResponse> responses) throws QueryException {
        super.toResult(responses);
        // Expects at least one response; an empty list throws IndexOutOfBoundsException here.
        return responses.get(0).getMobileAppAuthResponse().getAddSubscriptionResponse();
    }
}

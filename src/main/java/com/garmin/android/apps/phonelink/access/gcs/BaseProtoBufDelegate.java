package com.garmin.android.apps.phonelink.access.gcs;

import android.content.Context;
import android.preference.PreferenceManager;

import com.garmin.android.api.btlink.util.ClientToken;
import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.model.LiveServiceCategory;
import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.android.framework.garminonline.query.proto.ServiceResponseException;
import com.garmin.android.framework.util.Installation;
import com.garmin.android.framework.util.location.Place2;
import com.garmin.proto.generated.Auth;
import com.garmin.proto.generated.DataTypesProto;
import com.garmin.proto.generated.ResponseTypesProto;

import java.util.Calendar;
import java.util.List;

/**
 * Extends the framework's AbstractProtoBufDelegate, not the class of the same name in this
 * package.
 */
public abstract class BaseProtoBufDelegate<T> extends
        com.garmin.android.framework.garminonline.query.proto.AbstractProtoBufDelegate<T> {
    private static final String TAG = "BaseProtoBufDelegate";

    /**
     * Remains UNKNOWN unless the constructor that takes a category is used.
     */
    public LiveServiceCategory category = LiveServiceCategory.UNKNOWN;

    public BaseProtoBufDelegate(Context context) {
        super(context);
    }

    public BaseProtoBufDelegate(Context context, int connectTimeout,
            int readTimeout) {
        super(context, connectTimeout, readTimeout);
    }

    public BaseProtoBufDelegate(Context context, Place2 place) {
        super(context, place);
    }

    public BaseProtoBufDelegate(Context context, LiveServiceCategory category) {
        super(context);
        this.category = category;
    }

    /**
     * Constructs the subscription status query with the supplied userId and
     * deviceId.
     * 
     * @param context
     *            The app context
     * 
     * @return account subscription status request.
     */
    protected static Auth.GetAccountSubscriptionInfoRequest.Builder buildAccountSubscriptionRequest(Context context) {
        // build the request
        Auth.GetAccountSubscriptionInfoRequest.Builder request = Auth.GetAccountSubscriptionInfoRequest
                .newBuilder();

        // the user identifier
        DataTypesProto.MobileUserAccountIdentity.Builder userIdentifier = buildUserAccountIdentity(context);

        // device id
        Auth.DeviceId.Builder deviceId = Auth.DeviceId.newBuilder();

        // set field
        request.setUserIdentifier(userIdentifier.build());
        // The DeviceId builder is left empty. The device is identified by the DeviceIdentifier set
        // on the next line.
        request.setGarminDeviceIdentifier(deviceId.build());
        request.setDeviceIdentifier(buildDeviceIdentifier(context).build());

        return request;
    }

    /**
     * Constructs the authorization service request
     * 
     * @param context
     *            The app context
     * 
     * @return the authorization request
     */
    public static Auth.MobileAppAuthorizeRequest.Builder buildAuthorizeRequest(
            Context context) {
        Auth.MobileAppAuthorizeRequest.Builder request = Auth.MobileAppAuthorizeRequest
                .newBuilder();
        // SecurityInfo
        Auth.SecurityInfo.Builder securityInfo = Auth.SecurityInfo.newBuilder();
        // unix timestamp
        int timestamp = currentTimestamp();

        // The hash and the timestamp field come from a single clock reading, so they always agree.
        securityInfo.setAppHash(PhoneLinkApp.getInstance().computeSignature(
                getInstallationId(context), timestamp));
        securityInfo.setTimestamp(timestamp);
        securityInfo.addSubscriptionToken(0);
        // app version
        request.setApplicationVersion(PhoneLinkApp.getInstance().getAppVersion());

        // build the message
        request.setDeviceIdentifier(buildDeviceIdentifier(context).build());
        request.setSecurityInfo(securityInfo.build());
        return request;
    }

    /**
     * Get the MobileDeviceIdentity
     * 
     * @param context
     *            the app context
     * @return the MobileDeviceIdentity
     */
    public static DataTypesProto.MobileDeviceIdentity.Builder buildDeviceIdentifier(
            Context context) {
        DataTypesProto.MobileDeviceIdentity.Builder deviceIdentifier = DataTypesProto.MobileDeviceIdentity
                .newBuilder();
        String id = getInstallationId(context);
        deviceIdentifier.setDeviceIdentifier(id);
        deviceIdentifier.setClientGeneratedToken(ClientToken
                .getTokenHash(context));
        return deviceIdentifier;
    }

    /**
     * Get the user account identity
     * 
     * @param context
     *            the app context
     * @return the MobileUserAccountIdentity
     */
    public static DataTypesProto.MobileUserAccountIdentity.Builder buildUserAccountIdentity(
            Context context) {
        // the user identifier
        DataTypesProto.MobileUserAccountIdentity.Builder userIdentifier = DataTypesProto.MobileUserAccountIdentity
                .newBuilder();
        // set the user id
        String userId = getUserAccountId(context);
        new StringBuilder().append("userId=").append(userId);
        // If no account id is stored, the field is left unset and the identity is sent empty.
        if (userId != null)
            userIdentifier.setUserAccountId(userId);
        return userIdentifier;
    }

    /**
     * Get the user account id
     * 
     * @param context
     *            the app context
     * @return the user account id. null if it is not set yet.
     */
    public static String getUserAccountId(Context context) {
        // Returns null until the "default.user.account" preference has been saved.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(
                "default.user.account", null);
    }

    /**
     * Get the installation id
     * 
     * @param context
     *            The app context
     * @return the installation id
     */
    public static String getInstallationId(Context context) {
        return Installation.getInstallationId(context);
    }

    /**
     * Get the unix timestamp
     * 
     * @return The unix timestamp.
     */
    public static int currentTimestamp() {
        Calendar cal = Calendar.getInstance();
        // Converts milliseconds to whole seconds. For example, 1,700,000,000,123 ms becomes
        // 1,700,000,000.
        return (int) (cal.getTimeInMillis() / 1000);
    }

    /**
     * Default response checking.
     * {@inheritDoc}
     * 
     * @throws QueryException
     * 
     */
    @Override
    public T toResult(List<ResponseTypesProto.ServiceResponse> responseList)
            throws QueryException {
        // Only the first response is checked. NOT_AUTHORIZED_AT_LOCATION throws, and every other
        // status passes. Because this method always returns null, subclasses call it only for the
        // check and build their own result.
        if (responseList != null && responseList.size() > 0) {
            // check for service availability
            ResponseTypesProto.ServiceResponse response = responseList.get(0);
            if (response != null) {
                ResponseTypesProto.ServiceStatus status = response.getServiceStatus();
                switch (status) {
                case NOT_AUTHORIZED_AT_LOCATION:
                    throw new ServiceResponseException(status);
                default:
                    break;
                }
            }
        }
        return null;
    }

    public LiveServiceCategory getCategory() {
        return category;
    }
}

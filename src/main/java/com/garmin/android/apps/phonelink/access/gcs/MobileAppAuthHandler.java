/*
 * Turns a mobile app authorization response into cached state. On an OK status it stores the
 * transaction key with the SubscriptionManager and records each service's first provider on its
 * LiveServiceCategory. It then maps each ServiceInformation to a LiveService and replaces every
 * row of the service subscription table with the new list. processAuthResponse returns 0 on
 * success, and 2 when the status is not OK or the sync throws. For each service,
 * toServiceSubscriptionType maps the subscription type first, and the access type may then
 * override it.
 */
package com.garmin.android.apps.phonelink.access.gcs;

import android.content.Context;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.access.db.tables.ServiceSubscriptionTable;
import com.garmin.android.apps.phonelink.model.LiveService;
import com.garmin.android.apps.phonelink.model.LiveServiceCategory;
import com.garmin.android.apps.phonelink.model.ServiceSubscriptionType;
import com.garmin.android.apps.phonelink.model.SubscriptionStatus;
import com.garmin.android.apps.phonelink.model.SubscriptionTerm;
import com.garmin.android.obn.client.garminonline.subscription.SubscriptionManager;
import com.garmin.proto.generated.Auth;
import com.garmin.proto.generated.DataTypesProto;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles mobile app auth service responses.
 * 
 */
public class MobileAppAuthHandler {

    private static final String TAG = "MobileAppAuthHandler";

    private final Context context;

    public MobileAppAuthHandler(Context context) {

        this.context = context;
    }

    /**
     * INITIAL_FREE and PAID map directly; every other value, including TRIAL, becomes Trial.
     */
    private ServiceSubscriptionType toServiceSubscriptionType(Auth.SubscriptionType subscriptionType) {

        ServiceSubscriptionType type;

        switch (subscriptionType) {
        case INITIAL_FREE:

            type = ServiceSubscriptionType.InitialFree;
            break;
        case PAID:

            type = ServiceSubscriptionType.Paid;
            break;
        default: // TRIAL:

            type = ServiceSubscriptionType.Trial;
            break;
        }
        
        return type;
    }

    public int processAuthResponse(Auth.MobileAppAuthResponse response) {

        Auth.MobileAppAuthorizeResponse authorizeResponse;
    
        authorizeResponse = response.getMobileAppAuthResponse();
        Auth.MobileAppAuthorizeResponse.Status status = authorizeResponse.getStatus();
        new StringBuilder().append("status = ").append(status);

        // A non-OK status returns 2 before anything is changed, so the stored transaction key and
        // the cached services are kept.
        if (status != Auth.MobileAppAuthorizeResponse.Status.OK) {

            return 2;
        }
        
        final String transactionKey = authorizeResponse.getTransactionKey();
        
        SubscriptionManager.getInstance(context).setTransactionKey(transactionKey);
        
        List<Auth.ServiceInformation> services = authorizeResponse.getServiceInfoList();
        new StringBuilder().append("services.length = ").append(services.size());

        // parse services data
        List<LiveService> liveServices = new ArrayList<LiveService>();

        for (Auth.ServiceInformation info : services) {

            Auth.Category cat = info.getCategory();
            
            // Only the first local-or-default provider id is recorded, on the category object
            // looked up by the category number. A service with no provider leaves that category's
            // provider unchanged.
            if (info.getLocalOrDefaultProviderList().size() > 0) {

                LiveServiceCategory.fromId(cat.getNumber()).setProvider(
                        info.getLocalOrDefaultProviderList().get(0)
                                .getProviderId());
            }
            
            Auth.ServiceInformation.SubscriptionInformation subInfo = info.getSubscriptionInfo();
            DataTypesProto.TimePeriod term = subInfo.getTerm();
            DataTypesProto.TimePeriod.Term nTerm = term.getTerm();
            boolean recurring = subInfo.getRecurring();

            Auth.ServiceInformation.ContentStoreInformation contentStoreInfo = info
                    .getContentStoreInfo();

            LiveService service = new LiveService();

            service.setCategory(LiveServiceCategory.fromId(cat.getNumber()));
            service.setAutoRenew(info.getEnableBackground());
            service.setTrial(info.getEnableForeground());
            service.setActive(info.getShowInContentStore());
            service.setAccountName(info.getUrlEndpoint());
            // Start and expiration dates are multiplied by 1000, turning seconds into
            // milliseconds; for example, 1200 becomes 1200000. The long literal makes the product
            // a long, so it cannot overflow int.
            service.setStartTime(1000L * subInfo.getStartDate()); 
            service.setLastUpdateTime(1000L * subInfo.getExpirationDate()); 
            service.setPaid(recurring);
            // Seconds remaining is stored unscaled, unlike the two dates above.
            service.setLastCheckTime(subInfo.getSecondsRemaining());
            service.setName3(subInfo.getCost());
            service.setSeatCount(term.getLength());
            // The term is mapped by the enum's ordinal, so SubscriptionTerm ids must follow the
            // declaration order of TimePeriod.Term.
            service.setTerm(SubscriptionTerm.fromId(nTerm.ordinal()));
            service.setSubscriptionType(toServiceSubscriptionType(subInfo.getType()));
            service.setCurrency(contentStoreInfo.getStoreIconUrl());
            service.setMaxDevices(contentStoreInfo.getStoreIconVersion());

            Auth.ServiceInformation.AccessType accessType = info.getAccessType();

            // The access type is applied after the subscription type. FREE forces InitialFree and
            // status Free, while SUBSCRIBED and UNSUBSCRIBED set only the status. Any other value
            // leaves the status as LiveService sets it by default.
            switch (accessType) {

            case FREE:

                service.setSubscriptionType(ServiceSubscriptionType.InitialFree);
                service.setStatus(SubscriptionStatus.Free);
                break;
            case SUBSCRIBED:

                service.setStatus(SubscriptionStatus.Subscribed);
                break;
            case UNSUBSCRIBED:

                service.setStatus(SubscriptionStatus.Unsubscribed);
                break;
            default:
                break;
            }
            new StringBuilder().append("cat =").append(cat).append(" term =").append(nTerm)
                    .append(" status =").append(service.getStatus())
                    .append(" remaining =").append(service.getLastCheckTime())
                    .append(" foreground = ").append(service.isTrial())
                    .append(" endpoint = ").append(service.getAccountName());
            liveServices.add(service);
        }

        // refresh cached services
        ServiceSubscriptionTable table = (ServiceSubscriptionTable) PhoneLinkApp
                .getInstance().getDatabase().getTable(LiveService.class);

        // All cached rows are deleted outside the try, so the old rows are gone even when
        // syncServices throws and 2 is returned. An empty service list leaves the table empty and
        // returns 0.
        table.deleteAll();

        try {

            if (liveServices.size() > 0)
                table.syncServices(liveServices);
        } catch (Exception e) {

            e.getMessage();

            return 2;
        }

        return 0;
    }
}

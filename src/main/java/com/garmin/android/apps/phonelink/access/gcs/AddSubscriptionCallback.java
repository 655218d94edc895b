/*
 * Listens for the completion of a subscription report, typed to the add-subscription response. The
 * constructor stores neither the service nor its callback, so a subclass that needs them must keep
 * its own references. onComplete gets a single AsyncResult that carries either the response or the
 * failure.
 */
package com.garmin.android.apps.phonelink.access.gcs;

import com.garmin.android.apps.phonelink.bussiness.purchases.PremiumServiceManager;
import com.garmin.android.apps.phonelink.model.ServiceSubscriptionDetails;
import com.garmin.android.framework.util.AsyncResult;
import com.garmin.android.framework.util.CompletionListener;
import com.garmin.proto.generated.Auth;

/**
 * Completion of an AddSubscriptionQuery for one service. The premium service manager extends it,
 * with the service and its callback at hand, to change the service's status once the server has
 * been told, whatever it answered; nothing more happens here.
 */
public class AddSubscriptionCallback implements CompletionListener<Auth.AddSubscriptionResponse> {

    public AddSubscriptionCallback(ServiceSubscriptionDetails service,
            PremiumServiceManager.Callback<ServiceSubscriptionDetails> callback) {
    }

    @Override
    public void onComplete(AsyncResult<? extends Auth.AddSubscriptionResponse> result) {
    }
}

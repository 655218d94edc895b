/*
 * Looks up one ServiceSubscriptionDetails row in the app database's PremiumServiceTable by the
 * long passed as "extra.id", then fills the premium_service_details layout from it. The status
 * line depends only on isActive.
 */
package com.garmin.android.apps.phonelink.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.db.tables.PremiumServiceTable;
import com.garmin.android.apps.phonelink.model.ServiceSubscriptionDetails;
import com.garmin.android.obn.client.GarminActivity;

/**
 * Shows one premium service of the premium-services list ("extra.id" names its row): its title,
 * whether it is subscribed, and its description. A service that is gone closes the screen.
 */
public class PremiumServiceDetailsActivity extends GarminActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PremiumServiceTable table = (PremiumServiceTable) PhoneLinkApp.getInstance().getDatabase()
                .getTable(ServiceSubscriptionDetails.class);
        // A missing extra falls back to -1, which is looked up like any other id.
        ServiceSubscriptionDetails service = table.findById(getIntent().getLongExtra("extra.id", -1L));
        // The early finish and return come before setContentView, so nothing is laid out and
        // nothing is read from a null service.
        if (service == null) {
            finish();
            return;
        }
        setContentView(R.layout.premium_service_details);
        // ProductListProcessor stores the product title as the description and the product's
        // description as the url.
        setTitle(service.getDescription());
        ((TextView) findViewById(R.id.premium_service_title)).setText(service.getDescription());
        ((TextView) findViewById(R.id.premium_service_status)).setText(service.isActive()
                ? R.string.premium_service_active : R.string.service_section_available);
        ((TextView) findViewById(R.id.premium_service_description)).setText(service.getUrl());
    }
}

package com.garmin.android.apps.phonelink.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.access.db.tables.PremiumServiceTable;
import com.garmin.android.apps.phonelink.model.ServiceSubscriptionDetails;

/**
 * Shows one premium service of the product list, the row with the id "extra.id": its title as the
 * screen title and its description. Closing it returns RESULT_CANCELED, as no purchase was made.
 */
public class PremiumServiceDetailsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PremiumServiceTable table = (PremiumServiceTable) PhoneLinkApp.getInstance().getDatabase()
                .getTable(ServiceSubscriptionDetails.class);
        ServiceSubscriptionDetails service = table.findById2(getIntent().getLongExtra("extra.id", -1));
        TextView description = new TextView(this);
        if (service != null) {
            setTitle(service.getTitle());
            description.setText(service.getDescription());
        }
        setContentView(description);
        setResult(RESULT_CANCELED);
    }
}

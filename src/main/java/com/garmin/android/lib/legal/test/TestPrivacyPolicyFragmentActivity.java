/*
 * Shows the shared legal-screen layout with this class's simple name as its title, then fills the
 * content container with a LocaleListFragment for the privacy-policy document.
 */
package com.garmin.android.lib.legal.test;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.widget.TextView;

import com.garmin.android.lib.legal.DocumentEnum;
import com.garmin.android.lib.legal.LocaleListFragment;
import com.garmin.android.lib.legal.LegalResources;

public class TestPrivacyPolicyFragmentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below, since both the title view and the
        // fragment container id come from it.
        setContentView(LegalResources.Layouts.LEGAL_ACTIVITY);

        TextView titleView = (TextView) findViewById(
            LegalResources.Ids.TITLE_VIEW_ID);

        titleView.setText(TestPrivacyPolicyFragmentActivity.class
            .getSimpleName());

        // This runs only on a fresh start; after recreation the fragment manager restores the
        // fragment itself, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            final int containerId = LegalResources.Ids.CONTENT_CONTAINER_ID;
            final FragmentManager fragmentManager = getFragmentManager();
            final FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();

            // The container id is passed to the fragment as well as to replace, so the fragment
            // can place later fragments in the same slot.
            fragmentTransaction.replace(containerId,
                LocaleListFragment.newInstance(
                    DocumentEnum.GARMIN_PRIVACY_POLICY.name(), containerId));

            fragmentTransaction.commit();
        }
    }
}

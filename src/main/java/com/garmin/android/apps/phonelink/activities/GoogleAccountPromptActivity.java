/*
 * Wraps the system account chooser. onCreate launches it only on first creation, so a recreated
 * activity does not open a second chooser. onActivityResult turns the chooser's answer into this
 * activity's result and finishes.
 */
package com.garmin.android.apps.phonelink.activities;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Lets the user choose the Google account of the phone that the app uses, and returns its name as
 * "extra.account.name". Backing out returns RESULT_CANCELED.
 */
public class GoogleAccountPromptActivity extends Activity {
    private static final int CHOOSE_ACCOUNT_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // Restricts the list to accounts of type com.google; the null arguments leave the
            // preselection, allowed accounts and texts at their defaults.
            startActivityForResult(AccountManager.newChooseAccountIntent(null, null,
                    new String[]{"com.google"}, null, null, null, null), CHOOSE_ACCOUNT_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        // An OK without a name, such as one with no data intent, is still reported as cancelled,
        // so callers see RESULT_OK only together with a name.
        if (resultCode == RESULT_OK && name != null) {
            setResult(RESULT_OK, new Intent().putExtra("extra.account.name", name));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}

/*
 * Settings screen with one button that logs in to or out of the check-in account, and a handler
 * that stores a compound button's state under "prompt_check_in". The button label follows whether
 * the default SharedPreferences contain "foursquare.oauth.token". onCreate sets the label from
 * that check, a logout sets it to login, and a RESULT_OK from SocialLoginActivity sets it to
 * logout.
 */
package com.garmin.android.apps.phonelink.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.util.SocialAccountUtil;
import com.garmin.android.obn.client.GarminActivity;

public class SocialSettingsActivity extends GarminActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Request code used to start SocialLoginActivity and to recognise its result in
     * onActivityResult.
     */
    private static final int REQUEST_LOGIN = 16;

    private Button foursquareButton;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful login changes the label; a cancelled login leaves it showing login.
        if (requestCode == REQUEST_LOGIN && resultCode == RESULT_OK) {
            foursquareButton.setText(R.string.logout);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        // Each change of the checked state is written at once, so the stored value always matches
        // the last toggle.
        editor.putBoolean("prompt_check_in", isChecked);
        editor.apply();
    }

    @Override
    public void onClick(View view) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        if (view == foursquareButton) {
            // A stored token means the user is logged in, so a click logs out; otherwise it opens
            // the login page and waits for its result.
            if (prefs.contains("foursquare.oauth.token")) {
                SocialAccountUtil.logout(this);
                foursquareButton.setText(R.string.login);
            } else {
                Intent i = new Intent(this, SocialLoginActivity.class);
                i.putExtra("requestCode", REQUEST_LOGIN);
                startActivityForResult(i, REQUEST_LOGIN);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_settings);
        foursquareButton = (Button) findViewById(R.id.foursquare_button);
        foursquareButton.setOnClickListener(this);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The label is chosen from the stored token each time the screen is created.
        if (prefs.contains("foursquare.oauth.token")) {
            foursquareButton.setText(R.string.logout);
        } else {
            foursquareButton.setText(R.string.login);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}

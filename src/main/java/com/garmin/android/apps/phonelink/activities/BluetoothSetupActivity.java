/*
 * Displays the Bluetooth setup instructions, held as an HTML string resource, in a WebView.
 */
package com.garmin.android.apps.phonelink.activities;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.garmin.android.apps.phonelink.R;

public class BluetoothSetupActivity extends AppCompatActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bluetooth_setup);
        final WebView webView = (WebView) findViewById(R.id.browser);
        // The string is loaded as UTF-8 HTML, so markup in the resource is rendered rather than
        // shown as text.
        webView.loadData(getString(R.string.bluetooth_setup_description), "text/html; charset=utf-8", "UTF-8");
    }
}

/*
 * Signs the user in to the check-in service through an OAuth page in a WebView, after clearing all
 * cookies. The inner WebViewClient checks each page as it starts. When the redirect URL carries
 * access_token=, the token is stored in the default SharedPreferences under
 * "foursquare.oauth.token" and as a KeyValueRecord in the record table. Stored records with a
 * different token are deleted, and the activity finishes with RESULT_OK. Any other page shows the
 * progress bar until it finishes loading.
 */
package com.garmin.android.apps.phonelink.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.db.tables.RecordTable;
import com.garmin.android.apps.phonelink.model.KeyValueRecord;
import com.garmin.android.apps.phonelink.util.SocialAccountUtil;
import com.garmin.android.obn.client.GarminActivity;

import java.util.ArrayList;

public class SocialLoginActivity extends GarminActivity {

    private WebView webView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitleBar().hide();
        setContentView(R.layout.webview_with_progress);
        webView = (WebView) findViewById(R.id.web);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        webView.setWebViewClient(new LoginWebViewClient());
        CookieSyncManager.createInstance(this);
        CookieManager cm = CookieManager.getInstance();
        // Cookies are removed so the sign-in page starts without an earlier session.
        cm.removeAllCookie();
        String clientId = getString(R.string.foursquare_client_id);
        webView.getSettings().setJavaScriptEnabled(true);
        // response_type=token asks for the token to come back in the redirect URL itself, which
        // onPageStarted then reads.
        webView.loadUrl("https://foursquare.com/oauth2/authenticate?client_id=" + clientId + "&response_type=token&redirect_uri=https://redirect.example/mobile/carriers/foursquare.html");
    }

    private class LoginWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The progress bar is hidden each time a page finishes loading.
            progressBar.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The redirect carries the OAuth token; store it and drop stored records with other tokens
            if (url.contains("access_token=")) {
                // Everything after "access_token=" becomes the token; for a URL ending in
                // "access_token=abc", start points just past the "=" and the token is "abc".
                int start = url.indexOf("access_token=") + "access_token=".length();
                String token = url.substring(start);
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("foursquare.oauth.token", token);
                editor.apply();
                // Runs after the new token is already saved in preferences.
                SocialAccountUtil.clearAccountData();

                KeyValueRecord record = new KeyValueRecord();
                record.setType("");
                record.setPackageName("com.foursquare.auth.login");
                record.setValue("fs.token", token);
                RecordTable table = (RecordTable) PhoneLinkApp.getInstance().getDatabase().getTable(KeyValueRecord.class);
                ArrayList<KeyValueRecord> accounts = (ArrayList<KeyValueRecord>) (ArrayList) table.query("com.foursquare.auth.login");
                // Each stored account whose trimmed fs.token differs from the new token is
                // deleted; records with no fs.token, or with the same token, are kept.
                for (KeyValueRecord account : accounts) {
                    if (account.getValue("fs.token") != null && !account.getValue("fs.token").trim().equals(token)) {
                        table.delete(account);
                    }
                }
                // Inserted after the cleanup loop, so that loop never sees the new record.
                table.insert(record);
                // SocialSettingsActivity checks for RESULT_OK to switch its button label to
                // logout.
                setResult(RESULT_OK);
                finish();
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url != null && url.startsWith("market://")) {
                view.getContext().startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            return false;
        }

    }
}

package com.garmin.android.apps.phonelink.bussiness.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.DatabaseUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.db.tables.AccountTokenTable;
import com.garmin.android.apps.phonelink.activities.ExternalAccountsPromptActivity;
import com.garmin.android.apps.phonelink.model.Account2;
import com.garmin.android.lib.authtokens.accounts.AuthAccount;
import com.garmin.android.lib.authtokens.accounts.AuthManager;
import com.garmin.android.lib.authtokens.accounts.AuthProvider;
import com.garmin.android.lib.authtokens.accounts.FacebookAuthProvider;
import com.garmin.android.lib.authtokens.accounts.TwitterSignInActivity;

import com.facebook.FacebookActivity;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExternalAccountsTest {

    /** A sign-in service stand-in: it signs its one account in at once, or fails. */
    private static class ProviderStandIn extends AuthProvider {
        private final String type;
        private final boolean fails;

        ProviderStandIn(String type, boolean fails) {
            super(R.string.app_name, 0);
            this.type = type;
            this.fails = fails;
        }

        @Override
        public void signInWithAccount(AuthAccount account, Activity activity, int requestCode, AuthCallback callback) {
            if (fails) {
                callback.onError(new IllegalStateException("refused"));
            } else {
                callback.onSuccess(Collections.singletonMap("token", "t0k3n"), type, account.getName());
            }
        }

        @Override
        public void signIn(Activity activity, int requestCode, AuthCallback callback) {
        }

        @Override
        public void signOut(Context context, AuthAccount account, String accountName) {
        }

        @Override
        public List<AuthAccount> getAccounts(Context context) {
            return Collections.singletonList(new AuthAccount("ann", type));
        }

        @Override
        public void refreshToken(Context context, AuthCallback callback) {
        }

        @Override
        public boolean needsRefresh(Context context) {
            return false;
        }
    }

    @Test
    public void aChosenAccountIsSignedInAndItsTokenStored() throws Exception {
        // The app creates its tables in the background.
        for (int i = 0; i < 250 && DatabaseUtils.longForQuery(PhoneLinkApp.getInstance().getDatabase().getReadableDatabase(),
                "select count(*) from sqlite_master where name = ?", new String[] {"AccountToken"}) == 0; i++) {
            Thread.sleep(20);
        }
        AuthManager.registerProvider("test.social", new ProviderStandIn("test.social", false));
        AuthManager.registerProvider("test.refusing", new ProviderStandIn("test.refusing", true));

        // The user ticks both accounts on the prompt and saves.
        ExternalAccountsPromptActivity prompt = Robolectric.buildActivity(ExternalAccountsPromptActivity.class).setup().get();
        ListView accounts = prompt.findViewById(R.id.accountList);
        for (int i = 0; i < accounts.getCount(); i++) {
            accounts.performItemClick(null, i, i);
        }
        prompt.findViewById(R.id.button_save).performClick();
        Intent choice = shadowOf(prompt).getResultIntent();

        // The settings screen hands the choice on.
        AccountSyncHelper.syncSelectedAccounts(prompt, choice);

        AccountTokenTable table = PhoneLinkApp.getInstance().getDatabase().getTable(Account2.class);
        Account2 stored = table.findFirstByAccountType("test.social");
        assertEquals("ann", stored.getAccountName());
        assertEquals("t0k3n", stored.getAuthTokens().get("token"));
        // The refusing service stores nothing and the user is told.
        assertNull(table.findFirstByAccountType("test.refusing"));
        assertEquals(prompt.getString(R.string.error_account_sync, prompt.getString(R.string.app_name)), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFacebookAndTwitterSignInsOpenTheirPages() {
        // The Facebook app is on the phone, so the prompt lists its account; there was no earlier login.
        PackageInfo facebookApp = new PackageInfo();
        facebookApp.packageName = "com.facebook.katana";
        facebookApp.applicationInfo = new ApplicationInfo();
        facebookApp.applicationInfo.packageName = facebookApp.packageName;
        shadowOf(PhoneLinkApp.getInstance().getPackageManager()).installPackage(facebookApp);
        ExternalAccountsPromptActivity prompt = Robolectric.buildActivity(ExternalAccountsPromptActivity.class).setup().get();
        ListView accounts = prompt.findViewById(R.id.accountList);
        for (int i = 0; i < accounts.getCount(); i++) {
            if (FacebookAuthProvider.ACCOUNT_TYPE.equals(((AuthAccount) accounts.getItemAtPosition(i)).getType())) {
                accounts.performItemClick(null, i, i);
            }
        }
        prompt.findViewById(R.id.button_save).performClick();
        AccountSyncHelper.syncSelectedAccounts(prompt, shadowOf(prompt).getResultIntent());

        // The Facebook SDK opens its login screen.
        Intent login = shadowOf(prompt).getNextStartedActivityForResult().intent;
        assertEquals(FacebookActivity.class.getName(), login.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(FacebookActivity.class, login).setup().get().getCurrentFragment());
        // Without a login there is no token to refresh, and the caller is told so.
        final Throwable[] refreshError = new Throwable[1];
        AuthManager.getProvider(FacebookAuthProvider.ACCOUNT_TYPE).refreshToken(prompt, new AuthProvider.AuthCallback() {
            @Override public void onSuccess(Map<String, String> extras, String accountType, String accountName) {}
            @Override public void onCancel() {}
            @Override public void onError(Throwable error) { refreshError[0] = error; }
        });
        assertNotNull(refreshError[0]);
        // The user backs out of the login screen, and the host hands its result on: the caller hears of the cancel.
        final boolean[] cancelled = new boolean[1];
        AuthManager.getProvider(FacebookAuthProvider.ACCOUNT_TYPE).signIn(prompt, 110, new AuthProvider.AuthCallback() {
            @Override public void onSuccess(Map<String, String> extras, String accountType, String accountName) {}
            @Override public void onCancel() { cancelled[0] = true; }
            @Override public void onError(Throwable error) {}
        });
        AuthManager.dispatchActivityResult(shadowOf(prompt).getNextStartedActivityForResult().requestCode, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled[0]);

        // Twitter's sign-in page loads in the app's web view, and the service's redirect to the app's
        // callback address (here: access denied) ends the sign-in.
        AuthManager.getProvider("com.twitter.android.auth.login").signIn(prompt, 110, null);
        TwitterSignInActivity twitter = Robolectric.buildActivity(TwitterSignInActivity.class,
                shadowOf(prompt).getNextStartedActivityForResult().intent).create().get();
        WebView page = twitter.findViewById(R.id.web_view);
        WebViewClient client = shadowOf(page).getWebViewClient();
        String signInPage = "https://api.twitter.com/oauth/authorize?oauth_token=t0k3n";
        assertTrue(client.shouldOverrideUrlLoading(page, signInPage));
        assertEquals(signInPage, shadowOf(page).getLastLoadedUrl());
        assertFalse(twitter.isFinishing());
        assertTrue(client.shouldOverrideUrlLoading(page, "com.garmin.android.apps.phonelink://twitter-sign-in?denied=t0k3n"));
        assertTrue(twitter.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(twitter).getResultCode());
    }
}

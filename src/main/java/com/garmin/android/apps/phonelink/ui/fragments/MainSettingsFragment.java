/*
 * Runs the settings screen: it builds the preference hierarchy from XML, keeps list and toggle
 * summaries current, and routes taps, dialog answers and returned activity results to the matching
 * actions. onCreatePreferences loads R.xml.preferences, appends the market account preferences
 * outside the CHINA build scope, and registers the fragment as a shared-preference listener, which
 * onDestroy undoes. onSharedPreferenceChanged then refreshes the unit, server and client-type
 * entries. onPreferenceTreeClick dispatches on the preference key, starting activities, web pages
 * or confirmation dialogs whose tags come back through onDialogResult. Request codes tie each
 * launch to onActivityResult, where the Google sign-in result (302) and result 50 both write an
 * account name under "default.user.account" before the summary is refreshed.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.z;
import android.support.v4.content.FileProvider;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.util.Log;
import android.widget.Toast;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.data.sync.AccountSyncService;
import com.garmin.android.apps.phonelink.access.bt.smartnotifications.SmartNotificationsManager;
import com.garmin.android.apps.phonelink.activities.AboutActivity;
import com.garmin.android.apps.phonelink.activities.BatteryUsageSettingsActivity;
import com.garmin.android.apps.phonelink.activities.ConnectAnotherPNDActivity;
import com.garmin.android.apps.phonelink.activities.ExternalAccountsPromptActivity;
import com.garmin.android.apps.phonelink.activities.LastMileSettingsActivity;
import com.garmin.android.apps.phonelink.activities.SimpleWebViewActivity;
import com.garmin.android.apps.phonelink.activities.SmartNotificationsSettingsActivity;
import com.garmin.android.apps.phonelink.activities.SocialSettingsActivity;
import com.garmin.android.apps.phonelink.activities.gdpr.ConsentActivity;
import com.garmin.android.apps.phonelink.bussiness.accounts.ExternalAccountResultHandler;
import com.garmin.android.apps.phonelink.bussiness.auth.MobileAppAuthService;
import com.garmin.android.apps.phonelink.model.AccountModel;
import com.garmin.android.apps.phonelink.util.ConsentUtil;
import com.garmin.android.apps.phonelink.util.DialogFragmentUtil;
import com.garmin.android.apps.phonelink.util.NotificationToggleTracker;
import com.garmin.android.apps.phonelink.util.PackageIntentHelper;
import com.garmin.android.apps.phonelink.util.crashlog.CollectLogTask;
import com.garmin.android.gncs.GNCSListenerService;
import com.garmin.android.lib.authtokens.accounts.AuthTokenLogger;
import com.garmin.android.lib.authtokens.accounts.AuthTokenResultHandler;
import com.garmin.android.lib.legal.DocumentEnum;
import com.garmin.android.lib.legal.LocaleEnum;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Handle UI display and user interactions for the Settings screen.
 */
public class MainSettingsFragment extends PreferenceFragmentCompat implements
        SharedPreferences.OnSharedPreferenceChangeListener,
        DialogFragmentUtil.DialogListener {

    private static final String TAG = MainSettingsFragment.class.getSimpleName();

    /**
     * Preference keys are matched in onPreferenceTreeClick. The *_TAG constants below instead name
     * dialogs and are matched in onDialogResult to route the button pressed.
     */
    private static final String SEND_LOGS_KEY = "send.logs";

    private static final String MARKET_ACCOUNT_KEY = "market.acct";
    private static final String ABOUT_KEY = "about";
    private static final String SEND_LOGS_TAG = "send_logs";
    private static final String RESET_PREFERENCES_TAG = "reset_preferences";

    /** The dialog tag to use for sign on error dialog. */
    private static final String SIGN_IN_DIALOG_TAG = "tag_dialog_google_sign_in";

    /** The progress dialog tag. */
    private static final String PROGRESS_TAG = "tag_progress";

    /**
     * The XML must be loaded first so that each findPreference below can find its entry.
     * resetPreferences repeats the same sequence of XML load, market account preferences and
     * external selections.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preferences);

        // Set up Smart Notifications Settings summary
        Preference prefSmartNotifToggle =
                findPreference("key_notifications_toggle");
        if (prefSmartNotifToggle != null) {
            updateNotificationsSummary(prefSmartNotifToggle);
        }
        // Watch for shared preference changes
        b().N().registerOnSharedPreferenceChangeListener(this);

        // Outside the CHINA scope the market account entries are appended. Inside it,
        // findPreference(MARKET_ACCOUNT_KEY) returns null, and updateMarketAccountSummary then
        // does nothing.
        if (PhoneLinkApp.buildScope != PhoneLinkApp.BUILD_SCOPE.CHINA) {
            // Load our Market Account preferences
            loadMarketAccountPreferences();
        }

        enableExternalAccountSelections();

        refreshListSummary("distance_units");

        refreshListSummary("temperature_units");

        // The summary is emptied before updateLiveTrackConsent, which may change the same
        // preference's title.
        clearLiveTrackConsentSummary();
        updateLiveTrackConsent();

    }

    private void clearLiveTrackConsentSummary() {
        Preference preference = findPreference("live.track.consent.key");
        if (preference != null) {
            preference.e("");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Remove this class as a shared preference change listener
        b().N().unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * The first switch acts only on RESULT_OK. The sign-in case sits outside it so that a
     * cancelled or failed sign-in still gets parsed and reported. Every result, whatever its code,
     * is then passed to AuthTokenResultHandler and to super, in that order.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 50:
                    // A missing name extra leaves everything as it is.
                    String accountName = data.getStringExtra("extra.account.name");
                    if (null != accountName) {

                        SharedPreferences prefs = b().N();
                        String existingAccount =
                                prefs.getString("default.user.account", null);
                        // existingAccount is null before any account is stored, so the first
                        // selection also counts as a change. Only on a change is account sync
                        // reset, then the new name saved, then MobileAppAuthService started.
                        // Choosing the same account again does none of this.
                        if (!accountName.equals(existingAccount)) {
                            AccountSyncService accountSyncService =
                                    (AccountSyncService) PhoneLinkApp.getInstance().getDataManager()
                                            .getHandler(AccountModel.class);
                            accountSyncService.reset();
                            // Set the account name
                            prefs.edit()
                                    .putString("default.user.account", accountName)
                                    .apply();
                            MobileAppAuthService.start(getContext());
                            // Refresh summary
                            updateMarketAccountSummary();
                        }

                    }
                    break;

                case 100:
                    ExternalAccountResultHandler.handleResult(getActivity(), data);

                    break;
                case 111:
                    // The returned extra.lat.lon string is shown unchanged in a long toast.
                    String latLon = data.getStringExtra("extra.lat.lon");
                    Toast.makeText(getContext(), latLon, Toast.LENGTH_LONG).show();
                    break;
                case 201:
                    // 201 is the request code of the consent activity started from
                    // onPreferenceTreeClick.
                    clearLiveTrackConsentSummary();
                    break;
            }
        }

        switch (requestCode){
            case 302:
                // 302 matches the code signIn launches with. The task is built from data even when
                // resultCode is not RESULT_OK, so failures also reach handleSignInResult.
                handleSignInResult(com.google.android.gms.auth.api.signin.a.a(data));
                break;
            default:
                break;
        }
        // Alert auth token retrieval subsystem that activity returned
        AuthTokenResultHandler.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each recognised key returns true. A key matching no branch is passed to the superclass, and
     * its answer is returned.
     */
    @Override
    public boolean onPreferenceTreeClick(final Preference preference) {

        boolean handled;
        String key = preference.E();

        if ("faq".equals(key)) {
            Locale locale = getContext().getResources().getConfiguration().locale;
            // A device locale of en_US gives "en-US", which becomes part of the support URL path.
            String langCode = locale.getLanguage() + "-" + locale.getCountry();
            String url = "https://support.vendor.example/" + langCode
                    + "/sas/smartphonelink/?productId=111441";
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            handled = true;
        } else if ("live.track.consent.key".equals(key)) {
            // Start the consent activity with the user's existing consent value.
            Intent intent = new Intent(getContext(), ConsentActivity.class);
            // The stored consent is passed in so the consent screen opens on the current choice.
            // Its result (201) only clears the summary here.
            intent.putExtra("consent_value", ConsentUtil.getLiveTrackConsent(getContext()));
            startActivityForResult(intent, 201);
            handled = true;
        } else if ("reset.prefs".equals(key)) {
            DialogFragmentUtil.showDialog(getFragmentManager(),
                    DialogFragmentUtil.createAlertDialog(getContext(),
                            R.string.dlg_reset_prefs_title, R.string.dlg_reset_prefs_msg,
                            android.R.string.ok, android.R.string.cancel),
                    RESET_PREFERENCES_TAG);
            handled = true;
        } else if ("add.device.prefs".equals(key)) {
            // Start the device pairing flow.
            Intent build = new Intent(getContext(), ConnectAnotherPNDActivity.class);
            // Start the activity.
            startActivityForResult(build, 90);
            handled = true;
        } else if ("notification_supported_categories".equals(key)) {
            Intent settings = new Intent(getContext(), SmartNotificationsSettingsActivity.class);
            startActivity(settings);
            handled = true;
        } else if (ABOUT_KEY.equals(key)) {
            Intent openAbout = new Intent(getContext(), AboutActivity.class);
            startActivity(openAbout);
            handled = true;
        } else if (SEND_LOGS_KEY.equals(key)) {
            // Show the confirmation dialog
            DialogFragmentUtil
                    .showDialog(getFragmentManager(),
                            DialogFragmentUtil.createAlertDialog(getContext(),
                                    R.string.send_logs_title, R.string.send_logs_message,
                                    android.R.string.ok, android.R.string.cancel),
                            SEND_LOGS_TAG);
            handled = true;
        } else if (MARKET_ACCOUNT_KEY.equals(key)) {
        	signIn();
            handled = true;
        } else if ("manage.external.account.selections".equals(key)) {
            Intent intent = new Intent(getContext(), ExternalAccountsPromptActivity.class);
            intent.putExtra("extra.initial.setup", false);
            startActivityForResult(intent, 100);

            handled = true;
        } else if ("manage.external.account.foursquare".equals(key)) {
            startActivity(new Intent(getContext(), SocialSettingsActivity.class));
            handled = true;
        } else if ("last.mile.settings".equals(key)) {
            startActivity(new Intent(getContext(), LastMileSettingsActivity.class));

            handled = true;
        } else if ("battery.usage".equals(key)) {
            startActivity(new Intent(getContext(), BatteryUsageSettingsActivity.class));

            handled = true;
        } else if (key.equals("key_notifications_toggle")) {
            // Open the system notification listener settings
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            int flags = Intent.FLAG_ACTIVITY_NEW_TASK;
            intent.addFlags(flags);
            // Request code 1 has no case in onActivityResult. Instead, the toggle summary is
            // refreshed by onResume when the user comes back.
            startActivityForResult(intent, 1);
            // The tracked flag compares preference.n() with the STR_ON text as it stands at tap
            // time, before the user changes anything in system settings.
            NotificationToggleTracker.trackToggle(preference.n()
                    .equals(getString(R.string.STR_ON)));
            handled = true;
        }
        else if (key.equals("privacy"))
        {
            Intent simpleWebIntent = new Intent(getContext(), SimpleWebViewActivity.class);
            String locale = LocaleEnum.fromOsLocale(Locale.getDefault()).getGarminPrivacyLanguageCode();
            // Falls back to the US code when the default locale has no mapped code.
            if (locale == null) // have no this locale's url
            {
                locale = LocaleEnum.US.getGarminPrivacyLanguageCode();
            }

            // The literal "{lang}-{COUNTRY}" placeholder is replaced as a whole by the single
            // locale code.
            String privacyUrl = getString(R.string.link_privacy_policy).replace("{lang}-{COUNTRY}", locale);
            simpleWebIntent.putExtra("http_link", privacyUrl);

            startActivity(simpleWebIntent);
            handled = true;

        }
        else if (key.equals("privacy.livetrack"))
        {
            Intent simpleWebIntent = new Intent(getContext(), SimpleWebViewActivity.class);

            DocumentEnum docEnum = DocumentEnum.LIVETRACK_PRIVACY_POLICY;
            String locale = LocaleEnum.fromOsLocale(Locale.UK).getGarminPrivacyLanguageCode();
            if (locale == null) // have no this locale's url
            {
                locale = LocaleEnum.US.getGarminPrivacyLanguageCode();
            }

            // The document's URL template receives the locale code through String.format.
            String liveTrackPrivacyUrl =
                    String.format(docEnum.getUrlTemplate(), locale);
            simpleWebIntent.putExtra("http_link", liveTrackPrivacyUrl);

            startActivity(simpleWebIntent);
            handled = true;
        } else {
            handled = super.onPreferenceTreeClick(preference);
        }
        return handled;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the notification listener settings
        // opened by a toggle tap.
        updateSmartNotificationsToggle();
        PhoneLinkApp.trackScreen(getClass());
    }

    /**
     * Test whether this devices supports SN and update the SN toggle.
     */
    private void updateSmartNotificationsToggle() {
        // On devices without Smart Notifications support nothing is touched, and the summary set
        // in onCreatePreferences stays.
        if (SmartNotificationsManager.isSupported()) {
            boolean isNotifServiceEnabled = GNCSListenerService.isEnabled();
            Preference prefSmartNotifToggle =
                    findPreference("key_notifications_toggle");

            // SmartNotificationsManager is told about the disabled listener on every resume while
            // it stays disabled, not only when it changes.
            if (!isNotifServiceEnabled) {
                SmartNotificationsManager.onListenerDisabled(getContext());
            }

            updateNotificationsSummary(prefSmartNotifToggle);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Only the unit, server and client-type keys react. Changes to any other key are ignored
        // here.
        if (key.equals("distance_units") ||
                key.equals("temperature_units")) {
            // Update the summary if we detect a change
            refreshListSummary(key);
        }
        else if ("gcs.server".equals(key)) {
            // The app is told about the new server before the summary is refreshed. The
            // client-type list is rebuilt last because its rules read the server value.
            PhoneLinkApp.getInstance()
                    .onGcsServerChanged();
            // Update the summary.
            updateGcsServerSummary();

            // The client type list is also dependent on the GCS server environment.
            updateClientTypePreference();
        }
        else if ("client_type_id".equals(key)) {
            updateClientTypePreference();
            PhoneLinkApp.getInstance()
                    .onClientTypeChanged();
        }
    }

    /**
     * Only the positive button acts. Cancel leaves logs and settings untouched.
     */
    @Override
    public void onDialogResult(String tag, int which, Bundle data) {
        if (SEND_LOGS_TAG.equals(tag)) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    sendLogs();
                    break;
            }
        } else if (RESET_PREFERENCES_TAG.equals(tag)) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    resetPreferences();
                    break;
            }
        }
    }

    @Override
    public void onDialogOpened(String tag) {
    }

    @Override
    public void onDialogClosed(String tag) {
    }

    /**
     * Updates the gcs.server preference summary.
     */
    private void updateGcsServerSummary() {
        // Determine the selected to build the summary.
        ListPreference pref = (ListPreference) findPreference("gcs.server");
        if (pref != null) {
            // Get the selected value. If no value is chosen set the default.
            String value = pref.o();
            // With no stored value the bronze server URL is assumed. The bronze title also stays
            // as the label when no entry matches.
            if (value == null) {
                value = "https://bronze.vendor.example/OBN/OBNServlet";
            }
            // Get the name of the label associated with the value.
            CharSequence[] entries = pref.d();
            CharSequence[] values = pref.m();
            // Find the label associated with the value. If not found use a default.
            CharSequence label = getString(R.string.gcss_bronze_title);
            int size = entries.length;
            // A linear search over values, bounded by the length of entries, so both arrays must
            // be the same length. Example: a value equal to values[1] gives the label entries[1].
            for (int i = 0; i < size; i++) {
                if (value.equals(values[i])) {
                    label = entries[i];
                    break;
                }
            }
            // Update the label
            pref.e(label);
        }
    }

    /**
     * Updates the list of client types.
     */
    private void updateClientTypePreference() {
        ListPreference pref = (ListPreference) findPreference("client_type_id");
        if (pref != null) {
            // Set the default client IDs if none are listed.
            if (pref.m() == null) {
                // When no value list exists, "105" and the list {"105", "124"} are passed to
                // pref.b as the defaults.
                pref.b((Object) "105");
                pref.b(new String[] { "105", "124" });
            }
            // Only 105 is allowed on the gold server.
            ListPreference gcsPref = (ListPreference) findPreference("gcs.server");
            // On the gold server the value is forced to "105" if it differs, and a(false) is
            // applied. Any other server, or a missing gcs.server preference, applies a(true). The
            // inequality check leaves a value already at "105" alone.
            if (gcsPref != null
                    && "https://gold.vendor.example/OBN/OBNServlet".equals(gcsPref.o())) {
                pref.a(false);
                if (!"105".equals(pref.o())) {
                    pref.b("105");
                }
            } else {
                pref.a(true);
            }
            // Update the label
            pref.e(pref.p());
        }
    }

    /**
     * Updates the summary text of the Smart Notifications toggle setting.
     *
     * @param pref The setting to update.
     */
    private void updateNotificationsSummary(Preference pref) {
        // Get the customize setting to confirm availability
        Preference prefSmartNotifCustom =
                findPreference("notification_supported_categories");
        // Sets the toggle value as enabled or disabled
        if (!SmartNotificationsManager.isSupported()) {
            // Unsupported devices get a fixed message and a(false) on the toggle itself. This is
            // the only branch that leaves the customize preference unchanged.
            pref.p(R.string.smart_notifications_not_supported);
            pref.a(false);
        } else if (GNCSListenerService.isEnabled()) {
            pref.p(R.string.STR_ON);
            if (prefSmartNotifCustom != null) {
                prefSmartNotifCustom.a(true);
            }
        } else {
            pref.p(R.string.STR_OFF);
            if (prefSmartNotifCustom != null) {
                prefSmartNotifCustom.a(false);
            }
        }
    }

    /**
     * Updates the summary line on a list preference.
     *
     * @param key The key to the preference.
     */
    private void refreshListSummary(String key) {
        // Get the preference
        ListPreference pref = (ListPreference) findPreference(key);
        // Determine the state of the preference
        if (pref != null) {
            // A key absent from the loaded XML yields null and is skipped.
            pref.e(pref.p());
        }
    }

    /**
     * Resets all preferences to installed default values.
     */
    private void resetPreferences() {
        // Get the shared preference
        SharedPreferences sharedPref = b().N();
        // Get all the preference keys
        Map<String, ?> keys = sharedPref.getAll();
        // Remove the setting from the SharedPreferences
        SharedPreferences.Editor e = sharedPref.edit();
        // Every stored key is removed, including keys not declared in the XML, because the set
        // comes from getAll rather than from the hierarchy. apply writes to disk asynchronously
        // while the code below continues.
        for (String key : keys.keySet()) {
            e.remove(key);
        }
        // Apply all changes
        e.apply();

        b().f();

        // Reload the preferences from XML
        addPreferencesFromResource(R.xml.preferences);

        // The same steps as onCreatePreferences follow, so the market account and external
        // selection entries come back after the reload.
        if (PhoneLinkApp.buildScope != PhoneLinkApp.BUILD_SCOPE.CHINA) {
            // Load our Market Account preferences
            loadMarketAccountPreferences();
        }

        enableExternalAccountSelections();

        // Show a toast
        Toast.makeText(getContext(), R.string.toast_reset_prefs, Toast.LENGTH_LONG).show();
    }

    /**
     * Sends app logs via email.
     */
    private void sendLogs() {
        // Collect logs in the background
        new CollectLogTask(getContext()) {
            @Override
            protected void onPostExecute(Object result) {
                // The background result is cast to File. A null or missing file is reported
                // through onError.
                sendLogFile((File) result);
            }

            /**
             * Attach the given log file to an email and send it.
             *
             * @param result The log file to share
             */

            protected void sendLogFile(File result) {
                // Covers both a null result and a path that was never written.
                if ((result != null) && (result.exists())) {
                    try {
                        // Authority of our FileProvider
                        String authority =
                                getContext().getPackageName() + getString(R.string.file_provider);
                        // Get the URI for the log file
                        Uri uri = FileProvider.a(getContext(), authority, result);
                        // Prepare the body of the email
                        String body = getString(R.string.app_logs_email_body,
                                getString(R.string.app_name), new Date().toString());
                        // Create the SEND intent
                        Intent emailIntent =
                                new Intent(Intent.ACTION_SEND).setType("text/plain") //$NON-NLS-1$
                                        .putExtra(Intent.EXTRA_SUBJECT, getString(
                                                R.string.app_logs_subject,
                                                getString(R.string.app_name))) //$NON-NLS-1$
                                        .putExtra(Intent.EXTRA_TEXT, body) //$NON-NLS-1$
                                        .putExtra(Intent.EXTRA_STREAM, uri);
                        // Let the user pick the app to send with
                        startActivity(PackageIntentHelper.createChooser(emailIntent,
                                new String[] { PhoneLinkApp.getInstance().getPackageName() },
                                getContext()));
                    } catch (Exception e) {
                        // Any exception while building or starting the share intent is logged and
                        // shown as a toast instead of propagating.
                        Log.e(TAG, e.getMessage(), e);
                        Toast.makeText(getContext(), getString(R.string.app_logs_send_error),
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    // The missing-file case is wrapped in an Exception that carries the localized
                    // error text, and onError shows that text.
                    Throwable t =
                            new Exception(getString(R.string.app_logs_send_error));
                    onError(t);
                }
            }

            @Override
            protected void onError(final Throwable t) {
                // On error, display a toast
                final Activity activity = getActivity();
                // A detached fragment has no activity to show a toast on, so the error is dropped.
                if (activity == null) {
                    return;
                }
                // runOnUiThread lets onError be called from any thread. The call from sendLogFile
                // already runs on the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT)
                                .show();
                    }
                });
            }

            @Override
            protected void onPreExecute() {
                // Display a toast
                Toast.makeText(getContext(), R.string.progress_gather_logs,
                        Toast.LENGTH_SHORT).show();
            }
        }.execute(new ArrayList[0]);
    }

    /**
     * Enables the external account selections preference.
     */
    private void enableExternalAccountSelections() {
        Preference prefManage = findPreference("manage.external.account.selections");
        if (prefManage != null) {
            // Applies a(true) whenever the entry exists. It is called after every XML load.
            prefManage.a(true);
        } else {
            Log.d(TAG, "null prefManage.");
        }
    }

    /**
     * Enable/disable and display the relevant consent choice.
     */
    private void updateLiveTrackConsent() {
        // When live tracking is unsupported, d(false) is applied to the consent entry. Otherwise,
        // with dispatch-and-track enabled, the entry gets the dispatch-and-track privacy title.
        // With support and no dispatch-and-track, nothing changes.
        PhoneLinkApp app = (PhoneLinkApp) getActivity().getApplication();
        if (!app.isLiveTrackSupported()) {
            Preference preference = findPreference("live.track.consent.key");
            if (preference != null) {
                preference.d(false);
            }
        } else if (app.isDispatchAndTrackEnabled()) {
            Preference preference = findPreference("live.track.consent.key");
            if (preference != null) {
                preference.n(R.string.spl_dispatchandtrack_settings_privacy_policy_menu_item_title);
            }
        }
    }

    /**
     * Updates the market account preference summary with the selected account name.
     */
    private void updateMarketAccountSummary() {
        Preference p = findPreference(MARKET_ACCOUNT_KEY);
        if (p != null) {
            // Show the account name, or the default summary
            String acctName =
                    a().h()
                            .getString("default.user.account",
                                    getString(R.string.pref_market_acct_summary));

            // acctName is the stored account name, or the default summary text when nothing is
            // stored under "default.user.account".
            p.e(acctName);
        }
    }

    /**
     * Loads the Google Play Market Account specific preferences
     */
    private void loadMarketAccountPreferences() {
        // Appends to the hierarchy already loaded from R.xml.preferences, so it must follow that
        // load.
        addPreferencesFromResource(R.xml.market_acct_prefs);
        updateMarketAccountSummary();
    }

    /**
     * Starts the Google sign-in flow for the market account.
     */
    private boolean signIn() {
        GoogleSignInOptions gso = new GoogleSignInOptions.a(GoogleSignInOptions.f)
                .b()
                .d();
        final com.google.android.gms.auth.api.signin.c client = com.google.android.gms.auth.api.signin.a.a(getActivity(), gso);
        // The progress dialog lives in the child fragment manager and is dismissed there by the
        // same tag once the task from client.d() reports back through the listener. Only then is
        // the intent from client.a() launched with 302, which onActivityResult routes to
        // handleSignInResult.
        DialogFragmentUtil.showDialog(getChildFragmentManager(),
                DialogFragmentUtil.createProgressDialog("Please wait..."), PROGRESS_TAG);
        client.d().a(getActivity(),
            new com.google.android.gms.tasks.e<Void>() {
            @Override
            public void a(@z com.google.android.gms.tasks.k<Void> task) {
                DialogFragmentUtil.dismissDialog(getChildFragmentManager(), PROGRESS_TAG);

                Intent signInIntent = client.a();
                startActivityForResult(signInIntent, 302);
            }
        });

        // Returns false on every path.
        return false;
    }

    private void handleSignInResult(com.google.android.gms.tasks.k<GoogleSignInAccount> completedTask) {
        try {
            // This call either yields the account or throws ApiException, so the catch below sees
            // every failure.
            GoogleSignInAccount account = completedTask.a(com.google.android.gms.common.api.ApiException.class);
            SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            // The value of account.d() is stored under the same key that result 50 and
            // updateMarketAccountSummary use, so the summary refresh below shows it at once.
            mPrefs.edit().putString("default.user.account", account.d()).apply();
            ConsentUtil.setSignedIn(getActivity(), true);
            updateMarketAccountSummary();
        } catch (com.google.android.gms.common.api.ApiException e) {
            AuthTokenLogger.d(TAG, "signInResult:failed code=" + e.a());

            // The codes are grouped into three pairs, and each pair shows one error text: 7 or 15,
            // 14 or 16, and 8 or 13. Any other code is only logged, and no dialog appears.
            int code = e.a();
            if (code == 7 || code == 15) {
                DialogFragmentUtil
                        .showDialog(getChildFragmentManager(),
                                DialogFragmentUtil.createAlertDialog(getActivity(),
                                        R.string.dlg_error_title, R.string.TXT_INTERNET_ERROR,
                                        R.string.lbl_ok),
                                SIGN_IN_DIALOG_TAG);
            } else if (code == 14 || code == 16) {
                DialogFragmentUtil
                        .showDialog(getChildFragmentManager(),
                                DialogFragmentUtil.createAlertDialog(getActivity(),
                                        R.string.dlg_error_title, R.string.TXT_INTERUPTED_ERROR,
                                        R.string.lbl_ok),
                                SIGN_IN_DIALOG_TAG);
            } else if (code == 8 || code == 13) {
                DialogFragmentUtil
                        .showDialog(getChildFragmentManager(),
                                DialogFragmentUtil.createAlertDialog(getActivity(),
                                        R.string.dlg_error_title, R.string.TXT_INTERNAL_ERROR,
                                        R.string.lbl_ok),
                                SIGN_IN_DIALOG_TAG);
            }
        }
    }

}

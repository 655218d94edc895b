/*
 * Drives the app's settings screen. It loads preferences from XML, keeps list summaries in step
 * with stored values, and routes taps on keyed preferences to activities, web pages, confirmation
 * dialogs or a Google sign-in flow. The fragment registers itself as the shared preference
 * listener in onCreatePreferences and unregisters in onDestroy, so changes to unit, server or
 * client type keys refresh summaries and can clear user data or drop the Bluetooth link.
 * Confirmation dialogs report back through onButtonClicked by tag, which sends logs or resets all
 * preferences. Results from launched activities arrive in onActivityResult by request code, which
 * updates the chosen account, syncs external accounts, clears consent text or finishes sign-in.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.activities.AboutActivity;
import com.garmin.android.apps.phonelink.activities.BatteryUsageSettingsActivity;
import com.garmin.android.apps.phonelink.activities.ConnectAnotherPNDActivity;
import com.garmin.android.apps.phonelink.activities.ExternalAccountsPromptActivity;
import com.garmin.android.apps.phonelink.activities.LastMileSettingsActivity;
import com.garmin.android.apps.phonelink.activities.SimpleWebViewActivity;
import com.garmin.android.apps.phonelink.activities.SmartNotificationsSettingsActivity;
import com.garmin.android.apps.phonelink.activities.gdpr.ConsentActivity;
import com.garmin.android.apps.phonelink.access.bt.smartnotifications.SmartNotificationManager;
import com.garmin.android.apps.phonelink.access.db.tables.PremiumServiceTable;
import com.garmin.android.apps.phonelink.bussiness.accounts.AccountSyncHelper;
import com.garmin.android.apps.phonelink.bussiness.auth.MobileAppAuthService;
import com.garmin.android.apps.phonelink.model.ServiceSubscriptionDetails;
import com.garmin.android.apps.phonelink.util.AnalyticsLogger;
import com.garmin.android.apps.phonelink.util.DialogUtils;
import com.garmin.android.apps.phonelink.util.IntentUtils;
import com.garmin.android.apps.phonelink.util.PreferenceHelper;
import com.garmin.android.apps.phonelink.util.crashlog.CollectLogTask;
import com.garmin.android.gncs.GNCSListenerService;
import com.garmin.android.lib.authtokens.accounts.AuthLog;
import com.garmin.android.lib.authtokens.accounts.AuthManager;
import com.garmin.android.lib.legal.DocumentEnum;
import com.garmin.android.lib.legal.LocaleEnum;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class SettingsFragment2 extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener, DialogUtils.DialogListener {
    /**
     * Dialog tags that onButtonClicked matches to decide which action a positive button runs.
     */
    private static final String SEND_LOGS_TAG = "send_logs";
    private static final String RESET_PREFERENCES_TAG = "reset_preferences";
    /**
     * Tag shared by the error dialogs shown when Google sign-in fails.
     */
    private static final String GOOGLE_SIGN_IN_DIALOG_TAG = "tag_dialog_google_sign_in";
    /**
     * Tag of the progress dialog shown while the previous Google session signs out; the same tag
     * is used to dismiss it.
     */
    private static final String PROGRESS_TAG = "tag_progress";

    /**
     * Log tag passed to AuthLog.warn.
     */
    private static final String TAG = "r";


    /**
     * Keys matched in onPreferenceTreeClick; ACCOUNT_PREF_KEY is also the entry whose summary
     * shows the stored account.
     */
    private static final String SEND_LOGS_PREF_KEY = "send.logs";
    private static final String ACCOUNT_PREF_KEY = "market.acct";
    private static final String ABOUT_PREF_KEY = "about";

    /**
     * Adds the account preferences and refreshes the account summary.
     */
    private void refreshAccountPreferences() {
        // Appends to whatever is already on the screen; resetPreferences calls removeAll and
        // reloads settings first, so these entries are not added twice.
        addPreferencesFromResource(R.xml.account_settings);
        updateAccountSummary();
    }

    /**
     * Enables the external accounts entry when the loaded XML contains it; a missing entry is
     * ignored.
     */
    private void enableExternalAccountSelections() {
        Preference externalAccountSelections = (Preference) findPreference("manage.external.account.selections");

        if (externalAccountSelections != null) {
            externalAccountSelections.setEnabled(true);
        }

    }

    /**
     * getResult throws ApiException when sign-in did not succeed, and the status code of that
     * exception chooses which error dialog to show.
     */
    private void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            SharedPreferences defaultPrefs = PreferenceManager .getDefaultSharedPreferences(getActivity());
            // Saves the signed-in email under the same key that updateAccountSummary and the
            // account selection result read.
            defaultPrefs.edit().putString("default.user.account", account.getEmail()).apply();

            // A successful sign-in is also recorded as email consent given.
            PreferenceHelper.setEmailConsentGiven(getActivity(), true);

            updateAccountSummary();

        } catch (ApiException e) {
            // Status codes not listed in the branches below are only logged, and no dialog is
            // shown.
            AuthLog.warn(TAG, "signInResult:failed code=" + e.getStatusCode());
            // 7: network error, 15: timeout
            if (e.getStatusCode() == 7 || e.getStatusCode() == 15) {

                DialogUtils.showDialog(getChildFragmentManager(), DialogUtils.newDialog(getActivity(), R.string.dialog_title_unavailable, R.string.google_sign_in_network_error, R.string.lbl_ok),
                        GOOGLE_SIGN_IN_DIALOG_TAG);

            // 14: interrupted, 16: canceled
            } else if ((e.getStatusCode() == 14) || (e.getStatusCode() == 16)) {
                DialogUtils.showDialog(getChildFragmentManager(), DialogUtils.newDialog(getActivity(), R.string.dialog_title_unavailable, R.string.google_sign_in_canceled, R.string.lbl_ok),
                        GOOGLE_SIGN_IN_DIALOG_TAG);
            // 8: internal error, 13: error
            } else if (e.getStatusCode() == 8 || e.getStatusCode() == 13) {
                DialogUtils.showDialog(getChildFragmentManager(), DialogUtils.newDialog(getActivity(), R.string.dialog_title_unavailable, R.string.google_sign_in_internal_error, R.string.lbl_ok),
                        GOOGLE_SIGN_IN_DIALOG_TAG);
            }
        }
    }

    /**
     * Resets stored preferences
     */
    private void resetPreferences() {
		// Removes every stored key through a single editor, so the whole batch is applied at once.
		SharedPreferences settings = getPreferenceScreen().getSharedPreferences();
		final Map<String, ?> allPreferences = settings.getAll();
		final SharedPreferences.Editor editor = settings.edit();
		
		for (final String key : allPreferences.keySet()) {
			editor.remove(key);
		}
		
		editor.apply();
		
		// Clears the shown hierarchy and inflates it again, so the screen reflects the emptied
		// store.
		getPreferenceScreen().removeAll();
		
		addPreferencesFromResource(R.xml.settings);
		
		// Account entries are added only outside the CHINA build scope, the same rule
		// onCreatePreferences follows.
		if (PhoneLinkApp.buildScope != PhoneLinkApp.BUILD_SCOPE.CHINA) {
			refreshAccountPreferences();	
		}
		
		enableExternalAccountSelections();

		Toast.makeText(this.getContext(), R.string.message_preferences_reset, Toast.LENGTH_LONG).show();
    }

    /**
     * Sends logs
     */
	@SuppressWarnings("unchecked")
    private void sendLogs() {
        // onError shows its toast through runOnUiThread so it works from any calling thread;
        // onPostExecute also calls it when no file was produced.
        final CollectLogTask task = new CollectLogTask(getContext()) {
            @Override
            protected void onError(final Throwable throwable) {
                SettingsFragment2.this.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(SettingsFragment2.this.getContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
            
            @Override
            protected void onPreExecute() {
                Toast.makeText(SettingsFragment2.this.getContext(), R.string.message_collect_log, Toast.LENGTH_SHORT).show();
            }
            
            @Override
            protected void onPostExecute(final File file) {
                if (file != null && file.exists()) {
                    try {
                        // The FileProvider authority is the package name plus a suffix string, and
                        // it must match the provider the app declares.
                        final String au = SettingsFragment2.this.getContext().getPackageName() + SettingsFragment2.this.getString(R.string.authority_sufffix);
                        final Uri fileUri = FileProvider.getUriForFile(SettingsFragment2.this.getContext(), au, file);
                        
                        final String emailBody = SettingsFragment2.this.getString(R.string.logs_email_body, SettingsFragment2.this.getString(R.string.app_name), new Date().toString());
                        // Shares the log file as an EXTRA_STREAM attachment, with a subject and a
                        // body that carry the app name and the current time.
                        final Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, SettingsFragment2.this.getString(R.string.logs_email_subject, SettingsFragment2.this.getString(R.string.app_name))).putExtra(Intent.EXTRA_TEXT, emailBody).putExtra(Intent.EXTRA_STREAM, fileUri);
                        
                        // The chooser excludes this app's own package.
                        SettingsFragment2.this.startActivity(IntentUtils.createChooserExcludingPackages(intent, new String[] { PhoneLinkApp.getInstance().getPackageName() }, SettingsFragment2.this.getContext()));
                    } catch (final Exception ex) {
                        // Any exception while building the URI or starting the chooser ends here
                        // in a long toast.
                        Toast.makeText(SettingsFragment2.this.getContext(), SettingsFragment2.this.getString(R.string.logs_cannot_generate_email), Toast.LENGTH_LONG).show();
                    }
                } else {
                    onError(new Exception(SettingsFragment2.this.getString(R.string.logs_cannot_generate_email)));
                }
            }
        };

        // Runs the task with an empty ArrayList array as its parameters.
        task.execute(new ArrayList[0]);
    }
	
    /**
     * Keeps the client type choice consistent with the chosen server: on the gold server the list
     * is locked to 105, and on any other server it stays editable.
     */
    private void updateClientTypeList() {
        final ListPreference clientTypeId = (ListPreference) findPreference("client_type_id");
        
        if (clientTypeId != null) {
            final CharSequence[] clientTypeValues = clientTypeId.getEntryValues();
            
            // When the XML supplies no entry values, 105 and 124 are filled in and 105 becomes the
            // default.
            if (clientTypeValues == null) {
                clientTypeId.setDefaultValue("105");
                clientTypeId.setEntryValues(new String[] {"105", "124"});
            }
            
            final ListPreference gcsServer = (ListPreference) findPreference("gcs.server");
            final String gcsServerValue = gcsServer.getValue();
            if ("https://gold.vendor.example/OBN/OBNServlet".equals(gcsServerValue)) {
                // disable client type selection on this server
                clientTypeId.setEnabled(false);
                
                if (!"105".equals(clientTypeId.getValue())) {
                    // force the default client type
                    clientTypeId.setValue("105");
                }
            } else {
                clientTypeId.setEnabled(true);
            }
            
            // The summary shows the label of the current value, read after any forced change
            // above.
            clientTypeId.setSummary(clientTypeId.getEntry());
        }
    }
    
    /**
     * Clears the live tracking consent summary.
     */
    private void clearLiveTrackConsent() {
        // Blanks the consent entry's summary when the entry exists.
        final Preference liveTrackConsentKey = findPreference("live.track.consent.key");
        
        if (liveTrackConsentKey != null) {
                liveTrackConsentKey.setSummary("");
        }
    }
    
    /**
     * Updates the UI based on live tracking consent state.
     */
    private void updateLiveTrackConsentState() {
        // There are three outcomes: tracking off hides the consent entry, tracking on with
        // dispatch enabled retitles it, and otherwise the entry is left as loaded.
        final PhoneLinkApp app = (PhoneLinkApp) getActivity().getApplication();
        
        // turn off the consent preference when live tracking is disabled
        if (! app.isLiveTrackingEnabled()) {
            Preference liveTrackConsentKey = findPreference("live.track.consent.key");
            if (liveTrackConsentKey != null) {
                liveTrackConsentKey.setVisible(false);
            }
        }
        
        // set summary text based on consent state
        else if (app.isLiveTrackDispatchEnabled()) {
            Preference liveTrackConsentKey = findPreference("live.track.consent.key");
            if (liveTrackConsentKey != null) {
                liveTrackConsentKey.setTitle(R.string.live_tracking_sharing_data);
            }
        }
    }

    private void updateGcsServerSummary() {
	    final ListPreference gcsServer = (ListPreference) findPreference("gcs.server");
	    
	    if (gcsServer != null) {
    		String value = gcsServer.getValue();
    		if (value == null) {
    		    // With no stored value, the bronze URL is assumed to be the current server.
    		    value = "https://bronze.vendor.example/OBN/OBNServlet"; // use default
    		}
    		final CharSequence[] entries = gcsServer.getEntries();
    		final CharSequence[] values =  gcsServer.getEntryValues();
    		// Stays as the unknown text when the stored URL matches none of the entry values.
    		CharSequence summary = getString(R.string.preference_unknown);
    		
    		// Entries and entry values are parallel arrays, so a value equal to values[2] takes
    		// entries[2] as its summary.
    		for (int i = 0, len = entries.length; i < len; ++i) {
    		    if (value.equals(values[i])) {
    		        summary = entries[i];
    		        break;
    		    }
    		}
    		
    		gcsServer.setSummary(summary);
	    }
    }
    
    /**
     * Sets the summary to the label of the chosen entry for any list key; it is used here for the
     * unit lists.
     */
    private void updateListPreferenceSummary(final String key) {
        final ListPreference distanceUnitsPref = (ListPreference) findPreference(key);
        if (distanceUnitsPref != null) {
            distanceUnitsPref.setSummary(distanceUnitsPref.getEntry());
        }
    }
    
    /**
     * Cancelling a dialog needs no action here.
     */
    @Override
    public void onCancelled2(String arg0) {

    }

    @Override
    public void onCreatePreferences(final Bundle savedInstanceState, String rootKey) {

        // The base settings are inflated first because findPreference can only see entries that
        // have already been added.
        addPreferencesFromResource(R.xml.settings);
        
		Preference pref = findPreference("key_notifications_toggle");

		if (pref != null) {
			updateNotificationsSummary(pref);
		}

        // Registered here and removed in onDestroy; onSharedPreferenceChanged reacts to the keys
        // it knows.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        
        if (PhoneLinkApp.buildScope != PhoneLinkApp.BUILD_SCOPE.CHINA) {
            refreshAccountPreferences();    
        }
        enableExternalAccountSelections();
        
        updateListPreferenceSummary("distance_units");
        updateListPreferenceSummary("temperature_units");
        
        // The consent summary is cleared before the state check, which may hide or retitle the
        // entry.
        clearLiveTrackConsent();
        updateLiveTrackConsentState();
    }

    @Override
    public void onButtonClicked(String dialogTag, int button, Bundle extras) {
        // Only the positive button acts; any other button or unknown tag does nothing.
        if (SEND_LOGS_TAG.equals(dialogTag)) {
            if (button == DialogInterface.BUTTON_POSITIVE) {
                sendLogs();
            }
        } else if (RESET_PREFERENCES_TAG.equals(dialogTag)) {
            if (button == DialogInterface.BUTTON_POSITIVE) {
                resetPreferences();
            }
        }
    }

    @Override
    public void onDismissed(String dialogTag) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results other than RESULT_OK skip this switch entirely, and request codes without a case
        // are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 50: // account selection
                    String selectedAccount = data.getStringExtra("extra.account.name");
                    if (selectedAccount != null) {
                        final SharedPreferences preferences = getPreferenceScreen().getSharedPreferences();
                        // Only a different account from the stored one triggers work: cached
                        // premium service rows are deleted, the new account is saved,
                        // authentication restarts and the summary is refreshed.
                        if (!selectedAccount.equals(preferences.getString("default.user.account", null))) {
                            ((PremiumServiceTable) PhoneLinkApp.getInstance().getDatabase().getTable(ServiceSubscriptionDetails.class)).deleteAll();

                            preferences.edit().putString("default.user.account", selectedAccount).apply();
                            MobileAppAuthService.startAuth(getContext());

                            updateAccountSummary();
                        }
                    }
                    break;
                case 100: // external account selections
                    AccountSyncHelper.syncSelectedAccounts(getActivity(), data);
                    break;
                case 111: // adjusted location
                    String latlong = data.getStringExtra("extra.lat.lon");
                    Toast.makeText(getContext(), latlong, Toast.LENGTH_LONG).show();
                    break;
                case 201: // live track consent
                    clearLiveTrackConsent();
                    break;
            }
        }

        // The sign-in result is handled whatever the result code, because handleGoogleSignInResult
        // reports a failed or cancelled sign-in through ApiException.
        switch (requestCode) {
            case 302: // Google sign-in
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                handleGoogleSignInResult(task);
                break;
        }

        // Every result is also forwarded to AuthManager before the superclass sees it.
        AuthManager.dispatchActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

		// Refreshed on each resume, since the toggle sends the user to the system notification
		// listener settings and the service state may have changed on return.
		refreshNotificationsToggle();

        PhoneLinkApp.navigateTo(getClass());
    }
    
    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        // Unit keys only refresh their summaries. A server change clears user data and then
        // refreshes both the server and client type entries. A client type change reapplies the
        // server lock and disconnects Bluetooth.
        if (key.equals("distance_units") || key.equals("temperature_units")) {
            updateListPreferenceSummary(key);
        } else if (key.equals("gcs.server")) {
            PhoneLinkApp.getInstance().clearUserData();
            updateGcsServerSummary();
            updateClientTypeList();
        } else if (key.equals("client_type_id")) {
            updateClientTypeList();
            PhoneLinkApp.getInstance().disconnectBluetooth();
        }
    }
    
    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        String key = preference.getKey();
        if ("faq".equals(key)) {
            // Builds a language-country tag such as en-US from the current configuration, for the
            // FAQ address.
            final Locale current = getContext().getResources().getConfiguration().locale;
            final String locale = current.getLanguage() + "-" + current.getCountry();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://support.vendor.example/" + locale + "/sas/smartphonelink/?productId=111441")));
            return true;
        } else if ("live.track.consent.key".equals(key)) {
            final Intent consentIntent = new Intent(getContext(), ConsentActivity.class);
            consentIntent.putExtra("consent_value", PreferenceHelper.getLiveTrackConsent(getContext()));
            // Request 201 comes back to onActivityResult, which clears the consent summary.
            startActivityForResult(consentIntent, 201);
            return true;
        } else if ("reset.prefs".equals(key)) {
            // The reset runs only after confirmation, when the positive button reaches
            // onButtonClicked under RESET_PREFERENCES_TAG.
            DialogUtils.showDialog(getFragmentManager(), DialogUtils.newOptionsDialog(this.getContext(), R.string.dialog_title_reset_prefs, R.string.dialog_message_reset_prefs, android.R.string.ok, android.R.string.cancel), RESET_PREFERENCES_TAG);
            return true;
        } else if ("add.device.prefs".equals(key)) {
        	// Request code 90 has no case in onActivityResult here, so its result only reaches
        	// AuthManager and the superclass.
        	startActivityForResult(new Intent(this.getContext(), ConnectAnotherPNDActivity.class), 90);
        	return true;
        } else if ("notification_supported_categories".equals(key)) {
        	startActivity(new Intent(this.getContext(), SmartNotificationsSettingsActivity.class));
            return true;
        } else if (ABOUT_PREF_KEY.equals(key)) {
            startActivity(new Intent(this.getContext(), AboutActivity.class));
            return true;
        } else if (SEND_LOGS_PREF_KEY.equals(key)) {
            // The logs are collected only after the user confirms, via SEND_LOGS_TAG in
            // onButtonClicked.
            DialogUtils.showDialog(getFragmentManager(), DialogUtils.newOptionsDialog(this.getContext(), R.string.logs_confirm_share_title, R.string.logs_confirm_share_message, android.R.string.ok, android.R.string.cancel), SEND_LOGS_TAG);
            return true;
        } else if (ACCOUNT_PREF_KEY.equals(key)) {
            // The return value of startGoogleSignIn is ignored, and the tap is always consumed.
            startGoogleSignIn();
        	return true;
        } else if ("manage.external.account.selections".equals(key)) {
            Intent i = new Intent(this.getContext(), ExternalAccountsPromptActivity.class);
            // false marks this launch as outside initial setup; the result returns as request 100,
            // which syncs the selected accounts.
            i.putExtra("extra.initial.setup", false);
            startActivityForResult(i, 100);
            return true;
        } else if ("last.mile.settings".equals(key)) {
            startActivity(new Intent(this.getContext(), LastMileSettingsActivity.class));
            return true;
        }  else if ("battery.usage".equals(key)) {
            startActivity(new Intent(this.getContext(), BatteryUsageSettingsActivity.class));
            return true;
        } else if (key.equals("key_notifications_toggle")) {
			// Launch the settings screen so the user can grant the permission
			// to run the listener service.
			final Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivityForResult(intent, 1);

			// Logs whether the summary read as on at the moment of the tap, before the user
			// changes anything in system settings.
			AnalyticsLogger.logSmartNotifications(preference
					.getSummary()
					.equals(getString(R.string.smartnotificationsmessageon)));
			return true;
		} else if ("privacy".equals(key)) {
			final Intent webIntent = new Intent(getContext(), SimpleWebViewActivity.class);
			// Falls back to the US code when the OS locale has no privacy language code.
			String privacyLang = LocaleEnum.fromOsLocale(Locale.getDefault()).getGarminPrivacyLanguageCode();
			if (privacyLang == null) {
			    privacyLang = LocaleEnum.US.getGarminPrivacyLanguageCode();
			}
			// Substitutes that code for the {lang}-{COUNTRY} placeholder in the policy link.
			final String webAddress = getString(R.string.link_privacy_policy).replace("{lang}-{COUNTRY}", privacyLang);
			webIntent.putExtra("http_link", webAddress);

			startActivity(webIntent);
			return true;
		} else if (key.equals("privacy.livetrack")) {
			final Intent webIntent = new Intent(getContext(), SimpleWebViewActivity.class);
			// The LiveTrack policy uses the UK locale whatever the device locale, and the code is
			// then formatted into the document's URL template.
			String privacyLang = LocaleEnum.fromOsLocale(Locale.UK).getGarminPrivacyLanguageCode();
			if (privacyLang == null) {
			    privacyLang = LocaleEnum.US.getGarminPrivacyLanguageCode();
			}
			final String webAddress = String.format(DocumentEnum.LIVETRACK_PRIVACY_POLICY.getUrlTemplate(), privacyLang);
			webIntent.putExtra("http_link", webAddress);

			startActivity(webIntent);
			return true;
        }

        // Keys not handled above go to the default handling.
        return super.onPreferenceTreeClick(preference);
    }
    
    /** Updates Google account summary */
    private void updateAccountSummary() {
        final Preference marketAccount = (Preference) findPreference(ACCOUNT_PREF_KEY);
        if (marketAccount != null) {
            // Falls back to the no-accounts text when no default account is stored.
            marketAccount.setSummary(getPreferenceManager().getSharedPreferences().getString("default.user.account", getString(R.string.label_account_no_accounts_set_already)));
        }
    }

	/**
	 * Signs out any existing Google session before asking for sign-in, with a progress dialog
	 * shown while the sign-out runs.
	 */
	private boolean startGoogleSignIn() {

		GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
		        .requestEmail()
		        .build();

		final GoogleSignInClient client = GoogleSignIn.getClient(getActivity(), gso);

		DialogUtils.showDialog(getChildFragmentManager(),
				DialogUtils.newProgressDialog("Please wait..."),
				PROGRESS_TAG);

		client.signOut().addOnCompleteListener(getActivity(),
				new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        DialogUtils.dismissDialog(getChildFragmentManager(),
                                PROGRESS_TAG);

                        // The sign-in intent starts only once sign-out completes, whether or not
                        // sign-out succeeded; its result returns as request 302.
                        Intent signInIntent = client.getSignInIntent();
                        startActivityForResult(signInIntent,
                                302);
                    }
                });

		// Always returns false.
		return false;
	}
	
	/**
	 * With the feature off, the toggle is disabled with an unavailable summary and the categories
	 * entry is left untouched. With the feature on, the summary and the categories entry's enabled
	 * state follow whether the listener service is connected.
	 */
	private void updateNotificationsSummary(Preference notifications) {

		Preference categoriesPreference = findPreference("notification_supported_categories");

		//if they set features without notifications capability, set the summary to unavailable
		if (!SmartNotificationManager.isFeatureEnabled()) {
			notifications.setSummary(R.string.summary_unavailable_notifications_disabled);
			notifications.setEnabled(false);
		} else {
			//the display of the notification service status depends on if notification service is started
			boolean isNotificationsServiceRunning = GNCSListenerService.isConnected();

			if (isNotificationsServiceRunning) {
				notifications.setSummary(R.string.smartnotificationsmessageon);
				if (categoriesPreference != null) {
					categoriesPreference.setEnabled(true);
				}
			} else {
				notifications.setSummary(R.string.smartnotificationsmessageoff);
				if (categoriesPreference != null) {
					categoriesPreference.setEnabled(false);
				}
			}
		}
	}
	
	/**
	 * Runs on each resume. When the feature is on and the listener service isn't connected,
	 * notifications are unsubscribed before the summary is refreshed.
	 */
	private void refreshNotificationsToggle() {
		
		// Refresh notifications toggle
		if (SmartNotificationManager.isFeatureEnabled()) {
			boolean isNotificationsServiceRunning = GNCSListenerService.isConnected();
			Preference notifications = findPreference("key_notifications_toggle");
			
			// If these features are enabled and if the notifications
			// service is not running, we unsubscribe notifications.
			if (!isNotificationsServiceRunning) {
				SmartNotificationManager.unsubscribeNotifications(getContext());
			}

			updateNotificationsSummary(notifications);
		}
	}
}

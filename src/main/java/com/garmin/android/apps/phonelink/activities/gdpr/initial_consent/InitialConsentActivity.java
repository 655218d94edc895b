/*
 * Screen shown before the app can be used, asking the user to sign in with a Google account or to
 * decline. Sign-in launches the Google Sign-In intent, and the result returns through
 * onActivityResult to handleSignInResult. On success, the account email is stored under
 * "default.user.account" in the default shared preferences and email consent is recorded. The
 * Bluetooth service is started if the EULA was already shown, and the main screen opens. Declining
 * records consent as false and closes every activity in the task. The back key also closes the
 * task.
 */
package com.garmin.android.apps.phonelink.activities.gdpr.initial_consent;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.garmin.android.apps.phonelink.PhoneLinkMain;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.bt.server.BluetoothWrapperService;
import com.garmin.android.apps.phonelink.util.DialogUtils;
import com.garmin.android.apps.phonelink.util.PreferenceHelper;
import com.garmin.android.lib.authtokens.accounts.AuthLog;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class InitialConsentActivity extends AppCompatActivity {


    private static final String TAG = InitialConsentActivity.class.getSimpleName();
    private final static String DIALOG_TAG = "tag_dialog_ok";

    private Button signInButton;
    private Button declineButton;

    /**
     * Launches sign-in only when no account email is stored; if one exists, the click does
     * nothing. The return value is always false.
     */
    private boolean startSignIn() {
        android.content.SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        if ( null == settings.getString( "default.user.account", null ) )
        {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();

            Intent signInIntent = GoogleSignIn.getClient(this, gso).getSignInIntent();
            // The request code 302 must match the check in onActivityResult, or the result is
            // never handled.
            startActivityForResult(signInIntent, 302);
        }
        return false;
    }

    /**
     * Marks the result as cancelled and closes this activity and those below it in the task; any
     * exception from finishAffinity is ignored.
     */
    private void exitApp()
    {
        setResult(RESULT_CANCELED);
        try
        {
            finishAffinity();
        }
        catch ( Exception e )
        {
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // Throws ApiException when sign-in failed or was cancelled, which moves control to the
            // dialog choice below.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            android.content.SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
            settings.edit().putString("default.user.account", account.getEmail()).apply();

            PreferenceHelper.setEmailConsentGiven(this, true);

            // finish only schedules this screen to close, so the steps below still run.
            finish();

            android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // The Bluetooth service starts only when the EULA flag is set and an adapter exists
            // and is enabled.
            if(prefs.getBoolean("eula.shown", false)) {
                BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
                if ((mAdapter != null) && mAdapter.isEnabled()) {
                    BluetoothWrapperService.start(getApplicationContext());
                }
            }

            startActivity(new Intent(this, PhoneLinkMain.class));

        } catch (ApiException e) {
            AuthLog.warn(TAG, "signInResult:failed code=" + e.getStatusCode());

            // Status codes are grouped by which dialog message they choose; a code outside these
            // three groups shows no dialog.
            if (e.getStatusCode() == 7 || e.getStatusCode() == 15) {
                DialogUtils.showDialog(getSupportFragmentManager(),
                        DialogUtils.newDialog(this, R.string.title_authentication_error, R.string.google_sign_in_network_error, R.string.lbl_ok),
                        DIALOG_TAG);
            } else if (e.getStatusCode() == 14 || e.getStatusCode() == 16) {
                DialogUtils.showDialog(getSupportFragmentManager(),
                        DialogUtils.newDialog(this, R.string.title_authentication_error, R.string.google_sign_in_canceled, R.string.lbl_ok),
                        DIALOG_TAG);
            } else if (e.getStatusCode() == 8 || e.getStatusCode() == 13) {
                DialogUtils.showDialog(getSupportFragmentManager(),
                        DialogUtils.newDialog(this, R.string.title_authentication_error, R.string.google_sign_in_internal_error, R.string.lbl_ok),
                        DIALOG_TAG);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes are ignored here.
        if (requestCode == 302) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so the result and the task closing still apply
        // after this activity finishes.
        exitApp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initial_consent);

        signInButton = (Button)findViewById(R.id.submit);
        declineButton = (Button)findViewById(R.id.decline);

        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSignIn();
            }
        });

        declineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refusal is stored before exiting, so it is recorded even though the app
                // closes.
                PreferenceHelper.setEmailConsentGiven(InitialConsentActivity.this, false);
                exitApp();
            }
        });
    }
}

/*
 * Shows the LiveTrack consent screen and records the user's choice. onCreate picks the layout and
 * title by whether dispatch is enabled. It fills the text from consent copy cached in preferences.
 * When the intent says consent is already granted, it turns the screen into a revoke screen.
 * Accept or decline shows a progress dialog and runs a ConsentStateUploader on a new single-thread
 * executor, passing resultHandler, which closes the dialog and finishes with the request status.
 * The resumed flag, set by onResume and onPause, decides whether a message is handled at once or
 * kept in pendingMessage until the activity resumes.
 */
package com.garmin.android.apps.phonelink.activities.gdpr;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.activities.gdpr.model.ConsentStateType;
import com.garmin.android.apps.phonelink.util.DialogUtils;
import com.garmin.android.apps.phonelink.util.PreferenceHelper;
import com.garmin.android.framework.util.Installation;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import model.ConsentExample;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class ConsentActivity extends AppCompatActivity {


    /**
     * Result extra holding the RequestStatus code; it is set on success and on both error
     * statuses.
     */
    public static final String EXTRA_REQUEST_STATUS = "request_statue";
    /**
     * Intent extra read as a ConsentStateType value; GRANTED switches the screen to its revoke
     * form.
     */
    public static final String EXTRA_CONSENT_VALUE = "consent_value";
    /**
     * Result extra holding the consent state string, set only on STATUS_SUCCESS.
     */
    public static final String EXTRA_CONSENT_STATE = "consent_state";

    /**
     * Shared by showDialog and dismissDialog so the handler can find the progress dialog it has to
     * close.
     */
    private static final String PROGRESS_TAG = "progress.tag";
    /**
     * Set only between onResume and onPause. resultHandler holds back any message that arrives
     * while this is false and handles it after the next onResume.
     */
    private AtomicBoolean resumed = new AtomicBoolean();

    /**
     * Copy of the last message that arrived while paused; a later one overwrites it, so at most
     * one message is replayed on resume.
     */
    private android.os.Message pendingMessage;

    private Button acceptButton;
    private Button declineButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both layouts must carry the same view ids, since every later findViewById assumes them.
        if(((PhoneLinkApp)getApplicationContext()).isLiveTrackDispatchEnabled()) {
            setContentView(R.layout.activity_consent_ldt);
        }else{
            setContentView(R.layout.activity_consent);
        }
        PhoneLinkApp app =(PhoneLinkApp) getApplicationContext();
        acceptButton = findViewById(R.id.consent_button_accept);
        declineButton = findViewById(R.id.consent_button_decline);

        // Accept sends GRANTED for the LiveTrack type with API version "1.0", the installation id
        // as a String and the locale string, for example "en-US". Each tap starts a fresh
        // executor.
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //show a progress dialog
                DialogUtils.showDialog(getSupportFragmentManager(), DialogUtils.newProgressDialog(getString(R.string.progress_loading)), PROGRESS_TAG);

                //ping consent service to record consent value
                Executors.newSingleThreadExecutor().execute(new ConsentStateUploader(ConsentActivity.this, resultHandler, ConsentTypes.LIVETRACK_TYPE, "1.0", ConsentStateType.GRANTED.toString(),  Installation.getInstallationId(ConsentActivity.this) + "" ,getLocaleString()));
            }
        });


        // Decline runs the same upload with REVOKED. It keeps this listener in the granted case
        // too, where its label becomes Cancel.
        declineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //show a progress dialog
                DialogUtils.showDialog(getSupportFragmentManager(), DialogUtils.newProgressDialog(getString(R.string.progress_loading)), PROGRESS_TAG);

                //ping consent service to record consent value

                Executors.newSingleThreadExecutor().execute(new ConsentStateUploader(ConsentActivity.this, resultHandler, ConsentTypes.LIVETRACK_TYPE, "1.0", ConsentStateType.REVOKED.toString(), Installation.getInstallationId(ConsentActivity.this) + "",getLocaleString()));
            }
        });


 //any text label modification for consent check
        if(ConsentStateType.GRANTED == ConsentStateType.getByValue(getIntent().getStringExtra(EXTRA_CONSENT_VALUE))){
            // Already granted: the accept button, now labelled OK, only closes the screen, while
            // the relabelled decline button still uploads REVOKED.
            declineButton.setText(R.string.cancel);
            acceptButton.setText(R.string.ok);
            acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            ((TextView) findViewById(R.id.consent_info4)).setText(R.string.consent_Rescind_info1);
            ((TextView) findViewById(R.id.consent_info5)).setText(R.string.consent_Rescind_info2);

            //if it is ldt text revoke has few more statements
            if(app.isLiveTrackDispatchEnabled()) {
                ((TextView) findViewById(R.id.consent_info4)).setText(R.string.ldt_Rescind_info1);
                ((TextView) findViewById(R.id.consent_info5)).setText(R.string.ldt_Rescind_info2);
            }
        }

        //then set the title
        if(app.isLiveTrackDispatchEnabled()){
            // Only dispatch mode overrides the title; otherwise the manifest or default title
            // stays.
            setTitle(R.string.action_dispatch_track);
        }
        // Default result with no data, so leaving by back reports RESULT_OK without
        // EXTRA_REQUEST_STATUS.
        setResult(RESULT_OK);


        // Runs after the rescind labels are set, so matching cached copy overwrites them.
        loadConsentText();
    }



    /**
     * Replaces labels with server copy that ConsentTextFetchTask cached. It is used only when the
     * cached JSON array has exactly one entry whose locale equals the device's "language-COUNTRY"
     * string and whose chosen block list has exactly four items; otherwise the layout text stays.
     * Blocks 0 to 3 go to consent_info1, info2, info4 and info5, so consent_info3 is never
     * replaced. Revoke blocks are used in the granted case, consent blocks otherwise.
     */
    private void loadConsentText(){
        Gson gson = new GsonBuilder().create();
        ConsentExample[] example =gson.fromJson(PreferenceHelper.getLiveTrackConsentText(this), ConsentExample[].class);

        if(example!= null && example.length ==1) {
            ConsentExample ex = example[0];

            // Locale en_US gives "en-US"; a locale with no country gives "en-", which matches only
            // an entry stored with that exact string.
            Locale current = getResources().getConfiguration().locale;
            String currentLocale = current.getLanguage() + "-" + current.getCountry();

            if(ConsentStateType.GRANTED == ConsentStateType.getByValue(getIntent().getStringExtra(EXTRA_CONSENT_VALUE))) {

                //its for consent downgrade check
                if (currentLocale!= null && currentLocale.equals(ex.getLocale()) && ex.getRevokeCopyBlocks() != null &&
                        ex.getRevokeCopyBlocks().size() ==4) {

                    ((TextView) findViewById(R.id.consent_info1)).setText(ex.getRevokeCopyBlocks().get(0).getCopy());
                    ((TextView) findViewById(R.id.consent_info2)).setText(ex.getRevokeCopyBlocks().get(1).getCopy());
                    ((TextView) findViewById(R.id.consent_info4)).setText(ex.getRevokeCopyBlocks().get(2).getCopy());
                    ((TextView) findViewById(R.id.consent_info5)).setText(ex.getRevokeCopyBlocks().get(3).getCopy());
                }
            }else {


                if (currentLocale!= null && currentLocale.equals(ex.getLocale()) && ex.getConsentCopyBlocks() != null &&
                        ex.getConsentCopyBlocks().size() ==4) {

                    ((TextView) findViewById(R.id.consent_info1)).setText(ex.getConsentCopyBlocks().get(0).getCopy());
                    ((TextView) findViewById(R.id.consent_info2)).setText(ex.getConsentCopyBlocks().get(1).getCopy());
                    ((TextView) findViewById(R.id.consent_info4)).setText(ex.getConsentCopyBlocks().get(2).getCopy());
                    ((TextView) findViewById(R.id.consent_info5)).setText(ex.getConsentCopyBlocks().get(3).getCopy());
                }
            }
        }

    }


    /**
     * Built with no looper argument, so it uses the looper of the thread that creates the
     * activity, and its messages are handled there, not on the executor thread.
     */
    private Handler resultHandler = new Handler() {
        public void handleMessage(android.os.Message message) {

            if(!resumed.get()){
                // Message.obtain copies the message, since the looper recycles the original once
                // handleMessage returns.
                pendingMessage = android.os.Message.obtain(message);
                return;
            }
            // A message with any other what value only closes the dialog and leaves the screen
            // open.
            DialogUtils.dismissDialog(getSupportFragmentManager(), PROGRESS_TAG);

            switch(message.what){
                case RequestStatus.STATUS_SUCCESS:
                    //sending back the result
                    String consentState = (String) message.obj;
                    Intent result = new Intent();
                    result.putExtra(EXTRA_CONSENT_STATE, consentState);
                    result.putExtra(EXTRA_REQUEST_STATUS, message.what);
                    setResult(RESULT_OK, result);
                    finish();
                    return;

                // Both error statuses also finish with RESULT_OK and carry only the status, so the
                // caller must read EXTRA_REQUEST_STATUS to tell failure from success.
                case RequestStatus.STATUS_EXCEPTION:
                case RequestStatus.STATUS_HTTP_ERROR:
                    //let them close the activity anyway
                    Intent result1 = new Intent();
                    result1.putExtra(ConsentActivity.EXTRA_REQUEST_STATUS, message.what);
                    setResult(RESULT_OK, result1);
                    finish();
                    return;
            }

        };
    };


    /**
     * Same "language-COUNTRY" form that loadConsentText compares against, e.g. "de-DE".
     */
    private String getLocaleString(){
        Locale current = getResources().getConfiguration().locale;
        return current.getLanguage() + "-" + current.getCountry();
    }


    @Override
    protected void onPause() {
        super.onPause();

        // Messages handled from now on are held in pendingMessage instead of finishing the
        // activity.
        resumed.getAndSet(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set before the replay so the resent message is handled rather than held again;
        // sendMessage queues it, so it runs after onResume returns.
        resumed.getAndSet(true);
        if(pendingMessage != null){
            resultHandler.sendMessage(pendingMessage);
            pendingMessage = null;
        }
    }

}

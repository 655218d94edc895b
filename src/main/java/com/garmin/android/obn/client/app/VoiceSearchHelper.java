/*
 * Starts the platform speech recognizer for one web-search-style result, and checks whether any
 * activity can take that request. Results return to the caller's onActivityResult under
 * VOICE_REQUEST_CODE, which DayNightHelper.handleActivityResult matches. A dialog listener records
 * first use in the default shared preferences before starting recognition.
 */
package com.garmin.android.obn.client.app;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;

public class VoiceSearchHelper {
    /**
     * Set to false once the user confirms the first-use dialog.
     */
    private static final String FIRST_USE_PREF = "voice_search_first_use";

    public static final int VOICE_CODE_BASE = 34562345;
    public static final int VOICE_REQUEST_CODE = 65535;


    private static void startVoiceRecognition(Activity activity) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
        activity.startActivityForResult(intent, VOICE_REQUEST_CODE);
    }

    /**
     * The check builds the same intent that startVoiceRecognition sends, so it predicts whether
     * launching will resolve. MATCH_DEFAULT_ONLY limits it to activities in the default category.
     */
    public static boolean isVoiceSearchAvailable(Context context) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
        PackageManager pm = context.getPackageManager();
        
        return pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null;
    }

    public static void launchVoiceSearch(Activity activity) {
        startVoiceRecognition(activity);
    }
    
    private static class FirstUseDialogListener
    implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener {
        
        private final Activity activity;
        
        public FirstUseDialogListener(Activity activity) {
            this.activity = activity;
        }
        
        @Override
        public void onCancel(DialogInterface di) {   
            di.dismiss();
        }
        
        @Override
        public void onClick(DialogInterface di, int whichButton) {
            // Only the positive button records first use and starts recognition; commit writes the
            // flag before the recognizer launches.
            if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean(FIRST_USE_PREF, false);
                editor.commit();
                startVoiceRecognition(activity);
            }
            di.dismiss();
        }
        
    }
}

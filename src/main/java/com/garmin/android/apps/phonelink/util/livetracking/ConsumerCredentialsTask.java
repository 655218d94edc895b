/*
 * Fetches consumer credentials from the tracker service while a modal progress dialog is shown,
 * then hands them on through AuthManager. fetchCredentials clears the cancelled flag, shows the
 * dialog and schedules a ConsumerCredentialsDelegate through QueryScheduler, with this object as
 * the callback. onSuccess or onError then dismisses the dialog and, unless Cancel was pressed
 * meanwhile, reports to the Listener. The button handler and the callbacks share the dialog and
 * the cancelled flag, so a result that arrives after Cancel is dropped.
 */
package com.garmin.android.apps.phonelink.util.livetracking;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.garmin.android.lib.authtokens.accounts.AuthManager;
import com.garmin.proto.generated.TrackerProto;

public class ConsumerCredentialsTask extends QueryScheduler implements ResponseCallback<TrackerProto.TrackerResponse.GetConsumerCredentialsResponse> {

    private static final String TAG = "d";
    /**
     * Created lazily on the first showDialog and reused by later fetches.
     */
    private ProgressDialog progressDialog = null;
    private Context context;
    private Listener listener;
    /**
     * Set by the dialog's Cancel button and cleared when fetchCredentials starts a new fetch. While
     * true, results only dismiss the dialog and are otherwise dropped.
     */
    private boolean cancelled = false;

    /**
     * A fetch ends in onCancel when the user presses Cancel; otherwise the query result leads to
     * onFailure or onSuccess.
     */
    public interface Listener {

        void onCancel();

        void onFailure();

        void onSuccess();
    }

    /**
     * The listener may be null; every call to it is null-checked.
     */
    public ConsumerCredentialsTask(Context c, Listener l) {
        context = c;
        listener = l;
    }

    private void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void showDialog() {
        // Built once, and it cannot be dismissed by back or an outside touch, so the Cancel button
        // is the user's only way out of the wait.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage("Refreshing Acme's Twitter social credentials.");
            progressDialog.setButton(DialogInterface.BUTTON2, "Cancel", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Set before dismissing, so any query result that arrives later is dropped
                    // instead of reaching the listener.
                    cancelled = true;
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });
        }
        // Avoids calling show on a dialog that is already visible, for example when
        // fetchCredentials is called twice.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onError(Exception e) {
        e.getMessage();
        dismissDialog();

        // After Cancel the listener has already had onCancel, so the failure is not reported as
        // well.
        if (!cancelled) {
            if (listener != null) {
                listener.onFailure();
            }

        }
    }

    public void fetchCredentials() {
        // Cleared first so that an earlier cancel does not drop this fetch's result.
        cancelled = false;
        showDialog();
        // This task is passed as the ResponseCallback, so the result comes back to onSuccess or
        // onError.
        QueryScheduler.runDelegate(context, new ConsumerCredentialsDelegate(context), this, TAG, -1L);
    }

    @Override
    public void onSuccess(TrackerProto.TrackerResponse.GetConsumerCredentialsResponse value) {

        dismissDialog();

        if (!cancelled) {

            // The key and secret travel as the extras "consumer_key" and "consumer_secret" in a
            // RESULT_OK result.
            Intent resultIntent = new Intent();
            resultIntent.putExtra("consumer_key", value.getConsumerKey());
            resultIntent.putExtra("consumer_secret", value.getConsumerSecret());

            AuthManager.dispatchActivityResult(1111,
                    Activity.RESULT_OK, resultIntent);

            if (listener != null) {
                listener.onSuccess();
            }
        }
    }
}

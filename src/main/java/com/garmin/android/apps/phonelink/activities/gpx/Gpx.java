/*
 * Takes a GPX file opened or shared from another app, copies it into the app's primary external
 * files folder, parses it and, for a single-root track, offers to send it over the active
 * Bluetooth SPP client. handleIntent runs from onCreate and onNewIntent. It resolves the file URI,
 * checks the target path with isInsideFolder and copies with copyStreamToFile. It then shows
 * NewRideFromFileDialog and registers connectionStateReceiver so the Send button follows the
 * connection state. A positive click in onButtonClicked builds a RouteShareRequest, shows a
 * progress dialog and registers sppResponseReceiver, which reports the device's status code and
 * unregisters itself. Static helpers post or cancel the new-shared-ride notification and keep
 * flags in default preferences, including the pending file name that onResume uses to show the
 * send dialog again.
 */
package com.garmin.android.apps.phonelink.activities.gpx;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Point;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.OpenableColumns;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.PhoneLinkMain;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.bt.client.SppClient;
import com.garmin.android.apps.phonelink.access.bt.client.requests.RouteShareRequest;
import com.garmin.android.apps.phonelink.access.bt.server.BluetoothWrapperService;
import com.garmin.android.apps.phonelink.access.bt.server.ForegroundHelper;
import com.garmin.android.apps.phonelink.access.bt.server.NotificationChannelFactory;
import com.garmin.android.apps.phonelink.activities.DragPinMapActivity;
import com.garmin.android.apps.phonelink.util.DialogUtils;
import com.garmin.android.apps.phonelink.util.PreferenceHelper;
import com.garmin.android.obn.client.GarminActivity;
import com.garmin.android.obn.client.GarminMobileApplication;
import com.garmin.android.util.TraceLog;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Date;

/**
 * Implements DialogUtils.DialogListener; onButtonClicked, onCancelled2 and onDismissed tell the
 * dialogs apart by the fragment tags declared below.
 */
public class Gpx extends GarminActivity implements DialogUtils.DialogListener {

    /**
     * Read-only summary of a linked ride. It uses the same layout and argument keys as
     * NewRideFromFileDialog, but with the linked header and no width adjustment.
     */
    public static final class RideInfoDialog extends DialogUtils.BaseDialog {

        @Override
        public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {

            final LayoutInflater inflater = LayoutInflater.from(this.getContext());
            final View dialogLayout  = inflater.inflate(R.layout.gpx_ride_share_info, null);

            final TextView header = (TextView) dialogLayout.findViewById(R.id.header);
            final TextView nameField = (TextView) dialogLayout.findViewById(R.id.content);
            final TextView dateField = (TextView) dialogLayout.findViewById(R.id.date);

            final String rideName = this.getArguments().getString(Gpx.EXTRA_RIDE_NAME);
            final long rideTimeValue = this.getArguments().getLong(Gpx.EXTRA_TIME);
            // Long.MIN_VALUE is the value Gpx stores when the parsed track has no time; it maps
            // back to null here, so the invalid-date text is shown instead of formatting that
            // extreme value.
            final Date rideDate = (rideTimeValue != Long.MIN_VALUE) ? new Date(rideTimeValue) : null;

            header.setText(R.string.gpx_ride_share_header_linked);

            // Each field falls back to a placeholder string, so both name and date always show
            // some text.
            if(null != rideName) {
                nameField.setText(rideName);
            } else {
                nameField.setText(this.getString(R.string.gpx_ride_share_invalid_name));
            }
            if(null != rideDate) {
                dateField.setText(GpxParser.formatDate(this.getContext(), rideDate));
            } else {
                dateField.setText(this.getString(R.string.gpx_ride_share_invalid_date));
            }

            return new AlertDialog.Builder(this.getContext())
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setTitle(R.string.gpx_ride_share_info_title)
                    .setView(dialogLayout)
                    .setPositiveButton(R.string.gpx_ride_share_info_title, this)
                    .setNegativeButton(R.string.ok, this)
                    .setCancelable(false)
                    .create();
        }
    }
    /**
     * Offers to send a freshly imported ride. handleIntent and onResume show it under
     * NEW_RIDE_DIALOG_TAG, and connectionStateReceiver finds it by that tag to enable or disable
     * its Send button.
     */
    public static final class NewRideFromFileDialog extends DialogUtils.BaseDialog {

        @Override
        public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {

            final LayoutInflater inflater = LayoutInflater.from(this.getContext());
            final View dialogLayout  = inflater.inflate(R.layout.gpx_ride_share_info, null);

            final TextView header = (TextView) dialogLayout.findViewById(R.id.header);
            final TextView nameField = (TextView) dialogLayout.findViewById(R.id.content);
            final TextView dateField = (TextView) dialogLayout.findViewById(R.id.date);

            // Sets the name field to half the screen width passed in by the caller. Multiplying
            // first keeps precision: a width of 1079 gives 1079*50/100 = 539, whereas dividing
            // first would give 500.
            nameField.setWidth(this.getArguments().getInt(Gpx.EXTRA_SCREEN_WIDTH)*50/100);
            final String rideName = this.getArguments().getString(Gpx.EXTRA_RIDE_NAME);
            final long rideTimeValue = this.getArguments().getLong(Gpx.EXTRA_TIME);
            final Date rideDate = (rideTimeValue != Long.MIN_VALUE) ? new Date(rideTimeValue) : null;

            header.setText(R.string.gpx_ride_share_header_title);

            if(null != rideName) {
                nameField.setText(rideName);
            } else {
                nameField.setText(this.getString(R.string.gpx_ride_share_invalid_name));
            }
            if(null != rideDate) {
                dateField.setText(GpxParser.formatDate(this.getContext(), rideDate));
            } else {
                dateField.setText(this.getString(R.string.gpx_ride_share_invalid_date));
            }

            // The Send button starts enabled, as every AlertDialog button does, and is then
            // switched by connectionStateReceiver.
            return new AlertDialog.Builder(this.getContext())
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle(R.string.gpx_ride_share_info_title)
                .setView(dialogLayout)
                .setPositiveButton(R.string.Send, this)
                .setNegativeButton(R.string.ok, this)
                .setCancelable(false)
                .create();
        }
    }



    /**
     * Fragment tags: each dialog is shown under one of these, and the listener callbacks and
     * dismissDialog calls match on them.
     */
    private static final String PROGRESS_TAG = "progress";
    private static final String GPX_NOT_SENT_TAG = "gpx_not_sent";
    private static final String NEW_RIDE_DIALOG_TAG = "NEW_RIDE_FROM_FILE_DIALOG_TAG";
    private static final String INVALID_GPX_FILE_TAG = "invalid_gpx_file";
    private static final String INVALID_FILE_PATH_TAG = "invalid_file_path";
    private static final String TAG_NOT_SUPPORTED_TAG = "tag_not_supported";

    /**
     * Intent extra whose presence, not its value, routes to GpxShareActivity. It is set on the
     * notification's intent and on every GpxShareActivity launch from this class.
     */
    public static final String NEW_ROUTE_EXTRA = "new_Route";

    public static final String EXTRA_FILE_NAME = "extra_file_name";
    public static final String EXTRA_RIDE_NAME = "extra_ride_name";
    /**
     * Ride time in epoch milliseconds, or Long.MIN_VALUE when the track has no time.
     */
    public static final String EXTRA_TIME = "extra_time";
    public static final String EXTRA_SCREEN_WIDTH = "extra screen_width";

    /**
     * Boolean extra that makes handleIntent show only the not-supported dialog; a button press or
     * cancel on that dialog then finishes the activity.
     */
    public static final String OP_NOT_SUPPORTED = "op_not_supported";

    /**
     * Default-preference keys; the send key holds the pending file name as a string, not a
     * boolean.
     */
    private static final String ZUMO_RECEIVED_DIALOG_SHOWN_KEY = "SHOULD_RECEIVED_FROM_ZUMO_DIALOG_BE_SHOWN";
    private static final String SHOW_NOTIFICATION_AFTER_RESTART_KEY = "show_notification_after_restart";
    private static final String ZUMO_SEND_DIALOG_SHOWN_KEY = "SHOULD_SEND_TO_ZUMO_DIALOG_BE_SHOWN";
    private static final String FIRST_CHECK_FOR_POSITIVE_BUTTON_ACTION = "first_check_for_positive_button";

    private static final int PICK_FILE_REQUEST_CODE = 1201;

    private static final String LOG_TAG = Gpx.class.getSimpleName();
    private static final String SHARE_DIALOG_FILE_NAME_KEY = "share_dialog_file_name";
    public static final String INVALID_XML = "invalid_xml";
    /**
     * Posts the new-shared-ride notification, whose tap opens PhoneLinkMain with NEW_ROUTE_EXTRA
     * set. It uses the fixed notification id 1, so a second call replaces the first and
     * cancelRouteNotification removes it.
     */
    public static void showRouteNotification(Context ctx){
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        final Intent resultIntent = new Intent(ctx, PhoneLinkMain.class);
        // NEW_TASK is needed because ctx may be a non-activity context. CLEAR_TOP removes any
        // activities above an existing PhoneLinkMain in that task.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        resultIntent.putExtra(NEW_ROUTE_EXTRA, true);

        // Android 12 and later require an explicit mutability flag on a PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes the extras when an equal PendingIntent with request code 0
        // already exists.
        PendingIntent pendingIntent = PendingIntent.getActivity(ctx, 0, resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder;
        Notification notification;
        // From Android 8 every notification must name a channel. Creating a channel whose id
        // already exists keeps that channel's importance and user settings, so repeating the call
        // on each post does not reset them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            ForegroundHelper.prepare();
            final String NOTIFICATION_CHANNEL_ID = String.valueOf(81133);
            final NotificationChannel channel = NotificationChannelFactory.createChannel(
                    NOTIFICATION_CHANNEL_ID,
                    ctx.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);

            // On Android 8 and later the channel's settings govern the sound; setSound on this
            // builder matters only on older releases.
            notification = new Notification.Builder(ctx)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.drawable.notification_icon)
                    .setContentTitle(ctx.getString(R.string.gpx_new_shared_ride_status))
                    .setSound(notificationSound)
                    .setContentText(ctx.getString(R.string.gpx_new_shared_ride_state))
                    .setChannelId(NOTIFICATION_CHANNEL_ID)
                    .build();
        } else {
            builder = new NotificationCompat.Builder(ctx)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.drawable.notification_icon)
                    .setContentTitle(ctx.getString(R.string.gpx_new_shared_ride_status))
                    .setSound(notificationSound)
                    .setContentText(ctx.getString(R.string.gpx_new_shared_ride_state));

            notification = builder.build();
        }

        NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(1 /* notification id */, notification);
    }
    public static void cancelRouteNotification(Context ctx){
        NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(1 /*notification id*/);
    }

    /**
     * Reads false when the flag has never been written.
     */
    public static boolean isShowNotificationAfterRestart(Context ctx){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        return prefs.getBoolean(SHOW_NOTIFICATION_AFTER_RESTART_KEY, false);
    }
    /**
     * Returns the name of a GPX file waiting to be sent, or null when none is pending; onResume
     * uses it to show the send dialog again.
     */
    public static String getSendToZumoPendingFile(Context ctx){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        return prefs.getString(ZUMO_SEND_DIALOG_SHOWN_KEY, null);
    }
    public static boolean isReceivedFromZumoDialogShown(Context ctx){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        return prefs.getBoolean(ZUMO_RECEIVED_DIALOG_SHOWN_KEY, false);
    }
    /**
     * Copies the stream as text, line by line. Each line is written followed by the platform line
     * separator, so line endings become that separator and the output always ends with one.
     * Characters go through the platform default charset. Closing the reader also closes the
     * caller's input stream.
     */
    private void copyStreamToFile(InputStream inputStream, File filePath){
        BufferedWriter writer = null;
        BufferedReader reader = null;
        try {
            if (!filePath.exists())
                filePath.createNewFile();
            writer = new BufferedWriter(new FileWriter(filePath));
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = reader.readLine()) != null) {
                writer.append(line);
                writer.newLine();
            }
            writer.close();
            reader.close();
        } catch (IOException e) {
        } finally {

            // The finally block closes whatever was opened if the loop throws part way. On the
            // normal path the streams are already closed, and closing them again has no effect.
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch(IOException e2) { /* double fault */ }

            try {
                if (reader != null) {
                    reader.close();
                }
            } catch(IOException e2) { /* double fault */ }
        }
    }
    public static void setShowNotificationAfterRestart(Context ctx, boolean value){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(SHOW_NOTIFICATION_AFTER_RESTART_KEY, value);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an immediate read sees the new value.
        editor.apply();
    }
    public static void setReceivedFromZumoDialogShown(Context ctx, boolean value){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(ZUMO_RECEIVED_DIALOG_SHOWN_KEY, value);
        editor.apply();
    }
    public static void setSendToZumoPendingFile(Context ctx, String fileName){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = prefs.edit();
        // Passing null removes the key, which is how callers clear the pending send.
        editor.putString(ZUMO_SEND_DIALOG_SHOWN_KEY, fileName);
        editor.apply();
    }
    /**
     * Picks one outcome for an incoming intent: a not-supported notice, a forward to
     * DragPinMapActivity, or the import of a GPX file followed by the send dialog. The
     * GpxShareActivity launch does not return, so a VIEW or SEND intent is still processed after
     * it.
     */
    private void handleIntent(Intent intent) {

        // Measured up front because it goes into NewRideFromFileDialog's arguments;
        // Display.getSize reports pixels.
        final int screenWidth;
        {
            final Display display = this.getWindowManager().getDefaultDisplay();
            final Point globalSize = new Point();
            display.getSize(globalSize);
            screenWidth = globalSize.x;
        }

        // Shows the notice and stops; nothing else in the intent is handled.
        if(intent.hasExtra(OP_NOT_SUPPORTED) &&
                intent.getBooleanExtra(OP_NOT_SUPPORTED, false)) {
            DialogUtils.showDialog(
                    getSupportFragmentManager(),
                    DialogUtils.newDialog(this, R.string.tag_not_supported_title, R.string.tag_not_supported_text, R.string.ok),
                    TAG_NOT_SUPPORTED_TAG
            );

            return;
        }
        PhoneLinkApp gMobile = (PhoneLinkApp) getApplication();
        final String intentAction = intent.getAction();

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);

        // Opens the share screen when a shared ride is waiting but notifications are disabled,
        // since the notification would not be seen, or when the intent carries NEW_ROUTE_EXTRA.
        if((true == PreferenceHelper.hasNewSharedRide(this) && !notificationManagerCompat.areNotificationsEnabled())
                || intent.hasExtra(NEW_ROUTE_EXTRA)){

            final Intent newIntent = new Intent(this, GpxShareActivity.class);
            newIntent.putExtra(NEW_ROUTE_EXTRA, true);
            startActivity(newIntent);
        }

        // compareTo returning 0 is an exact string match, so only VIEW and SEND reach the import
        // path; any other action, or none, ends handling here.
        if(null == intentAction || (0 != intentAction.compareTo(Intent.ACTION_VIEW) &&
                0 != intentAction.compareTo(Intent.ACTION_SEND) )) {
            //not interesting
        } else {
            final PhoneLinkApp app = (PhoneLinkApp)this.getApplicationContext();
            // With sharing disabled, the same intent, data included, is retargeted to
            // DragPinMapActivity with a handle_myself flag, and this activity finishes with
            // RESULT_OK.
            if(!app.isZumoRouteSharingEnabled()) {
                //special activity for unsupported
                intent.setClass(this, DragPinMapActivity.class);
                intent.putExtra("handle_myself", true);
                startActivity(intent);

                this.setResult(RESULT_OK, new Intent());
                this.finish();
                return;
            }

            final String scheme = intent.getScheme();
            Uri fileUri = null;
            if ((null != scheme) && (0 == scheme.compareTo(ContentResolver.SCHEME_CONTENT) ||
                    0 == scheme.compareTo(ContentResolver.SCHEME_FILE))) {

                fileUri = intent.getData();

            } else if (0 == intentAction.compareTo(Intent.ACTION_SEND)) {

                final Bundle extras = intent.getExtras();
                if (null != extras) {
                    // A missing EXTRA_STREAM reads as null and falls through to the default action
                    // below.
                    fileUri = (Uri) extras.get(Intent.EXTRA_STREAM);
                } else {
                    finish();
                    return;
                }
            }

            // Without a file URI, the intent goes to DragPinMapActivity with only its target class
            // changed.
            if(null == fileUri){
                //handle default action

                intent.setClass(this, DragPinMapActivity.class);
                startActivityForResult(intent, PICK_FILE_REQUEST_CODE);

                this.finish();
                return;
            }

            // Only the last path segment is kept, so a display name of trip.gpx becomes
            // <folder>/trip.gpx.
            final String gpxPath = getFileNameFromUri(fileUri);

            // Index 0 is the app-specific folder on primary external storage. onButtonClicked and
            // onResume rebuild the same path from the stored file name, so all three must use the
            // same folder.
            File folderPath = ContextCompat.getExternalFilesDirs(this, null)[0];
            final File gpxFile = new File(folderPath.getPath() + File.separatorChar + gpxPath);

            // A name such as .. resolves to the folder's parent, fails this check and gets the
            // invalid-path dialog.
            if (!isInsideFolder(folderPath, gpxFile)) {
                final DialogFragment errorDialog = DialogUtils.newDialog(this, R.string.gpx_invalid_gpx_file_title,
                        R.string.gpx_invalid_file_path_text, R.string.ok);
                DialogUtils.showDialog(this.getSupportFragmentManager(), errorDialog, INVALID_FILE_PATH_TAG);
                return;
            }

            // Removes an earlier copy with the same name before the new one is written.
            gpxFile.delete();
            try {
                // openInputStream throws FileNotFoundException when the provider cannot open the
                // URI; that case shows the invalid-path dialog.
                copyStreamToFile(getContentResolver().openInputStream(fileUri), gpxFile);
            } catch (FileNotFoundException e) {
                final DialogFragment errorDialog = DialogUtils.newDialog(this, R.string.gpx_invalid_gpx_file_title,
                        R.string.gpx_invalid_file_path_text, R.string.ok);
                DialogUtils.showDialog(this.getSupportFragmentManager(), errorDialog, INVALID_FILE_PATH_TAG);
                return;
            }

            try {
                // Only a single-root track is offered for sending. Any other parse result gets the
                // invalid-file dialog, and an IOException ends handling with no dialog.
                final GpxTrackInfo rideShareInfo = GpxParser.parse(new FileInputStream(gpxFile));
                new StringBuilder().append(rideShareInfo.isSingleRoot()).append("");
                if(rideShareInfo.isSingleRoot()) {
                    //show dialog
                    final Bundle args = new Bundle();

                    args.putString(EXTRA_FILE_NAME, gpxFile.getName());
                    args.putString(EXTRA_RIDE_NAME, rideShareInfo.getName());
                    args.putInt(EXTRA_SCREEN_WIDTH, screenWidth);

                    // A track without a time is stored as Long.MIN_VALUE, which the dialog turns
                    // back into the invalid-date text.
                    if(null != rideShareInfo.getTime()) {
                        args.putLong(EXTRA_TIME, rideShareInfo.getTime().getTime());
                    } else {
                        args.putLong(EXTRA_TIME, Long.MIN_VALUE);
                    }
                    final NewRideFromFileDialog newDialog = new NewRideFromFileDialog();
                    newDialog.setArguments(args);
                    newDialog.setCancelable(false);
                    DialogUtils.showDialog(getSupportFragmentManager(), newDialog, NEW_RIDE_DIALOG_TAG);
                    // The receiver is registered before the first-check broadcast goes out, so
                    // that broadcast is not missed. It then sets the Send button from the current
                    // connection, and later connect or disconnect broadcasts toggle it.
                    // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out.
                    IntentFilter mFilter = new IntentFilter();
                    mFilter.addAction("com.garmin.android.private.action.SPP_CLIENT_CONNECTED");
                    mFilter.addAction("com.garmin.android.private.action.SPP_CLIENT_DISCONNECTED");
                    mFilter.addAction(FIRST_CHECK_FOR_POSITIVE_BUTTON_ACTION);
                    registerReceiver(connectionStateReceiver, mFilter, RECEIVER_NOT_EXPORTED);
                    sendBroadcast(new Intent(FIRST_CHECK_FOR_POSITIVE_BUTTON_ACTION));
                } else {
                    DialogUtils.showDialog(this.getSupportFragmentManager(),
                            DialogUtils.newDialog(this, R.string.gpx_invalid_gpx_file_title, R.string.gpx_invalid_gpx_file_text, R.string.ok),
                            INVALID_GPX_FILE_TAG);
                }
            } catch(IOException ex) {

                return;
            }
        }
    }

    /**
     * Resolves both paths canonically, removing . and .. and following symbolic links. The
     * trailing separator on the base keeps /x/files2/a from counting as inside /x/files. Returns
     * false for the folder itself and whenever a path cannot be resolved.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            final String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Cancelling the send dialog clears the pending file and stops listening for connection
     * changes; cancelling the not-supported notice closes the activity.
     */
    @Override
    public void onCancelled2(String tag) {
        if(NEW_RIDE_DIALOG_TAG.equals(tag)){
            setSendToZumoPendingFile(this, null);
            unregisterReceiver(connectionStateReceiver);
        } else if (TAG_NOT_SUPPORTED_TAG.equals(tag)) {
            finish();
        }
    }
    public String getFileNameFromUri(Uri uri) {
        final String uriPath = uri.getPath();

        String result = null;

        if(uri.getScheme().equals("content")) {
            Cursor cursor = this.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    final String[] columns = cursor.getColumnNames();
                    for (String col : columns) {
                    }
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        if (result == null) {
            result = uri.getPath();
        }
        int cut = result.lastIndexOf('/');
        if (cut != -1) {
            result = result.substring(cut + 1);
        }
        return result;
    }

    /**
     * Handles the device's reply to a route-share request. Status 200 means success; any other
     * code, or a missing one read as -1, shows the not-sent dialog and toast. It unregisters
     * itself after any broadcast it receives, so each registration in onButtonClicked reports at
     * most one reply.
     */
    private final BroadcastReceiver sppResponseReceiver = new BroadcastReceiver() { //Get the response of PND
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if("com.garmin.android.private.action.EVENT_SPP_RESPONSE".equals(action)){
                final int statusCode = intent.getIntExtra("extra.status.code", -1);
                if(statusCode == 200) {
                    // The progress dialog shown in onButtonClicked is dismissed on both outcomes.
                    DialogUtils.dismissDialog(getSupportFragmentManager(), PROGRESS_TAG);
                    Toast.makeText(GarminMobileApplication.getAppContext(),
                            R.string.gpx_send_success, Toast.LENGTH_SHORT).show();
                } else {
                    DialogUtils.dismissDialog(getSupportFragmentManager(), PROGRESS_TAG);
                    DialogUtils.showDialog(getSupportFragmentManager(),
                        DialogUtils.newDialog(Gpx.this,
                            R.string.gpx_invalid_gpx_file_title, R.string.gpx_not_sent_text, R.string.ok),
                            GPX_NOT_SENT_TAG);
                    Toast.makeText(GarminMobileApplication.getAppContext(), R.string.gpx_not_sent_ntf, Toast.LENGTH_SHORT).show();
                }
            }
            //Unregister the receiver no matter what the result is
            GarminMobileApplication.getAppContext().unregisterReceiver(this);
        }
    };
    /**
     * Only the Send button of the new-ride dialog starts a transfer. Any button on the
     * not-supported notice finishes the activity, and other buttons do nothing here.
     */
    @Override
    public void onButtonClicked(String tag, int which, Bundle extra) {
        if(NEW_RIDE_DIALOG_TAG.equals(tag) && which == DialogInterface.BUTTON_POSITIVE){
            setSendToZumoPendingFile(this, null);
            //New ride request
            try {
                // The try covers the onResume path, which shows this dialog without registering
                // the receiver.
                unregisterReceiver(connectionStateReceiver);
            } catch (IllegalArgumentException e) {
                // receiver was not registered
            }
            File folderPath = ContextCompat.getExternalFilesDirs(this, null)[0];
            // Reads the file name under EXTRA_FILE_NAME, the key put into the dialog's arguments.
            // Without it nothing is sent and no message is shown.
            final String gpxFileName = extra.getString(EXTRA_FILE_NAME, null);

            final File file;
            if(gpxFileName != null) {
                file = new File(folderPath.getPath() + File.separatorChar + gpxFileName);
            } else {
                file = null;
            }

            if(file != null) {
                final SppClient client = BluetoothWrapperService.getActiveClient();
                // Sending needs a connected client; otherwise the not-connected dialog is shown
                // under INVALID_GPX_FILE_TAG.
                if(client != null && client.isConnected()) {
                    try{
                        //Add SPP progress dialog
                        final RouteShareRequest request = new RouteShareRequest(file);

                        // Shows progress, then registers the receiver, then sends, so the reply
                        // broadcast cannot arrive before sppResponseReceiver is listening. It is
                        // registered on the application context because that is where it and
                        // onPause unregister it.
                        DialogUtils.showDialog(this.getSupportFragmentManager(),
                            DialogUtils.newProgressDialog(this, R.string.sending_data), PROGRESS_TAG);
                        // Register the spp response broadcast
                        IntentFilter mFilter = new IntentFilter("com.garmin.android.private.action.EVENT_SPP_RESPONSE");
                        GarminMobileApplication.getAppContext().registerReceiver(sppResponseReceiver, mFilter, RECEIVER_NOT_EXPORTED);
                        new StringBuilder().append(client.send(request, 0, 2000L)).append("");
                    }catch(Exception e) {
                        TraceLog.logDebug("failed to send data to PND");
                    }
                } else {
                    DialogUtils.showDialog(this.getSupportFragmentManager(),
                            DialogUtils.newDialog(this, R.string.gpx_invalid_gpx_file_title, R.string.gpx_route_not_connected_text, R.string.ok),
                            INVALID_GPX_FILE_TAG);
                }
            }
        } else if (TAG_NOT_SUPPORTED_TAG.equals(tag)) {
            finish();
        }
    }

    /**
     * Keeps the Send button of the new-ride dialog in step with the SPP connection. It looks the
     * dialog up by tag on each broadcast and does nothing while the dialog or its button does not
     * exist yet.
     */
    private final BroadcastReceiver connectionStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            final String action = intent.getAction();

            final DialogFragment dialog = (DialogFragment)Gpx.this.getSupportFragmentManager()
                    .findFragmentByTag(NEW_RIDE_DIALOG_TAG);
            if(null != dialog && null != dialog.getDialog()) {
                // The cast holds because only NewRideFromFileDialog is shown under this tag, and
                // it builds an androidx AlertDialog.
                final AlertDialog alert = (AlertDialog) dialog.getDialog();
                if(null == alert.getButton(DialogInterface.BUTTON_POSITIVE)) {
                    return;
                }
                final View view = alert.getButton(DialogInterface.BUTTON_POSITIVE);

                if(FIRST_CHECK_FOR_POSITIVE_BUTTON_ACTION.equals(action)) {
                    // sent right after the dialog is shown to set the initial button state
                    final SppClient client = BluetoothWrapperService.getActiveClient();
                    final boolean isConnected = client != null && client.isConnected();
                    view.setEnabled(isConnected);

                } else if ("com.garmin.android.private.action.SPP_CLIENT_CONNECTED".equals(action)) {
                    view.setEnabled(true);
                } else if ("com.garmin.android.private.action.SPP_CLIENT_DISCONNECTED".equals(action)) {
                    view.setEnabled(false);
                }
            }
        }
    };

    @Override
    public void onDismissed(String tag) {
        // Dismissing the new-ride dialog does the same cleanup as cancelling it. A dialog is also
        // dismissed after its button click or cancel, which have already removed the receiver.
        if(NEW_RIDE_DIALOG_TAG.equals(tag)){
            setSendToZumoPendingFile(this, null);
            try {
                unregisterReceiver(connectionStateReceiver);
            } catch (IllegalArgumentException e) {
                // already unregistered
            }
        }
    }
    /**
     * Every launch goes through handleIntent, which may finish the activity before it is shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        handleIntent(intent);
    }
    /**
     * An intent with NEW_ROUTE_EXTRA only opens GpxShareActivity here; any other intent gets the
     * full handleIntent processing.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);


        if(true == intent.hasExtra(NEW_ROUTE_EXTRA)){

            final Intent newIntent = new Intent(this, GpxShareActivity.class);
            newIntent.putExtra(NEW_ROUTE_EXTRA, true);
            startActivity(newIntent);
        } else {
            handleIntent(intent);
        }
    }
    /**
     * Stops listening for a send reply when the activity leaves the foreground; a reply that
     * arrives later is not reported.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try{
            GarminMobileApplication.getAppContext().unregisterReceiver(sppResponseReceiver);
        } catch(IllegalArgumentException e) {
            // receiver was not registered
        }
    }
    /**
     * The received flag opens GpxShareActivity. Otherwise, a stored pending file name is read
     * again from the external files folder and its send dialog is shown again, much as in
     * handleIntent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(isReceivedFromZumoDialogShown(this)) {
            final Intent newIntent = new Intent(this, GpxShareActivity.class);
            newIntent.putExtra(NEW_ROUTE_EXTRA, true);
            startActivity(newIntent);
        } else if (getSendToZumoPendingFile(this) != null) {
            try {
                final int screenWidth;
                {
                    final Display display = this.getWindowManager().getDefaultDisplay();
                    final Point globalSize = new Point();
                    display.getSize(globalSize);
                    screenWidth = globalSize.x;
                }
                // Looks the file up by its stored name in the same folder handleIntent copied
                // into.
                File folderPath = ContextCompat.getExternalFilesDirs(this, null)[0];
                final File file = new File(folderPath.getPath() + File.separatorChar +
                        getSendToZumoPendingFile(this));
                final GpxTrackInfo rideShareInfo = GpxParser.parse(new FileInputStream(file));
                final StringBuilder builder = new StringBuilder();
                builder.append(rideShareInfo.isSingleRoot()).append("");
                if (rideShareInfo.isSingleRoot()) {
                    //show dialog
                    setSendToZumoPendingFile(this, file.getName());
                    final Bundle args = new Bundle();
                    args.putString(EXTRA_FILE_NAME, file.getName());
                    args.putString(EXTRA_RIDE_NAME, rideShareInfo.getName());
                    args.putInt(EXTRA_SCREEN_WIDTH, screenWidth);
                    if (null != rideShareInfo.getTime()) {
                        args.putLong(EXTRA_TIME, rideShareInfo.getTime().getTime());
                    } else {
                        args.putLong(EXTRA_TIME, Long.MIN_VALUE);
                    }
                    final NewRideFromFileDialog newDialog = new NewRideFromFileDialog();
                    newDialog.setArguments(args);
                    newDialog.setCancelable(false);
                    DialogUtils.showDialog(getSupportFragmentManager(), newDialog, NEW_RIDE_DIALOG_TAG);
                } else {
                    DialogUtils.showDialog(this.getSupportFragmentManager(),
                            DialogUtils.newDialog(this, R.string.gpx_invalid_gpx_file_title, R.string.gpx_invalid_gpx_file_text, R.string.ok),
                            INVALID_GPX_FILE_TAG);
                }
            } catch(FileNotFoundException e) {
            }
        }
    }
    /**
     * Dismisses any send progress dialog once the activity is no longer visible, including one
     * left behind by a failed send.
     */
    @Override
    protected void onStop() {
        super.onStop();
        DialogUtils.dismissDialog(getSupportFragmentManager(), PROGRESS_TAG);
    }
}

/*
 * Shows a GPX file that was shared to the device as a new-ride dialog, or an error dialog when the
 * incoming intent marks the XML as invalid. onCreate shrinks the window to 1x1 so only the dialog
 * is visible, then calls shareGpx with the launching intent. The file path is fixed:
 * "shared_from_zumo.gpx" in the first external files directory. The DialogUtils.DialogListener
 * callbacks clear the "dialog shown" flag. On the positive button they also clear the
 * pending-shared-ride preference and open a system chooser that sends the file through a
 * FileProvider URI. Any button press finishes the activity.
 */
package com.garmin.android.apps.phonelink.activities.gpx;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.util.DialogUtils;
import com.garmin.android.apps.phonelink.util.PreferenceHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class GpxShareActivity extends AppCompatActivity implements DialogUtils.DialogListener
{
    /**
     * Passed as the dialog tag, and returned to onButtonClicked as its first argument so the
     * new-ride dialog can be recognised.
     */
    private static final String NEW_RIDE_DIALOG_TAG = "new_ride_dialog_tag";
    /**
     * Tag for the invalid-GPX error dialog; onButtonClicked ignores it apart from finishing.
     */
    private static final String INVALID_GPX_FILE_TAG = "invalid_gpx_file";

    /**
     * Shows the new ride dialog for the shared gpx file, or an error dialog when the gpx is invalid
     * @param context
     * @param intent
     */
    public static void shareGpx( AppCompatActivity context, Intent intent )
    {
        // Checked only when a shared ride is pending, so a pending ride with notifications on and
        // no "new_Route" extra shows nothing.
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);

        // The new-ride dialog is used when a shared ride is pending and notifications are off, or
        // whenever the intent carries "new_Route"; otherwise an "invalid_xml" extra shows the
        // error dialog.
        if(( PreferenceHelper.hasNewSharedRide(context) && !notificationManagerCompat.areNotificationsEnabled())
                || intent.hasExtra("new_Route"))
        {
            // Takes the first external files directory, the same one onButtonClicked uses, so both
            // refer to one file.
            File file = ContextCompat.getExternalFilesDirs(context, null)[0];
            file = new File(file.getPath() + File.separatorChar + "shared_from_zumo.gpx");
            // Stays null only when the file is missing, because GpxParser.parse never returns
            // null.
            GpxTrackInfo info = null;
            InputStream is;
            try
            {
                is = new FileInputStream(file);
                info = GpxParser.parse(is);
            }
            catch(FileNotFoundException e)
            {
            }

            if (info != null)
            {
                // Marked shown before the dialog opens; onCancelled2, onDismissed and the positive
                // button reset it to false.
                Gpx.setReceivedFromZumoDialogShown(context, true);
                Bundle args = new Bundle();
                args.putString("extra_file_name", file.getName());
                args.putString("extra_ride_name", info.getName());
                if (info.getTime() != null)
                {
                    args.putLong("extra_time", info.getTime().getTime());
                }
                else
                {
                    // Long.MIN_VALUE in "extra_time" marks that the GPX had no time or its time
                    // matched no known pattern.
                    args.putLong("extra_time", Long.MIN_VALUE);
                }

                Gpx.RideInfoDialog dialog = new Gpx.RideInfoDialog();
                dialog.setArguments(args);
                // Not cancelable, so the user must press a button and the activity is finished
                // through onButtonClicked.
                dialog.setCancelable(false);
                DialogUtils.showDialog(context.getSupportFragmentManager(), dialog, NEW_RIDE_DIALOG_TAG);

                // Once the dialog is up, the route notification is removed and suppressed after
                // restart, so the ride is not announced twice.
                Gpx.cancelRouteNotification(context);
                Gpx.setShowNotificationAfterRestart(context, false);
            }
        }
        else if (intent.hasExtra("invalid_xml"))
        {
            // Uses the same support FragmentManager as the new-ride dialog, so both appear over
            // this 1x1 activity.
            DialogUtils.showDialog(context.getSupportFragmentManager(),
                    DialogUtils.newDialog(context, R.string.error_title, R.string.gpx_import_invalid, R.string.gpx_invite_phonelink_note),
                    INVALID_GPX_FILE_TAG);
        }
    }

    /**
     * Only resets the shown flag; the pending-ride preference stays set, so the ride can be
     * offered again.
     */
    @Override
    public void onCancelled2(String serialNumberAddress)
    {
        Gpx.setReceivedFromZumoDialogShown(this, false);
    }

    /**
     * The first argument carries the dialog tag. Only the new-ride dialog's positive button shares
     * the file; every path ends by finishing this invisible activity.
     */
    @Override
    public void onButtonClicked(String serialNumberAddress, int button, Bundle args)
    {
        if (NEW_RIDE_DIALOG_TAG.equals(serialNumberAddress) && button == DialogInterface.BUTTON_POSITIVE)
        {
            Gpx.setReceivedFromZumoDialogShown(GpxShareActivity.this, false);
            // Clearing this stops shareGpx from offering the same ride again without a "new_Route"
            // extra.
            PreferenceHelper.setHasNewSharedRide(GpxShareActivity.this, false);
            if (button == DialogInterface.BUTTON_POSITIVE)
            {
                File dir = ContextCompat.getExternalFilesDirs(this, null)[0];
                File file = new File(dir.getPath() + File.separatorChar + "shared_from_zumo.gpx");

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // Only the directory's existence is checked here, not the file's.
                if(dir.exists())
                {
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.setType("application/txt");
                    // The FileProvider authority is the package name with the R.string.authority
                    // suffix appended, so the resource must hold just the suffix. The read-URI
                    // grant lets the receiving app open the file.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile( this, getApplicationContext().getPackageName() + getString(R.string.authority), file));
                    startActivity(Intent.createChooser(shareIntent, "Share File"));

                    finish();
                }
            }
        }
        finish();
    }

    /**
     * Like onCancelled2, resets only the shown flag and leaves the activity open.
     */
    @Override
    public void onDismissed(String serialNumberAddress)
    {
        Gpx.setReceivedFromZumoDialogShown(GpxShareActivity.this, false);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        getWindow().setLayout(1,1); //Since this is invisible class, so the size of the page should be current. As dialogs appear on it

        shareGpx(this, getIntent());
    }
}

/*
 * Backs up and restores the "gncs" SharedPreferences file through Android's backup framework.
 * onCreate registers a preferences helper under a fixed key, and onBackup delegates to it and
 * logs. After a restore, PackageSettings reloads from the restored file and saves again.
 */
package com.garmin.android.util;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataOutput;
import android.app.backup.SharedPreferencesBackupHelper;
import android.os.ParcelFileDescriptor;

import com.garmin.android.gncs.settings.PackageSettings;

import java.io.IOException;

public class SettingsBackupAgent extends BackupAgentHelper
{
    /**
     * BackupAgentHelper matches restored data to helpers by this key, so changing it leaves
     * earlier backups unmatched on restore.
     */
    private static final String backupKey = "gncs_backup";

    @Override
    public void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data,
                         ParcelFileDescriptor newState)
    {
        try {
            // The log line is written only after a successful backup. An IOException is logged and
            // not rethrown, so the framework is not told the backup failed.
            super.onBackup(oldState, data, newState);
            TraceLog.logWithTag("GNCSBackup", "Backing up GNCS settings");
        } catch (IOException e) {
            TraceLog.logException(e);
        }
    }

    @Override
    public void onCreate()
    {
        // "gncs" is the SharedPreferences file name whose contents are backed up.
        SharedPreferencesBackupHelper helper =
                new SharedPreferencesBackupHelper(this, "gncs");

        addHelper(backupKey, helper);
    }

    @Override
    public void onRestoreFinished() {
        super.onRestoreFinished();
        TraceLog.logWithTag("GNCSBackup", "Finished restoring GNCS settings");
        // Runs after super.onRestoreFinished, once the restore has completed. The settings are
        // read from the restored preferences first, or saving would write the ones held before.
        PackageSettings.getInstance().loadDefaults(this);
        PackageSettings.getInstance().saveSettings(this);
    }
}

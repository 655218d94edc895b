/*
 * Builds the paths under a PhoneLink folder in the app's first external files directory:
 * backup/backup.zip and a log_dump folder. Nothing is created on disk.
 */
package com.garmin.android.apps.phonelink.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.io.File;

public class BackupFiles {
    private static File getRootDir(Context context) {
        File[] folders = ContextCompat.getExternalFilesDirs(context, null);
        // Index 0 of the array is the primary external storage volume.
        return new File(folders[0], "PhoneLink");
    }

    public static File getBackupFile(Context context) {
        return new File(getBackupDir(context), "backup.zip");
    }

    private static File getBackupDir(Context context) {
        return new File(getRootDir(context), "backup");
    }

    public static File getLogDumpDir(Context context) {
        return new File(getRootDir(context), "log_dump");
    }
}

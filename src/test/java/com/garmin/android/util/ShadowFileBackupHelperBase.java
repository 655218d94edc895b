/*
 * Gives the platform FileBackupHelperBase's backup and restore file steps a Java body. A backup
 * reads each listed file in full and writes it as one entity under the key at the same index. A
 * restore copies the whole entity stream into the target file and always reports success. The old
 * and new state descriptors are ignored, so every backup writes every file whether or not it
 * changed.
 */
package com.garmin.android.util;

import android.app.backup.BackupDataInputStream;
import android.app.backup.BackupDataOutput;
import android.os.ParcelFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for the native part of the platform's file backup helper, which Robolectric leaves
 * empty: a backup writes each file whole as one entity under its key, a restore writes the entity
 * back to the file.
 */
@Implements(className = "android.app.backup.FileBackupHelperBase", isInAndroidSdk = false)
public class ShadowFileBackupHelperBase {

    @Implementation
    protected static void performBackup_checked(ParcelFileDescriptor oldState, BackupDataOutput data,
            ParcelFileDescriptor newState, String[] files, String[] keys) throws IOException {
        // Files and keys are paired by index, so a keys array shorter than files throws.
        for (int i = 0; i < files.length; i++) {
            byte[] bytes = Files.readAllBytes(new File(files[i]).toPath());
            data.writeEntityHeader(keys[i], bytes.length);
            data.writeEntityData(bytes, bytes.length);
        }
    }

    @Implementation
    protected boolean writeFile(File file, BackupDataInputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        // The loop reads until read returns 0 or -1. An empty entity therefore leaves an empty
        // file, and the file's previous contents are replaced.
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        Files.write(file.toPath(), bytes.toByteArray());
        return true;
    }
}

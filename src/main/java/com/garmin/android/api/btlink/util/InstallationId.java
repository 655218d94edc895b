package com.garmin.android.api.btlink.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * Provides a persistent ID that is generated and retrieved for a given installation of an application.
 * <p>
 * This ID has nothing to do with hardware, accounts, etc.; it is a random value stored in the application's files.
 */
@SuppressWarnings("unused")
public class InstallationId {

    private static final String fileName = "installation";
    /**
     * Filled on the first successful read, so the file is read at most once per process. A failed
     * attempt leaves it null, and the next call tries again.
     */
    private static String cachedId;

    /**
     * Obtain the unique persistent ID for this installation.
     * 
     * @param context an active Android application.
     * @return the unique persistent ID as a string, or "unknown" if there was a problem generating an ID
     */
    public synchronized static String getInstallationId(Context context) {
        // The method is synchronized on the class, so concurrent first calls cannot both create
        // the file.
        if (cachedId == null) {
            File installation = new File(context.getFilesDir(), fileName);
            try {
                if (!installation.exists()) {
                    // A new ID is written only when no file exists. An existing file, even an
                    // empty one, is read back as is.
                    writeRandomId(installation);
                }
                cachedId = readFile(installation);
            } catch (Exception e) {
                // This result is not cached, so a later call retries the file.
                return "unknown";
            }
        }
        return cachedId;
    }

    /**
     * A convenience routine to read the entire contents of a file into a string.
     * 
     * @param file the file to read
     * @return the contents of the file as a string
     * @throws IOException if there is a problem reading the file.
     */
    private static String readFile(File file) throws IOException {
        RandomAccessFile accessFile = new RandomAccessFile(file, "r");
        byte[] bytes = new byte[(int) accessFile.length()];
        accessFile.readFully(bytes);
        accessFile.close();
        return new String(bytes);
    }

    /**
     * A convenience routine that writes a random ID to the indicated file.
     * 
     * @param installation the file to write the ID to.
     * @throws IOException if there is a problem writing the file.
     */
    private static void writeRandomId(File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        String id = UUID.randomUUID().toString();
        out.write(id.getBytes());
        out.flush();
        out.close();
    }
}

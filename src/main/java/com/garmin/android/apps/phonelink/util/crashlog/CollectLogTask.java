/*
 * Runs on AsyncTask's worker thread: it lists the logs directory and streams each regular file
 * into a zip entry named after that file. It then returns the zip, or hands the cause to onError
 * and returns null, so onError runs on that worker thread.
 */
package com.garmin.android.apps.phonelink.util.crashlog;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Collects the app's log files (the files under {@code <filesDir>/logs}, where the loggers write)
 * into one zip file in the cache folder, ready to be shared through the app's FileProvider. The
 * zip file is the result; a failure goes to {@link #onError(Throwable)} and gives a null result.
 */
public class CollectLogTask extends AsyncTask<List<?>, Void, File> {

    private final Context context;

    public CollectLogTask(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    protected File doInBackground(List<?>... params) {
        // listFiles returns null when the directory is missing or unreadable, and that case is
        // handled the same as an empty directory.
        final File[] logs = new File(context.getFilesDir(), "logs").listFiles();
        if (logs == null || logs.length == 0) {
            onError(new IOException("No log files"));
            return null;
        }
        // The name is fixed, so each run overwrites the previous zip.
        final File zip = new File(context.getCacheDir(), "logs.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            final byte[] buffer = new byte[8192];
            for (File log : logs) {
                // Subdirectories are skipped, so the zip is flat; if no entry is a regular file,
                // an empty zip is still returned.
                if (!log.isFile()) {
                    continue;
                }
                out.putNextEntry(new ZipEntry(log.getName()));
                try (InputStream in = new FileInputStream(log)) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                out.closeEntry();
            }
            // Returning from the try closes the stream first, which writes the zip's central
            // directory before the caller gets the file.
            return zip;
        } catch (IOException e) {
            onError(e);
            return null;
        }
    }

    /**
     * Called with the cause when the logs cannot be collected; may run off the UI thread.
     */
    protected void onError(Throwable throwable) {
    }
}

package com.garmin.android.apps.phonelink.util.crashlog;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs the app's log files (the files in {@code <filesDir>/logs}) into one zip file in the cache
 * directory and hands it to onPostExecute. A failure goes to onError and gives a null file.
 */
public class CollectLogTask extends AsyncTask<ArrayList, Void, File> {
    private final Context context;

    public CollectLogTask(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    protected File doInBackground(ArrayList... unused) {
        File[] logs = new File(context.getFilesDir(), "logs").listFiles();
        if (logs == null || logs.length == 0) {
            onError(new IOException("No log files"));
            return null;
        }
        File zip = new File(context.getCacheDir(), "logs.zip");
        byte[] buffer = new byte[8192];
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (File log : logs) {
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
        } catch (IOException e) {
            onError(e);
            return null;
        }
        return zip;
    }

    protected void onError(Throwable throwable) {
    }
}

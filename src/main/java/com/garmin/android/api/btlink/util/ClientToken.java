package com.garmin.android.api.btlink.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * Provides a static util class for generating a persistent client-generated token.
 * 1. Generate a random token and store off to remain persisted between application runs.
 * 2. Provide a hash value of this token for use with connection requests.
 */
@SuppressWarnings("unused")
public class ClientToken {

    private static final String fileName = "client_generated_token";
    /**
     * Holds the raw token text read from the file. Only its hash leaves this class.
     */
    private static String cachedToken;

    private static String readFile(File file) throws IOException {
        RandomAccessFile accessFile = new RandomAccessFile(file, "r");
        byte[] bytes = new byte[(int) accessFile.length()];
        accessFile.readFully(bytes);
        accessFile.close();
        return new String(bytes);
    }

    /**
     * Returns 0 if the token file cannot be created or read. That result is not cached, so the
     * next call retries.
     */
    public synchronized static int getTokenHash(Context context) {
        if (cachedToken == null) {
            File persistedToken = new File(context.getFilesDir(), fileName);
            try {
                if (!persistedToken.exists()) {
                    writeRandomToken(persistedToken);
                }
                cachedToken = readFile(persistedToken);
            } catch (Exception e) {
                return 0;
            }
        }
        // String.hashCode depends only on the text, so the same token file yields the same value
        // on every run.
        int hashToken = Math.abs(cachedToken.hashCode());
        
        while(hashToken > Integer.MAX_VALUE) {
            hashToken -= 100;
        }
        return hashToken;
    }

    private static void writeRandomToken(File tokenFile) throws IOException {
        FileOutputStream out = new FileOutputStream(tokenFile);
        String id = UUID.randomUUID().toString();
        out.write(id.getBytes());
        out.flush();
        out.close();
    }
}

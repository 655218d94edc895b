/*
 * Copies bytes from an input stream to an output stream in 8192-byte chunks. copy leaves both
 * streams open, and copyAndClose wraps it and then closes both.
 */
package com.garmin.android.api.btlink.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {

    /**
     * Returns the same output stream it was given, typed as T, so a caller can chain, e.g.
     * copy(in, new ByteArrayOutputStream()).toByteArray().
     */
    public static <T extends OutputStream> T copy(InputStream inputStream,
                                                  T outputStream) throws IOException {
        byte buffer[] = new byte[8192];
        int bytesRead;
        while ((bytesRead = inputStream.read(buffer)) != -1) {
            // Only bytesRead bytes are written because the final read usually fills just part of
            // the buffer.
            outputStream.write(buffer, 0, bytesRead);
        }
        outputStream.flush();
        return outputStream;
    }

    public static <T extends OutputStream> T copyAndClose(InputStream inputStream,
                                                          T outputStream) throws IOException {
        // The finally block closes both streams even when copy throws.
        try {
            copy(inputStream, outputStream);
        } finally {
            inputStream.close();
            outputStream.flush();
            outputStream.close();
        }
        return outputStream;
    }
}

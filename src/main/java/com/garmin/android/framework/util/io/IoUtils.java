package com.garmin.android.framework.util.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Utilities for the {@link java.io} to help handling large data or close streams quietly.
 */
public class IoUtils {
    private static final String TAG = "IOAssistant";
    /**
     * 4096 bytes. This is the chunk size for copy and readBytes, and the skip step in skipQuietly.
     */
    private static final int BUFFER_SIZE = 1024 * 4;

    private IoUtils() {
        // Don't allow instantiation.
    }

    /**
     * Closes <code>closeable</code> and returns any {@link IOException} thrown when calling
     * <code>closeable.close()</code>.
     *
     * @return the thrown {@link IOException}, or null.
     * @param closeable
     *            the thing to close.
     */
    public static IOException closeQuietly(Closeable closeable) {
        // Unlike skipQuietly and flushAndClose, there is no null check here, so closeable must be
        // non-null.
        try {
            closeable.close();
        } catch (IOException e) {
            return e;
        }
        return null;
    }

    /**
     * Copies at most byteCount bytes in chunks of up to bufferSize, stops early at end of stream,
     * and returns the number copied. For example, byteCount 10000 with bufferSize 4096 reads 4096,
     * 4096, then 1808. A byteCount of 0 reads nothing.
     */
    private static int copyLimited(
            InputStream in, OutputStream out, int byteCount, int bufferSize) throws IOException {

        byte[] buffer = new byte[bufferSize];
        int totalCount = 0;
        while (totalCount < byteCount) {
            int read = in.read(buffer, 0, Math.min(byteCount - totalCount, bufferSize));
            if (read == -1) {
                break;
            }
            out.write(buffer, 0, read);
            totalCount += read;
        }
        return totalCount;
    }

    /**
     * Copies an {@link InputStream} to an {@link OutputStream}.
     *
     * @param in The {@link InputStream} to read from
     * @param out The {@link OutputStream} to write to
     * @throws IOException If the initial reading or final writing fails
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        copy(in, out, BUFFER_SIZE);
    }

    /**
     * Copies an {@link InputStream} to an {@link OutputStream}.
     *
     * @param in The {@link InputStream} to read from
     * @param out The {@link OutputStream} to write to
     * @param bufferSize The size of the buffer to use
     * @throws IOException If the initial reading or final writing fails
     */
    public static void copy(InputStream in, OutputStream out, int bufferSize) throws IOException {
        // Integer.MAX_VALUE serves as the limit, so copying stops after that many bytes.
        copyLimited(in, out, Integer.MAX_VALUE, bufferSize);
    }

    /**
     * Reads from the specified {@link InputStream} until {@code count} bytes
     * have been stored in the byte array or the stream ends.
     * @param in The {@link InputStream} to be read
     * @param bytes The byte array to fill
     * @param pos The offset in the byte array to start writing at
     * @param count The number of bytes to read
     * @return The number of bytes read
     * @throws IOException if an error occurs while reading the {@link InputStream}
     */
    public static int readFully(InputStream in, byte[] bytes, int pos, int count) throws IOException {
        int totalCount = 0;
        // The do-while issues at least one read even when count is 0. Short reads repeat until
        // count bytes arrive or the stream ends; a partial total is returned, not thrown.
        do {
            int readCount = in.read(bytes, pos + totalCount, count - totalCount);
            if (readCount == -1) {
                return totalCount;
            }
            totalCount += readCount;
        } while (totalCount < count);

        return totalCount;
    }

    /**
     * Skips the whole {@link InputStream} and returns an {@link IOException} if such occurred. Otherwise the {@code
     * stream} is closed and the {@link IOException} thrown while closing, or {@code null}, is returned.
     *
     * @param stream The input stream to skip.
     * @return The {@link IOException} thrown while reading or closing the stream or {@code null}.
     */
    public static IOException skipQuietly(InputStream stream) {
        if (stream == null) {
            return null;
        }
        // The loop ends as soon as one skip moves fewer than 4096 bytes. An IOException here
        // returns without closing the stream.
        try {
            while (BUFFER_SIZE == stream.skip(BUFFER_SIZE)) ;
        } catch (IOException e) {
            return e;
        }
        return closeQuietly(stream);
    }

    /**
     * Flushes and closes the {@code stream}. Any {@link IOException} is forwarded to caller.
     *
     * @param stream The stream to flush and close.
     * @return The {@link IOException} or {@code null}.
     */
    public static IOException flushAndClose(OutputStream stream) {
        if (stream == null) {
            return null;
        }
        try {
            // If flush throws, the stream is not closed and that exception is returned.
            stream.flush();
        } catch (IOException e) {
            return e;
        }
        return closeQuietly(stream);
    }

    /**
     * Reads {@code nofBytes} from the stream {@code in} and returns them as a byte array. An IOException is thrown if
     * the {@code stream} does not contain {@code nofBytes}.
     *
     * @param in The stream to read from.
     * @param nofBytes The number of bytes to read.
     * @return Byte array containing all read bytes.
     * @throws IOException
     *             If an I/O error occurred.
     */
    public static byte[] readBytes(InputStream in, int nofBytes)
            throws IOException {
        return readBytesFully(in, nofBytes, BUFFER_SIZE);
    }

    /**
     * Reads {@code nofBytes} from the stream {@code in} and returns them as a byte array. An IOException is thrown if
     * the {@code stream} does not contain {@code nofBytes}.
     *
     * @param in The stream to read from.
     * @param nofBytes The number of bytes to read.
     * @param bufferSize The size of the buffer to use
     * @return Byte array containing all read bytes.
     * @throws IOException
     *             If an I/O error occurred.
     */
    public static byte[] readBytesFully(InputStream in, int nofBytes, int bufferSize)
            throws IOException {
        // nofBytes presizes the buffer. A negative value makes ByteArrayOutputStream throw
        // IllegalArgumentException.
        ByteArrayOutputStream arrayOutputSteam = new ByteArrayOutputStream(nofBytes);
        int totalCount = copyLimited(in, arrayOutputSteam, nofBytes, bufferSize);
        // A short stream raises EOFException. For example, asking for 100 bytes from a 60-byte
        // stream reports "only 60".
        if (totalCount < nofBytes) {
            throw new EOFException("Tried to read " + nofBytes + " bytes, but only " + totalCount
                    + " were available.");
        }
        return arrayOutputSteam.toByteArray();
    }
}

package app.io;

import android.content.res.AssetFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Utility methods for working with {@link java.io}-related functionality.
 */
public class IoUtils {

  private static final String TAG = "IOAssistant";

  /**
   * Default chunk size for copy, toByteArray and drainAndClose: 4 * 1024 = 4096 bytes.
   */
  private static final int BUFFER_SIZE = 4 * 1024;

  private IoUtils() {
  }

  /**
   * Closes 'closeable' and returns the exception thrown while closing,
   * or null if it closed normally.
   */
  public static IOException closeQuietly(AssetFileDescriptor closeable) {
    // Never throws IOException; the caller decides whether the returned fault matters.
    try {
      closeable.close();
    } catch (IOException fault) {
      return fault;
    }
    return null;
  }

  /**
   * Closes 'closeable' and returns the exception thrown while closing,
   * or null if it closed normally.
   */
  public static IOException closeQuietly(Closeable closeable) {
    try {
      closeable.close();
    } catch (IOException fault) {
      return fault;
    }
    return null;
  }

  /**
   * Copies at most {@code limit} bytes of {@code in} to {@code out}. Returns the number of
   * bytes copied.
   */
  private static int copyLimited(final InputStream in, final OutputStream out, final int limit, final int bufferSize)
          throws IOException {
    int total;
    {
      final byte[] buffer = new byte[bufferSize];
      total = 0;
      // A limit of zero or less copies nothing and returns 0.
      while (limit > total) {
        // Each read asks for at most the bytes still allowed, so total never passes limit; e.g.
        // limit 10000 with a 4096 buffer reads 4096, 4096, then 1808.
        final int amount = in.read(buffer, 0, Math.min(limit - total, bufferSize));
        if (amount == -1) {
          break;
        }
        out.write(buffer, 0, amount);
        total += amount;
      }
    }
    return total;
  }

  /**
   * Equivalent to calling copy(in, out, BUFFER_SIZE).
   */
  public static void copy(final InputStream in, final OutputStream out) throws IOException {
    copy(in, out, BUFFER_SIZE);
  }

  /**
   * Copies the contents of {@code in} to {@code out}.
   */
  public static void copy(final InputStream in, final OutputStream out, final int bufferSize) throws IOException {
    // Integer.MAX_VALUE serves as "no limit", so copying stops after that many bytes and anything
    // beyond stays unread.
    copyLimited(in, out, Integer.MAX_VALUE, bufferSize);
  }

  /**
   * Reads up to {@code byteCount} bytes from {@code in}, stopping early at the end of the stream.
   * Returns the number of bytes read.
   */
  public static int readFully(final InputStream in, final byte[] buffer, final int offset, final int byteCount)
          throws IOException {
    int total = 0;
    while (true) {
      // With byteCount 0 the read asks for 0 bytes, which InputStream defines to return 0, so the
      // loop ends at once and returns 0.
      final int read = in.read(buffer, offset + total, byteCount - total);

      // End of stream returns the partial count instead of throwing; callers must compare the
      // result with byteCount.
      if (read == -1)
        return total;

      total += read;
      if (total >= byteCount)
        break;
    }
    return total;
  }

  /**
   * Skips the rest of 'in' and closes it, returning the exception thrown, or null.
   * Does nothing if 'in' is null.
   */
  public static IOException drainAndClose(final InputStream in) {
    if (in == null) {
      return null;
    }

    try {
      while (true) {
        final long skipped = in.skip(BUFFER_SIZE);
        // Any skip shorter than BUFFER_SIZE, including 0, ends the loop.
        if (BUFFER_SIZE != skipped) {
          break;
        }
      }
    } catch (final IOException e) {
      closeQuietly(in);
      return e;
    }
    return closeQuietly(in);
  }

  /**
   * Flushes and closes 'out', returning the exception thrown, or null.
   * Does nothing if 'out' is null.
   */
  public static IOException flushAndClose(final OutputStream out) {
    if (out == null) {
      return null;
    }

    try {
      out.flush();
    } catch (final IOException e) {
      closeQuietly(out);
      return e;
    }
    return closeQuietly(out);
  }

  /**
   * Returns a new byte array containing 'length' bytes read from 'is'.
   *
   * @throws EOFException if the stream ended before 'length' bytes were read.
   */
  public static byte[] toByteArray(final InputStream is, final int length) throws IOException {
    return toByteArray(is, length, BUFFER_SIZE);
  }

  /**
   * Returns a new byte array containing 'length' bytes read from 'is'.
   *
   * @throws EOFException if the stream ended before 'length' bytes were read.
   */
  public static byte[] toByteArray(final InputStream is, final int length, final int bufferSize) throws IOException {
    // Presizing to length avoids growth copies; a negative length makes ByteArrayOutputStream
    // throw IllegalArgumentException.
    final ByteArrayOutputStream byteArray = new ByteArrayOutputStream(length);
    final int actual = copyLimited(is, byteArray, length, bufferSize);
    // copyLimited never returns more than length, so only a stream that ended early gets here.
    if (actual < length) {
      throw new EOFException("Tried to read " + length + " bytes, but only " + actual + " were available.");
    }
    return byteArray.toByteArray();
  }
}

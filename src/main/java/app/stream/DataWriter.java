package app.stream;

import org.checkerframework.checker.nullness.qual.NonNull;

import java.io.Closeable;

/**
 * Every write is keyed by an int tag; writeInt takes only the tag.
 */
public interface DataWriter extends Closeable {

	void flush();

	void writeDouble(int tag, double value);

	void writeString(int tag, @NonNull String value);

	void writeLong(int tag, long value);

	void writeBytes(int tag, @NonNull byte[] value);

	void writeInt(int tag);
}

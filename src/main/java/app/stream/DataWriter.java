/*
 * Closeable sink of tagged values; most writes pair an int tag with a value, while writeInt takes
 * a tag alone.
 */
package app.stream;

import org.jetbrains.annotations.NotNull;

import java.io.Closeable;

public interface DataWriter extends Closeable {

	void flush();

	void writeDouble(int tag, double value);

	void writeString(int tag, @NotNull String value);

	void writeLong(int tag, long value);

	void writeBytes(int tag, @NotNull byte[] value);

	void writeInt(int tag);
}

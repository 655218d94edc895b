package app.stream;

import app.markers.ExposedMember;

import java.io.Closeable;

/**
 * Every write is keyed by an int tag; writeInt takes only the tag.
 */
public interface DataWriter extends Closeable {

	void flush();

	void writeDouble(int tag, double value);

	void writeString(int tag, @ExposedMember String value);

	void writeLong(int tag, long value);

	void writeBytes(int tag, @ExposedMember byte[] value);

	void writeInt(int tag);
}

package app.stream;

import org.checkerframework.checker.nullness.qual.NonNull;

/**
 * Implementations write themselves through writeTo into a caller-supplied DataWriter.
 */
public interface Writable {

	void writeTo(@NonNull DataWriter out);

	int getTag();

	@NonNull
	String getName();
}

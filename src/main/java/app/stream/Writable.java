package app.stream;

import app.markers.ExposedMember;

/**
 * Implementations write themselves through writeTo into a caller-supplied DataWriter.
 */
public interface Writable {

	void writeTo(@ExposedMember DataWriter out);

	int getTag();

	@ExposedMember
	String getName();
}

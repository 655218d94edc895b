/*
 * Object that writes itself to a DataWriter and reports its tag and name.
 */
package app.stream;

import org.jetbrains.annotations.NotNull;

public interface Writable {

	void writeTo(@NotNull DataWriter out);

	int getTag();

	@NotNull
	String getName();
}

/*
 * DataWriter adding reset plus time-range, count and nullable-title queries.
 */
package app.stream;

import org.jetbrains.annotations.Nullable;

public interface ExtendedWriter extends DataWriter {

	void reset();

	long getStartTime();

	int getCount();

	long getEndTime();

	@Nullable
	String getTitle();
}

/*
 * Extends SLF4J's location-aware logger with five int level constants spaced by ten, and one log
 * method that takes a marker, the caller class name, a level, a message, arguments and a
 * throwable.
 */
package app.logging;

import org.slf4j.Marker;
import org.slf4j.spi.LocationAwareLogger;

public interface Slf4jLoggerAdapter extends LocationAwareLogger {
    public static final int LEVEL_0 = 0;
    public static final int LEVEL_10 = 10;
    public static final int LEVEL_20 = 20;
    public static final int LEVEL_30 = 30;
    public static final int LEVEL_40 = 40;

    void log(
            final Marker marker,
            final String callerFQCN,
            final int level,
            final String message,
            final Object[] args,
            final Throwable cause
    );
}

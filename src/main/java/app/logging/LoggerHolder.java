package app.logging;

import org.slf4j.Logger;

/**
 * Same shape as NamedLoggerHolder, except that getLogger returns Logger instead of b_2.
 */
public interface LoggerHolder {
    Logger getLogger();
    String getName();
}

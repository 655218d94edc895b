package app.logging;

import org.slf4j.a_2;

/**
 * Same shape as NamedLoggerHolder, except that getLogger returns a_2 instead of b_2.
 */
public interface LoggerHolder {
    a_2 getLogger();
    String getName();
}

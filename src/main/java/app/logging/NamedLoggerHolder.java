/*
 * Declares access to an SLF4J Logger together with a name string.
 */
package app.logging;

import org.slf4j.Logger;

public interface NamedLoggerHolder {
    Logger getLogger();
    String getName();
}

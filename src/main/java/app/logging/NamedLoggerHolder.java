package app.logging;

import org.slf4j.b_2;

public interface NamedLoggerHolder {
    b_2 getLogger();
    String getName();
}

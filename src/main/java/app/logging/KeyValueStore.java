/*
 * Declares a string-to-string store with single-key and whole-map reads, writes and removal.
 */
package app.logging;

import java.util.Map;

public interface KeyValueStore {
    void put(String key, String value);

    Map<String, String> getAll();

    void putAll(Map<String, String> map);

    void clear();

    void remove(String key);

    String get(String key);
}

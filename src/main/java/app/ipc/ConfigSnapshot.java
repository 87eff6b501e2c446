/*
 * Holds a two-level string map, keyed twice, exactly as passed in.
 */
package app.ipc;

import java.util.Map;

public final class ConfigSnapshot {
    public final Map<String, Map<String, String>> values;

    public ConfigSnapshot(Map<String, Map<String, String>> map) {
        values = map;
    }
}

/*
 * Keeps string properties in one static map shared across the process; put replaces any value
 * stored under the same key, and get returns null for a missing key.
 */
package app.fling.util;

import java.util.HashMap;
import java.util.Map;

public class PropertyStore {

    private static Map<String, String> properties = new HashMap<String, String>();

    public static String get(String key) {
        return properties.get(key);
    }

    public static void clear() {
        properties.clear();
    }

    public static void put(String key, String value) {
        properties.put(key, value);
    }
}

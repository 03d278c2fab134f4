/*
 * Static helpers that store booleans, ints, longs and strings in a caller's String map using
 * String.valueOf, and parse them back. A key must be written and read with the same type. For
 * example, writeLong with 5000000000 followed by readInt on that key returns the default, because
 * the text exceeds the int range.
 */
package com.talnemex.pscoresdk.data.serializer;

import java.util.Map;

/**
 * Stores typed config values as strings in a string map and reads them back. A missing or
 * unparsable value reads as the default.
 */
public final class ConfigSerializer {

    /**
     * Private, so the class is used only through its static methods.
     */
    private ConfigSerializer() {
    }

    public static void writeBoolean(Map<String, String> map, String key, boolean value) {
        map.put(key, String.valueOf(value));
    }

    public static void writeInt(Map<String, String> map, String key, int value) {
        map.put(key, String.valueOf(value));
    }

    public static void writeLong(Map<String, String> map, String key, long value) {
        map.put(key, String.valueOf(value));
    }

    public static void writeString(Map<String, String> map, String key, String value) {
        // If the map accepts a null value, later reads treat it like a missing key: readString
        // returns null and the typed reads return their default.
        map.put(key, value);
    }

    public static String readString(Map<String, String> map, String key) {
        return map.get(key);
    }

    public static boolean readBoolean(Map<String, String> map, String key) {
        return readBoolean(map, key, false);
    }

    public static boolean readBoolean(Map<String, String> map, String key, boolean defaultValue) {
        String value = map.get(key);
        // Boolean.parseBoolean returns true only for "true" in any letter case. A stored "yes" or
        // "1" therefore reads as false even when defaultValue is true, and only a missing key
        // yields the default.
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public static int readInt(Map<String, String> map, String key, int defaultValue) {
        try {
            // A missing key gives null, which parseInt rejects with NumberFormatException just
            // like non-numeric or out-of-range text. All of these cases return defaultValue.
            return Integer.parseInt(map.get(key));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static long readLong(Map<String, String> map, String key, long defaultValue) {
        try {
            // Falls back to defaultValue in the same way for missing, non-numeric or
            // out-of-long-range text.
            return Long.parseLong(map.get(key));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}

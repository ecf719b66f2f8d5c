/*
 * String checks that accept null without throwing.
 */
package com.amazon.whisperlink.util;

/**
 * Null-safe string checks.
 */
public class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        // Trims first, so "  " counts as empty here, while isNullOrEmpty("  ") is false.
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** Whether both are null or equal. */
    public static boolean isEqual(String a, String b) {
        // Two nulls are equal, and a null never equals a non-null.
        return a == null ? b == null : a.equals(b);
    }

    public static boolean areEqual(String a, String b) {
        return isEqual(a, b);
    }
}

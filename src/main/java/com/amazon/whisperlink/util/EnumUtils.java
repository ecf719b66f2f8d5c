package com.amazon.whisperlink.util;

import org.apache.thrift.TEnum;

/**
 * Compares stored enum values with enum constants.
 */
public class EnumUtils {
    private EnumUtils() {
    }

    /** Whether the stored value is that of the constant; a null value matches nothing. */
    public static boolean matches(TEnum value, TEnum constant) {
        return value != null && constant != null && value.getValue() == constant.getValue();
    }

    public static boolean matches(int value, TEnum constant) {
        return constant != null && value == constant.getValue();
    }
}

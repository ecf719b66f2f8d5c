package com.amazon.whisperlink.util;

import org.apache.thrift.TEnum;

/**
 * Flags kept as the OR of enum values.
 */
public class FlagUtil {
    private FlagUtil() {
    }

    public static boolean hasFlag(int flags, TEnum flag) {
        return flag != null && (flags & flag.getValue()) == flag.getValue();
    }

    public static boolean hasAnyFlag(int flags, TEnum[] any) {
        for (TEnum f : any) {
            if (hasFlag(flags, f)) {
                return true;
            }
        }
        return false;
    }

    /** The flags word holding all the given values. */
    public static int toList(TEnum[] flags) {
        int result = 0;
        for (TEnum f : flags) {
            result |= f.getValue();
        }
        return result;
    }
}

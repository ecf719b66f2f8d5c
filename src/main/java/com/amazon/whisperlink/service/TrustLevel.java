/*
 * Lists the two trust levels a callback can have, as a thrift enum sent as its int value.
 */
package com.amazon.whisperlink.service;

import org.apache.thrift.TEnum;

/**
 * Whether a callback is trusted.
 */
public enum TrustLevel implements TEnum {
    UNTRUSTED(0),
    TRUSTED(1);

    private final int value;

    TrustLevel(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Returns UNTRUSTED for 0, TRUSTED for 1, and null for any other value such as 2.
     */
    public static TrustLevel findByValue(int value) {
        for (TrustLevel v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}

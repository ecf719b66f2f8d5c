/*
 * Tells whether a callback is on this device or on another one, with thrift values 0 and 1.
 */
package com.amazon.whisperlink.service;

import org.apache.thrift.TEnum;

/**
 * Whether a callback is on this device.
 */
public enum LocalityType implements TEnum {
    LOCAL(0),
    REMOTE(1);

    private final int value;

    LocalityType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Returns null for any value other than 0 or 1.
     */
    public static LocalityType findByValue(int value) {
        for (LocalityType v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}

package com.amazon.whisperlink.service;

import org.apache.thrift.TEnum;

/**
 * Whether a callback is reached on the local network or remotely.
 */
public enum NetworkScope implements TEnum {
    LOCAL(0),
    REMOTE(1);

    private final int value;

    NetworkScope(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    public static NetworkScope findByValue(int value) {
        for (NetworkScope v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}

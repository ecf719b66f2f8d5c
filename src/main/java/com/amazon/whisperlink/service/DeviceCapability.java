/*
 * Lists the capability bits a device may report, each tied to a thrift integer value.
 */
package com.amazon.whisperlink.service;

import org.apache.thrift.TEnum;

/**
 * What a device can do (bit values).
 */
public enum DeviceCapability implements TEnum {
    GATEWAY(1),
    MULTIPLEX(2);

    private final int value;

    DeviceCapability(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Matches single values only: a combined value such as 3 (1|2) finds no constant and returns
     * null.
     */
    public static DeviceCapability findByValue(int value) {
        for (DeviceCapability v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}

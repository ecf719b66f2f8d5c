/*
 * Lists the capability bits of a service route as a thrift enum, each a distinct power of two so
 * they can be combined in one mask.
 */
package com.amazon.whisperlink.service;

import org.apache.thrift.TEnum;

/**
 * What a service route can do (bit values).
 */
public enum ServiceCapability implements TEnum {
    BASIC(1),
    EXTENDED(2),
    DATA_TRANSFER(4),
    RELAY(8);

    private final int value;

    ServiceCapability(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Matches one exact value only, so a combined mask such as 3 (BASIC plus EXTENDED) returns
     * null.
     */
    public static ServiceCapability findByValue(int value) {
        for (ServiceCapability v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}

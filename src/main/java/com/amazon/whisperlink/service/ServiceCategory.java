package com.amazon.whisperlink.service;

import org.apache.thrift.TEnum;

/**
 * Flags of a service: who may use it, its kind and its priority (bit values).
 */
public enum ServiceCategory implements TEnum {
    PUBLIC(1),
    PRIVATE(2),
    DEVICE_MANAGER(4),
    INTERNAL(8),
    STATE_PROVIDER(16),
    APP_AVAILABLE(32),
    PRIORITY_LOW(64),
    PRIORITY_MEDIUM(128),
    PRIORITY_HIGH(256);

    private final int value;

    ServiceCategory(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    public static ServiceCategory findByValue(int value) {
        for (ServiceCategory v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}

package com.dallatia.network.dallatia.bean.pushtype;

/**
 * Carries no fields: its presence in the filter (as {}) subscribes the device-wide alarm.
 */
public class StorageFullBean {
}

package com.amazon.whisperlink.internal;

import com.amazon.whisperlink.service.DeviceServices;

/**
 * Told of each device an explorer finds, with its services.
 */
public interface ExplorerListener {
    void onServiceFound(Explorer explorer, DeviceServices deviceServices);
}

package com.amazon.whisperlink.internal;

import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.Route;

/**
 * Where explorers report what they find: devices and services found and lost. It also gives
 * them the store of known services and the callbacks of announcements.
 */
public interface DeviceDiscoveryCallback {
    /** A device was found; true when it is new or its information changed. */
    boolean deviceFound(Explorer explorer, Device device);

    void deviceLost(Explorer explorer, Device device);

    void serviceFound(Explorer explorer, Route service, Device device);

    void serviceLost(Explorer explorer, Route service, Device device);

    void registerExplorer(Explorer explorer);

    /** Asks discovery to look for this known device again. */
    void searchDevice(Explorer explorer, Device device);

    void onSearchStopped(Explorer explorer);

    DiscoveryStore getDiscoveryStore();

    ExplorerListener getDiscoveryListener();

    DiscoveryCallbacks getDiscoveryCallbacks();
}

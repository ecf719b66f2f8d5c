package com.amazon.whisperlink.internal;

/**
 * What the explorers ask of discovery when announcing this device: the id of the current
 * snapshot of its services, and that an announcement is done.
 */
public interface DiscoveryCallbacks {
    String currentSnapshot();

    void onDiscoveryComplete();
}

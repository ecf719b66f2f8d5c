package com.amazon.whisperplay.discovery;

/**
 * A device found by discovery.
 */
public interface DiscoveredDevice {
    String getUuid();

    String getFriendlyName();

    String getSerialNumber();
}

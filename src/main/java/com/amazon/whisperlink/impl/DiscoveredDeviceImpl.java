/*
 * Wraps a discovered Device, answering uuid and name from it, while the serial number is copied
 * from the device when built and can be replaced with setSerialNumber without changing the device.
 */
package com.amazon.whisperlink.impl;

import com.amazon.whisperlink.service.Device;
import com.amazon.whisperplay.discovery.DiscoveredDevice;

/**
 * A device found by discovery, with the serial number that the authentication daemon tells when
 * the device itself does not.
 */
public class DiscoveredDeviceImpl implements DiscoveredDevice {
    private final Device device;
    private String serialNumber;

    public DiscoveredDeviceImpl(Device device) {
        this.device = device;
        // The device is read at once, so a null device throws NullPointerException here.
        this.serialNumber = device.getSerialNumber();
    }

    @Override
    public String getUuid() {
        return device.getUuid();
    }

    @Override
    public String getFriendlyName() {
        return device.getFriendlyName();
    }

    @Override
    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public Device getDevice() {
        return device;
    }

    @Override
    public String toString() {
        return "DiscoveredDevice{" + device.getUuid() + ", " + device.getFriendlyName() + "}";
    }
}

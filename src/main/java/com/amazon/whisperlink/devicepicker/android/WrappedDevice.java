/*
 * Wraps a Device so that equality and hashing depend only on its uuid. Two copies of the same
 * device therefore count as one in sets and maps. super(device) supplies the copied fields, and
 * the original reference is kept for getDevice.
 */
package com.amazon.whisperlink.devicepicker.android;

import com.amazon.whisperlink.service.Device;

/**
 * Wrapper for a Device object that compares by device uuid.
 */
public final class WrappedDevice extends Device {

    private Device device;

    public WrappedDevice(Device device) {
        super(device);
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }

    @Override
    public boolean equals(Object o) {
        // Only another WrappedDevice can be equal. A plain Device with the same uuid is not.
        if (o == null || !(o instanceof WrappedDevice)) {
            return false;
        }

        WrappedDevice rdevice = (WrappedDevice) o;
       return this.device.getUuid().equals(rdevice.getDevice().getUuid());
    }

    @Override
    public int hashCode() {
        return device.getUuid().hashCode();
    }
}

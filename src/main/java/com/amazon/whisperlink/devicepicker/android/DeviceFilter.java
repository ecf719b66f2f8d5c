package com.amazon.whisperlink.devicepicker.android;

import annotations.ParamMarker;

import com.amazon.whisperlink.service.Device;

/**
 * Interface to accept / reject devices on-the-fly. Device filters gives customer callback to hide devices based on custom requirements.
 */
public interface DeviceFilter {
    /**
     * Called for each added device.
     *
     * @return true to show the device.
     */
    public boolean accepts(@ParamMarker Device device);
}

/*
 * Holds a device's name in an observable field, read from the device model when constructed.
 */
package com.dallatia.camviewplus.remotesetting;

import androidx.databinding.ObservableField;

import com.dallatia.camviewplus.model.data.RSDevice;

public class DeviceNameViewModel {
    public final ObservableField<String> deviceName = new ObservableField<>("");
    private RSDevice device;

    public DeviceNameViewModel(RSDevice dev) {
        this.device = dev;
        this.deviceName.set(dev.getModel().getDevName());
    }
}

/*
 * Holds one device and exposes its model's device name as an observable string for data binding,
 * set once at construction.
 */
package com.dallatia.camviewplus.remotesetting;

import androidx.databinding.ObservableField;

import com.dallatia.camviewplus.model.data.RSDevice;

public class DeviceViewModel {
    public final ObservableField<String> devName = new ObservableField<>("");
    private RSDevice device;

    public DeviceViewModel(RSDevice device) {
        this.device = device;
        devName.set(device.getModel().getDevName());
    }
}

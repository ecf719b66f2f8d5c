/*
 * Holds the device shown by one row of the remote setting device list and passes a tap on that row
 * to the host set through setDeviceItemInterface.
 */
package com.dallatia.camviewplus.remotesetting;

import android.content.Context;

import androidx.databinding.BaseObservable;

import com.dallatia.camviewplus.model.data.RSDevice;

/**
 * One row of the remote setting device list: the device it shows and where a tap on it goes.
 */
public class RemoteSettingDeviceItemViewModel extends BaseObservable {
    private final Context context;
    private RSDevice rsDevice;
    private RemoteSettingDeviceItemInterface deviceItemInterface;

    public RemoteSettingDeviceItemViewModel(Context context) {
        this.context = context;
    }

    public RSDevice getRsDevice() {
        return rsDevice;
    }

    public void setRsDevice(RSDevice rsDevice) {
        this.rsDevice = rsDevice;
        // notifyChange makes every binding of the row read its values again, since all of them
        // depend on the device.
        notifyChange();
    }

    public void setDeviceItemInterface(RemoteSettingDeviceItemInterface deviceItemInterface) {
        this.deviceItemInterface = deviceItemInterface;
    }

    public void onDeviceItemClicked() {
        // With no host set, the tap is dropped. The device passed is null if setRsDevice was never
        // called.
        if (deviceItemInterface != null) {
            deviceItemInterface.deviceItemClick(rsDevice);
        }
    }
}

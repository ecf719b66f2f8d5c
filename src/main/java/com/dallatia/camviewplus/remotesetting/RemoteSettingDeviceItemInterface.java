package com.dallatia.camviewplus.remotesetting;

import com.dallatia.camviewplus.model.data.RSDevice;

/**
 * Callback from a device row of the remote setting device list to its host.
 */
public interface RemoteSettingDeviceItemInterface {
    /**
     * The row of this device was tapped.
     */
    void deviceItemClick(RSDevice device);
}

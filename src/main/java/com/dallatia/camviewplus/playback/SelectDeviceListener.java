package com.dallatia.camviewplus.playback;

import com.dallatia.camviewplus.model.data.RSDevice;

/**
 * Told by the playback view model when the device whose channels are played changes, so the
 * screen can rebuild the record type list for that device.
 */
public interface SelectDeviceListener {
    void onSelectDeviceChanged(RSDevice rsDevice);
}

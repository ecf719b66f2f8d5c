package com.dallatia.camviewplus.live;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;

/**
 * Callbacks from device and channel rows (live, playback and notification lists) to their host.
 */
public interface DeviceStatusListener {
    /**
     * The device's connection state changed.
     */
    void deviceStatusChanged(RSDevice device);

    void deviceItemClick(RSDevice device);

    void channelItemClick(RSDevice device, RSChannel channel);
}

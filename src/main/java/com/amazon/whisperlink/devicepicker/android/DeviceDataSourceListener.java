package com.amazon.whisperlink.devicepicker.android;

import com.amazon.whisperlink.service.Device;

/**
 * Listener for a device list view to listen to a device data source updates.
 */
public interface DeviceDataSourceListener {

    /**
     * @param source
     *            Event source object. If one listener listens to multiple
     *            device data source, using this argument, the implementing
     *            object can canonically handle data set requests.
     * @param device
     *            Details of removed device.
     *
     */
    public void deviceRemoved(DeviceDataSource source, Device device);

    /**
     * @param source
     *            Event source object. If one listener listens to multiple
     *            device data sources, using this argument, the implementing
     *            object can canonically handle data set requests.
     * @param device
     *            Details of added device.
     *
     */
    public void deviceAdded(DeviceDataSource source, Device device);

    /**
     * @param source
     *            Event source object. If one listener listens to multiple
     *            device data source, using this argument, the implementing
     *            object can canonically handle data set requests.
     */
    public void devicesUpdated(DeviceDataSource source);
}

package com.amazon.whisperlink.devicepicker.android;

import com.amazon.whisperlink.service.Device;

import java.util.List;

/**
 * Interface for an object to provide list of devices to backing picker list.
 * Device list views such as {@link DeviceListArrayAdapterHelper} use this
 * interface to fetch list of devices.
 */
public interface DeviceDataSource {

    /**
     *
     * @return List of devices that is going to shown in device picker.
     */
    public List<Device> getDevices();

    /**
     * Add a listener object.
     *
     * Listeners are notified when a device is added or removed, or the device list is updated.
     */
    public void addListener(DeviceDataSourceListener listener);

    /**
     * Notify listeners about a data source change.
     */
    public void notifyListeners();
}

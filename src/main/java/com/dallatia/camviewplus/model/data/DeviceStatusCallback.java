package com.dallatia.camviewplus.model.data;

/**
 * Told when a device's connection status changes, with the list item that shows it.
 */
public interface DeviceStatusCallback<T> {
    void onDeviceStatus(RSDevice device, T item);
}

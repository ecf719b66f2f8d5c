package com.amazon.whisperlink.devicepicker.android;

import android.view.View;

import com.amazon.whisperlink.service.Device;

import java.util.List;

/**
 * Listener for picker dismiss and device/item selection events
 */
public interface DeviceSelectionListener {
    /**
     * Called when a picker is dismissed.
     */
    public void onDismissed(View sourceView);

    /**
     * Called when first device is found.
     */
    public void onDevicesFound(View sourceView, List<Device> devices, List<String> serviceIds);

    /**
     * Called when a device is selected/deselected.
     */
    public void onDeviceClicked(View sourceView, Device device, String serviceId);

    /**
     * Long-click counterpart of onDeviceClicked, called with the same kinds of arguments.
     */
    public void  onDeviceLongClicked(View sourceView, Device device, String serviceId);

    /**
     * Called when dialog checked/unchecked.
     */
    public void  onCheckedChanged(View sourceView, boolean bChecked);
}

/*
 * Backs a top-level, expandable device row whose children are ChannelItem rows. It derives no
 * display state itself. When the device reference changes, or when the registered device's
 * isConnected flag changes, setDeviceStatus passes the device to the listener and to the typed
 * callback, either of which may be unset. Registration and unregistration act on the device
 * currently held, so they should bracket the time that device is set.
 */
package com.dallatia.camviewplus.notification;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.live.DeviceStatusListener;
import com.dallatia.camviewplus.model.data.DeviceStatusCallback;
import com.dallatia.camviewplus.model.data.RSDevice;

public class DeviceItem extends AbstractExpandableItem<ChannelItem> implements MultiItemEntity {

    private RSDevice rsDevice;
    public final ObservableBoolean selected = new ObservableBoolean(false);
    private DeviceStatusListener deviceItemInterface;
    private DeviceStatusCallback<DeviceItem> deviceStatusCallback;

    /**
     * Runs both for a new device reference and for a connection change; a null device is passed on
     * unchanged.
     */
    private void setDeviceStatus() {
        if (deviceItemInterface != null) {
            deviceItemInterface.deviceStatusChanged(rsDevice);
        }
        if (deviceStatusCallback != null) {
            deviceStatusCallback.onDeviceStatus(rsDevice, this);
        }
    }

    @Override
    public int getItemType() {
        return 16;
    }

    @Override
    public int getLevel() {
        // Level 0 places these rows at the top of the expand hierarchy, above their ChannelItem
        // children.
        return 0;
    }

    public RSDevice getRsDevice() {
        return rsDevice;
    }

    /**
     * Unlike a channel click, this is forwarded whatever the device's connection state.
     */
    public void onDeviceClicked() {
        if (deviceItemInterface != null) {
            deviceItemInterface.deviceItemClick(rsDevice);
        }
    }

    public void registerPropertyCallback() {
        if (rsDevice != null) {
            rsDevice.isConnected.addOnPropertyChangedCallback(propertyCallback);
        }
    }

    public void setDeviceItemInterface(DeviceStatusListener deviceItemInterface) {
        this.deviceItemInterface = deviceItemInterface;
    }

    public void setDeviceStatusCallback(DeviceStatusCallback<DeviceItem> deviceStatusCallback) {
        this.deviceStatusCallback = deviceStatusCallback;
    }

    public void setRsDevice(RSDevice rsDevice) {
        // The identity check stops repeated sets of the same device from notifying listeners
        // again.
        if (rsDevice == this.rsDevice) {
            return;
        }
        this.rsDevice = rsDevice;
        setDeviceStatus();
    }

    public void unRegisterPropertyCallback() {
        if (rsDevice != null) {
            rsDevice.isConnected.removeOnPropertyChangedCallback(propertyCallback);
        }
    }

    private final Observable.OnPropertyChangedCallback propertyCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            setDeviceStatus();
        }
    };
}

/*
 * Wraps an RSDevice as a top-level row of the playback device list and passes changes of its
 * connection state to two optional listeners. registerPropertyCallback hooks the device's
 * isConnected observable. Each change there, and each new device given to setRsDevice, runs
 * setDeviceStatus, which tells the DeviceStatusListener first and then the DeviceStatusCallback,
 * skipping whichever is null. setRsDevice does not move the registration, so the callback stays on
 * the old device until unRegisterPropertyCallback is called before the swap.
 */
package com.dallatia.camviewplus.playback;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.adapter.PlaybackDevExpandableAdapter;
import com.dallatia.camviewplus.live.DeviceStatusListener;
import com.dallatia.camviewplus.model.data.DeviceStatusCallback;
import com.dallatia.camviewplus.model.data.RSDevice;

/**
 * A device row (level 0) of the playback device list, with its channel rows as sub items;
 * selected while the row is open.
 */
public class DeviceItemModel extends AbstractExpandableItem<ChannelItemModel> implements MultiItemEntity {

    private RSDevice rsDevice;
    public final ObservableBoolean selected = new ObservableBoolean(false);
    private DeviceStatusListener deviceItemInterface;
    private DeviceStatusCallback<DeviceItemModel> deviceStatusCallback;

    /**
     * One shared instance so unRegisterPropertyCallback removes exactly what was added.
     */
    private final Observable.OnPropertyChangedCallback propertyCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The property id is not checked, so any change of isConnected reports the whole
            // device.
            setDeviceStatus();
        }
    };

    /**
     * Both listeners get the current device, which may be null before setRsDevice has run.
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
        // The adapter chooses the device row layout by this type.
        return PlaybackDevExpandableAdapter.TYPE_DEVICE;
    }

    @Override
    public int getLevel() {
        // Level 0 puts the row at the top of the expandable list, with its channel rows under it.
        return 0;
    }

    public RSDevice getRsDevice() {
        return rsDevice;
    }

    /**
     * A tap on the device plays all its channels.
     */
    public void onDeviceClicked() {
        if (deviceItemInterface != null) {
            deviceItemInterface.deviceItemClick(rsDevice);
        }
    }

    public void registerPropertyCallback() {
        // With no device yet there is nothing to observe, so the call does nothing.
        if (rsDevice != null) {
            // Removing first keeps a single registration on repeated calls.
            rsDevice.isConnected.removeOnPropertyChangedCallback(propertyCallback);
            rsDevice.isConnected.addOnPropertyChangedCallback(propertyCallback);
        }
    }

    public void unRegisterPropertyCallback() {
        if (rsDevice != null) {
            rsDevice.isConnected.removeOnPropertyChangedCallback(propertyCallback);
        }
    }

    public void setDeviceItemInterface(DeviceStatusListener deviceItemInterface) {
        this.deviceItemInterface = deviceItemInterface;
    }

    public void setDeviceStatusCallback(DeviceStatusCallback<DeviceItemModel> deviceStatusCallback) {
        this.deviceStatusCallback = deviceStatusCallback;
    }

    public void setRsDevice(RSDevice rsDevice) {
        // Setting the same device again sends no status.
        if (rsDevice == this.rsDevice) {
            return;
        }
        this.rsDevice = rsDevice;
        // A new device reports its status at once, so listeners set beforehand see it right away.
        setDeviceStatus();
    }
}

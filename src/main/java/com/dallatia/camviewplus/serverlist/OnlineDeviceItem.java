/*
 * Wraps an OnlineDeviceDetail in observable string fields that a bound list row can display.
 * Setting a detail copies its values into the fields at once. Later changes to the same detail
 * object are not seen until setOnlineDeviceDetail is called again.
 */
package com.dallatia.camviewplus.serverlist;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.dallatia.camviewplus.model.OnlineDeviceDetail;

import java.io.Serializable;

public class OnlineDeviceItem implements Serializable {
    public static final long serialVersionUID = 1234567890L;
    private OnlineDeviceDetail deviceDetail;
    public ObservableField<String> deviceName;
    public ObservableField<String> deviceType;
    public ObservableField<String> deviceP2P;
    public ObservableField<String> deviceIp;
    public ObservableField<String> port;
    public ObservableField<String> address;
    private Context context;

    /**
     * The observable fields must exist before setOnlineDeviceDetail runs, because updateData
     * writes into them.
     */
    public OnlineDeviceItem(OnlineDeviceDetail deviceDetail) {
        this.deviceName = new ObservableField<>();
        this.deviceType = new ObservableField<>();
        this.deviceP2P = new ObservableField<>();
        this.deviceIp = new ObservableField<>();
        this.port = new ObservableField<>();
        this.address = new ObservableField<>();

        this.setOnlineDeviceDetail(deviceDetail);
    }

    /**
     * A null detail would fail here on the first getter call.
     */
    private void updateData() {
        deviceName.set(deviceDetail.getDeviceName());
        deviceType.set(deviceDetail.getDeviceType());
        deviceP2P.set(deviceDetail.getDeviceP2P());
        deviceIp.set(deviceDetail.getDeviceIp());

        // Any API version other than the empty string, null included, selects the web port. For
        // example, an apiVersion of "" with device port 8000 gives "Address : <ip> Port : 8000".
        if (!"".equals(deviceDetail.getApiVersion())) {
            port.set(deviceDetail.getWebPort());
            address.set("Address : " + deviceDetail.getDeviceIp() + " Port : " + deviceDetail.getWebPort());
        } else {
            port.set(deviceDetail.getDevicePort());
            address.set("Address : " + deviceDetail.getDeviceIp() + " Port : " + deviceDetail.getDevicePort());
        }
    }

    public OnlineDeviceDetail getOnlineDeviceDetail() {
        return deviceDetail;
    }

    /**
     * Replaces the detail and refreshes every observable field at once.
     */
    public void setOnlineDeviceDetail(OnlineDeviceDetail deviceDetail) {
        this.deviceDetail = deviceDetail;
        updateData();
    }
}

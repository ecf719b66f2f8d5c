/*
 * Builds USB-disk upgrade requests as JSON shaped {"msgType":..., "data":{...}} and sends each one
 * through RSRemoteSetting.asyncSetJson to a device. checkUSBUpgradeData queries upgrade info,
 * upgradeChannel asks for the listed camera channels to be upgraded with the IPC upgrade type, and
 * upgradeDevice requests an upgrade with the NVR upgrade type. The two-argument constructor also
 * stores an FtpCallback and registers propertyCallback on the device's isConnected observable,
 * while the one-argument constructor does neither.
 */
package com.dallatia.camviewplus.functions;

import androidx.databinding.Observable;

import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.callback.AsyncJsonCallback;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import upgrade.UpgradeChannelItem;

public class DeviceUpgrade {
    private RSDevice device;
    Observable.OnPropertyChangedCallback propertyCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            if (observable == device.isConnected) {
                device.isConnected.get();
            }
        }
    };
    public FtpCallback listener;

    public DeviceUpgrade(RSDevice device) {
        this.device = device;
    }

    public DeviceUpgrade(RSDevice device, FtpCallback listener) {
        this.device = device;
        this.listener = listener;

        device.isConnected.addOnPropertyChangedCallback(propertyCallback);
    }

    /**
     * Sends to the device argument, not to the stored field. cameraType is added only for the IPC
     * upgrade type, and a JSONException from building the request reaches the caller before
     * anything is sent.
     */
    public void checkUSBUpgradeData(RSDevice device, int cameraType, int deviceType, AsyncJsonCallback callback) throws JSONException {
        JSONObject data = new JSONObject();
        JSONObject param = new JSONObject();
        param.put("DeviceType", deviceType);
        if (deviceType == RSDefine.UpgradeType.UPGRADE_IPC.getValue()) {
            param.put("cameraType", cameraType);
        }
        data.put("msgType", "getUDiskUpgradeInfo");
        data.put("data", param);
        RSRemoteSetting.asyncSetJson(device, data.toString(), callback);
    }

    /***
     *
     * @param channels all camera channel number need to upgrade
     */
    public void upgradeChannel(int cameraType, List<UpgradeChannelItem> channels) throws JSONException {
        JSONObject data = new JSONObject();
        JSONObject param = new JSONObject();
        param.put("DeviceType", RSDefine.UpgradeType.UPGRADE_IPC.getValue());
        JSONArray array = new JSONArray();
        // Only the channel numbers are sent, so items for channels 1 and 3 give "channel":[1,3]
        // and an empty list sends an empty array.
        for (UpgradeChannelItem item : channels) {
            array.put(item.getChannel().getModel().getChannelNO());
        }
        param.put("channel", array);
        param.put("cameraType", cameraType);
        data.put("msgType", "setUDiskUpgradeInfo");
        data.put("data", param);
        // A null callback is passed here, unlike the other two requests, which hand on the
        // caller's callback.
        RSRemoteSetting.asyncSetJson(device, data.toString(), null);
    }

    public void upgradeDevice(AsyncJsonCallback callback) throws JSONException {
        JSONObject data = new JSONObject();
        JSONObject param = new JSONObject();
        param.put("DeviceType", RSDefine.UpgradeType.UPGRADE_NVR.getValue());
        data.put("msgType", "setUDiskUpgradeInfo");
        data.put("data", param);
        RSRemoteSetting.asyncSetJson(device, data.toString(), callback);
    }


    public interface FtpCallback {
        void ftpStatusCallback(String status);

        void ftpProgressCallback(int progress, int length);
    }
}

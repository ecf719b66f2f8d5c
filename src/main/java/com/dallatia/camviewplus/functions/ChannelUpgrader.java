/*
 * Builds the JSON messages that query and start a channel FTP upgrade, and sends them with
 * RSRemoteSetting.asyncSetJson on the held device. Only the two-argument constructor stores an
 * FtpCallback and registers a listener on device.isConnected. That listener reads the value but
 * does nothing with it, and the methods here never call FtpCallback.
 */
package com.dallatia.camviewplus.functions;

import androidx.databinding.Observable;

import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.callback.AsyncJsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelUpgrader {
    Observable.OnPropertyChangedCallback connectionCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (sender == device.isConnected) {
                device.isConnected.get();
            }
        }
    };
    public FtpCallback callback;
    private RSDevice device;

    public ChannelUpgrader(RSDevice dev, FtpCallback cb) {
        device = dev;
        callback = cb;
        device.isConnected.addOnPropertyChangedCallback(connectionCallback);
    }

    public ChannelUpgrader(RSDevice dev) {
        device = dev;
    }

    /**
     * The reply to getFtpUpgradeCameraInfo goes to the given callback, and ch is sent as
     * cameraType.
     */
    public void checkChannelUpgradeData(int ch, AsyncJsonCallback callback) throws JSONException {
        JSONObject obj = new JSONObject();
        JSONObject data = new JSONObject();
        data.put("cameraType", ch);
        obj.put("msgType", "getFtpUpgradeCameraInfo");
        obj.put("data", data);
        RSRemoteSetting.asyncSetJson(device, obj.toString(), callback);
    }

    /**
     * cameraType is sent as both cameraType and channel. With a null callback, the reply is not
     * delivered anywhere here.
     */
    public void upgradeChannel(int cameraType) throws JSONException {
        JSONObject obj = new JSONObject();
        JSONObject data = new JSONObject();
        data.put("cameraType", cameraType);
        data.put("channel", cameraType);
        obj.put("msgType", "setChannelFTPUpgrade");
        obj.put("data", data);
        RSRemoteSetting.asyncSetJson(device, obj.toString(), null);
    }

    public interface FtpCallback {

        void ftpProgressCallback(int status, int pre);

        void ftpStatusCallback(String error);
    }
}

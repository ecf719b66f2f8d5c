/*
 * Checks whether a connected device can do an FTP firmware upgrade and drives that upgrade. It
 * watches the device's observable fields. checkDeviceFtpNewVersion sends remote test 626, and the
 * answer returns through remoteTestCallback as a status for the listener. upgradeFtp subscribes to
 * the device's FTP-upgrade alarm field and then sends command 320. Each JSON progress update then
 * reaches the listener as status and position, until status 0 ends the subscription.
 */
package com.dallatia.camviewplus.functions;

import androidx.databinding.Observable;

import com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.sdkwrapper.callback.RemoteTestCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class FtpUpgrade implements RemoteTestCallback {

    private static final String TAG = "r";
    private RSDevice device;
    /**
     * Public and nullable. Every callback checks for null before using it, so it can also be set
     * after construction.
     */
    public FtpUpgradeListener listener;
    public interface FtpUpgradeListener {
        public void ftpStatusCallback(int status);
        public void ftpProgressCallback(int status, int pos);
    }

    Observable.OnPropertyChangedCallback connectedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Runs the version check each time isConnected becomes true, which includes
            // reconnects.
            if (sender == device.isConnected) {
                if (device.isConnected.get()) {
                    checkDeviceFtpNewVersion();
                }
            }
        }
    };

    Observable.OnPropertyChangedCallback ftpUpgradeAlarmCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (device.mMsgFtpUpgradeAlarm == sender) {
                String callbackInfo = device.mMsgFtpUpgradeAlarm.get();
                processFTPProgressCallback(callbackInfo);
            }
        }
    };

    public FtpUpgrade(RSDevice device) {
        this.device = device;
       // Only this constructor subscribes to connection changes. The two-argument one stores the
       // listener but registers nothing.
       this.device.isConnected.addOnPropertyChangedCallback(connectedCallback);
    }
    public FtpUpgrade(RSDevice device, FtpUpgradeListener listener) {
        this.device = device;
        this.listener = listener;
    }

    public RSErrorCode checkDeviceFtpNewVersion() {
        // The check needs a connected device with a stored login response, because the capability
        // bits are read from that response.
        if (device != null && device.isConnected.get() && device.getmLoginRsp() != null) {
            JSONObject json = device.getmLoginRsp();
            long pageControl2 = json.optLong("PageControl2");
            if (supportFTPUpgrade(pageControl2)) {
                int ret = RemoteTestHelper.remoteTest(device.getmConnection().getDeviceId(), 626, "{}", this);
               LogUtils.error(TAG,"native return ret==>>>"+ret);
                if(RSErrorCode.rs_success==RSErrorCode.valueOf(ret)){
                    return RSErrorCode.rs_success;
                }

            } else {
                // When the bit is absent, the same test is still sent if
                // AppConfig.isHomeSafeViewApp() is true.
                if (AppConfig.isHomeSafeViewApp()) {
                    int ret = RemoteTestHelper.remoteTest(device.getmConnection().getDeviceId(), 626, "{}", this);
                    LogUtils.error(TAG,"native return ret==>>>"+ret);
                    if(RSErrorCode.rs_success==RSErrorCode.valueOf(ret)){
                        return RSErrorCode.rs_success;
                    }
                }
            }
        }
        return RSErrorCode.rs_fail;
    }

    /**
     * 判断该台设备是否支持分控FTP升级的设备（PageControl2 第24位）
     */
    private boolean supportFTPUpgrade(long paramLong) {
        // Tests bit 24. For example, 16777216 (1 << 24) gives true, while 16777215 has only bits 0
        // to 23 set and gives false.
        return ((paramLong >> 24) & 1L) != 0L;
    }

    public void processFTPProgressCallback(String callbackInfo) {
        try {
            JSONObject jsonObject = new JSONObject(callbackInfo);
            int pos = jsonObject.optInt("pos");
            int status = jsonObject.optInt("status");
            LogUtils.error(TAG,"ftp grade status==>>>"+status+"progress==>>>"+pos);
            // Status 0 ends the progress subscription before the listener receives that final
            // update.
            if (status == 0) {
                device.mMsgFtpUpgradeAlarm.removeOnPropertyChangedCallback(ftpUpgradeAlarmCallback);
            }
            if (listener != null) {
                listener.ftpProgressCallback(status, pos);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void remoteTestCallback(int i, String paramJsonStr) {
        // Only answers to test 626 are handled. If "status" is missing, getInt throws, the
        // exception is printed, and the listener is not called.
        if (i == 626) {
            try {
                JSONObject jsonObject = new JSONObject(paramJsonStr);
                int status = jsonObject.getInt("status");
                if (listener != null) {
                    listener.ftpStatusCallback(status);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    public void upgradeFtp() {
        if (device == null) {
            return;
        }
        if (device.isConnected.get()) {
            // The alarm callback is registered before command 320 is sent, so progress raised in
            // response reaches processFTPProgressCallback.
            device.mMsgFtpUpgradeAlarm.addOnPropertyChangedCallback(ftpUpgradeAlarmCallback);
            RemoteCommandSender.sendSimpleCommand(device.getmConnection().getDeviceId(), 320, 0, "");
        }
    }
}

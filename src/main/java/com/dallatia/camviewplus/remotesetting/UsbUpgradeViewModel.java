/*
 * Backs the USB-drive upgrade screen for one device. Through DeviceUpgrade it asks whether the
 * drive holds newer firmware for the device itself and for its channels, marks what it finds on
 * the device and channel objects, and starts device or channel upgrades. checkUSBUpgradeData sends
 * three queries whose JSON replies return through async_set_json_callback to parseResult, which
 * counts them and posts the progress-dismiss and init-finished events on the third. The
 * constructor clears every channel's USB marks and registers an RxBus subscription that stays live
 * until unregisterRxBus disposes it.
 */
package com.dallatia.camviewplus.remotesetting;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.bus.RxBus;
import com.dallatia.camviewplus.functions.ChannelUpgrader;
import com.dallatia.camviewplus.functions.DeviceUpgrade;
import com.dallatia.camviewplus.functions.FtpUpgrade;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.sdkwrapper.callback.AsyncJsonCallback;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import upgrade.UpgradeChannelItem;

public class UsbUpgradeViewModel implements AsyncJsonCallback {
    /**
     * Number of getUDiskUpgradeInfo replies that checkUSBUpgradeData expects.
     */
    private static final int DONE_COUNT = 3;
    private int doneCount;
    private RSDevice device;
    private Disposable rxSubscription;
    private DeviceUpgrade usbUpgrader;

    public final ObservableField<String> deviceName = new ObservableField<>("");
    public final ObservableField<String> progressText = new ObservableField<>("");
    public final ObservableField<String> statusText = new ObservableField<>("");
    public final ObservableBoolean hasUsbNewVersion = new ObservableBoolean(false);
    public final ObservableBoolean hasChannelNewVersion = new ObservableBoolean(false);

    public UsbUpgradeViewModel(RSDevice device) {
        this.device = device;
        deviceName.set(device.getModel().getDevName());

        // Only the status line reflects the cached flag here; hasUsbNewVersion stays false until a
        // reply sets it.
        if (device.isHasUsbNewVersion()) {
            statusText.set(StringUtils.getString(R.string.REMOTESETTING_DEVICE_FTP_FIND_NEW_VERSION));
        }

        initRxBus();
        // Clears marks and status texts left on the shared channel objects by any earlier check,
        // so only replies to this view model set them.
        resetChannelUpgradeData();
    }

    private void resetChannelUpgradeData() {
        for (RSChannel channel : device.getChannelList()) {
            channel.isUSBUpgradeChannel.set(false);
            channel.upgradeStatusObservable.set("");
        }
    }

    @Override
    public void async_set_json_callback(String s) {
        parseResult(s);
    }

    //检测USB升级数据，一共三个命令
    public void checkUSBUpgradeData() {
        if (usbUpgrader == null){
            usbUpgrader = new DeviceUpgrade(device);
        }
        try {
            // Reset so the reply count restarts. The first query asks about the device itself with
            // channel type -1, and the next two about channels without and with MCU.
            doneCount = 0;
            usbUpgrader.checkUSBUpgradeData(device, -1, RSDefine.UpgradeType.UPGRADE_NVR.getValue(), this);//先检测NVR是否有新版本
            usbUpgrader.checkUSBUpgradeData(device, RSDefine.IPCType.NOMCU.getValue(), RSDefine.UpgradeType.UPGRADE_IPC.getValue(), this);//先检查有新版本的不带MCU的通道，结果由上面接口回调
            usbUpgrader.checkUSBUpgradeData(device, RSDefine.IPCType.MCU.getValue(), RSDefine.UpgradeType.UPGRADE_IPC.getValue(), this);//先检查有新版本的带MCU的通道，结果由上面接口回调
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void initRxBus() {
        // Registers only once; events are handled on the main thread, and each ShowDialog event
        // from RxBus is re-posted onto EventBus.
        if (rxSubscription == null) {
            rxSubscription = RxBus.getInstance().register(ActionEvent.class)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ActionEvent>() {
                        @Override
                        public void accept(ActionEvent actionEvent) throws Exception {
                            if (RSDefine.ActionEventType.ShowDialog.equals(actionEvent.getEventType())) {    //弹出确认对话框
                                org.greenrobot.eventbus.EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.ShowDialog));
                            }
                        }
                    });
        }
    }

    public void parseResult(String message) {
        JSONObject object;
        try {
            if (!TextUtils.isEmpty(message)) {
                object = new JSONObject(message);
                String msgType = object.optString("msgType");
                if (!"".equals(msgType)) {
                    JSONObject data = object.optJSONObject("data");
                    if ("getUDiskUpgradeInfo".equals(msgType)) {
                        // Counted before the payload is read, so a reply whose fields fail to
                        // parse still counts toward the three; the third reply posts both events
                        // even if its own HasUDisk is missing.
                        doneCount++;
                        if (doneCount == DONE_COUNT) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
                            org.greenrobot.eventbus.EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.InitDataFinished));
                        }

                        // getInt throws when HasUDisk is absent, ending this reply in the catch
                        // below; any value other than 1 leaves every mark unchanged.
                        int hasUDisk = data.getInt("HasUDisk");//1：检查到U盘  0：没有检查到U盘
                        if (hasUDisk == 1) {
                            // A reply reporting a new device version is not read for channels; the
                            // channel array is only looked at when HasNewVersionNVR is absent or
                            // not 1.
                            if (data.has("HasNewVersionNVR") && data.getInt("HasNewVersionNVR") == 1) {//有NVR新版本
                                if (data.getInt("HasNewVersionNVR") == 1) {
                                    hasUsbNewVersion.set(true);
                                    device.setHasUsbNewVersion(true);
                                    statusText.set(StringUtils.getString(R.string.FTP_NEW_VERSION_AVAILABLE));
                                } else {
                                    device.setHasUsbNewVersion(false);
                                }
                            } else if (data.has("HasNewVersionChannel")) {
                                JSONArray jsonArray = data.getJSONArray("HasNewVersionChannel");
                                if (jsonArray.length() > 0) {
                                    hasChannelNewVersion.set(true);
                                    // Channel numbers are matched by value: with
                                    // HasNewVersionChannel [1, 3], only channels whose model
                                    // number is 1 or 3 are marked and given the new-version text.
                                    List<Integer> channels = AppUtils.jsonArray2IntList(jsonArray);
                                    for (int i = 0; i < device.getChannelList().size(); i++) {
                                        RSChannel channel = device.getChannelList().get(i);
                                        if (channels.contains(channel.getModel().getChannelNO())) {//有新版本的通道
                                            channel.isUSBUpgradeChannel.set(true);
                                            channel.upgradeStatusObservable.set(StringUtils.getString(R.string.FTP_NEW_VERSION_AVAILABLE));
                                        }
                                    }
                                }
                            }
                        }
                    } else if ("setUDiskUpgradeInfo".equals(msgType)
                            && "fail".equals(data.getString("result"))) {
                        ToastUtils.showLong(R.string.FTP_UPGRADE_FAILURE);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void unregisterRxBus() {
        // Disposing and clearing the field lets initRxBus register again later.
        if (rxSubscription != null) {
            rxSubscription.dispose();
            rxSubscription = null;
        }
    }

    /**
     * Creates the shared upgrader on first use; a JSONException from the request reaches the
     * caller, unlike in upgradeDevice.
     */
    public void upgradeChannel(int channelNO, List<UpgradeChannelItem> channelItems) throws JSONException {
        if (usbUpgrader == null){
            usbUpgrader = new DeviceUpgrade(device);
        }
        usbUpgrader.upgradeChannel(channelNO, channelItems);
    }

    public void upgradeDevice() {
        if (usbUpgrader == null){
            usbUpgrader = new DeviceUpgrade(device);
        }
        try {
            // Passes this view model as the JSON callback, so replies handed to it are parsed by
            // parseResult.
            usbUpgrader.upgradeDevice(this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    FtpUpgrade.FtpUpgradeListener ftpCallback = new FtpUpgrade.FtpUpgradeListener() {
        @Override
        public void ftpProgressCallback(int percent, int status) {
            // The first argument is a state code: 0 success, 1 running with the second argument as
            // the percentage, 2 failure; other codes change nothing.
            switch (percent) {
                case 0:
                    statusText.set(StringUtils.getString(R.string.FTP_UPGRADE_SUCCESS));
                    break;
                case 1:
                    progressText.set(status + "%");
                    statusText.set(StringUtils.getString(R.string.FTP_UPGRADING));
                    break;
                case 2:
                    statusText.set(StringUtils.getString(R.string.FTP_UPGRADE_FAILURE));
                    break;
            }
        }

        @Override
        public void ftpStatusCallback(int percent) {

        }
    };


    ChannelUpgrader.FtpCallback ipcCallback = new ChannelUpgrader.FtpCallback() {
        @Override
        public void ftpProgressCallback(int percent, int status) {

        }

        @Override
        public void ftpStatusCallback(String upgradeStatus) {

        }
    };
}

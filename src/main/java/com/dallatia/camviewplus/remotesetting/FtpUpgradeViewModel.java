/*
 * Backs the FTP upgrade screen for one device, choosing for each action between RemoteUpgradeApi
 * calls and the legacy FtpUpgrade and ChannelUpgrader according to device.isNewApi(). New-API
 * results arrive as Rx replies handled inline. Legacy results arrive through ftpCallback and
 * through async_set_json_callback, which parses channel JSON replies. Both paths write the bound
 * fields, and the new API also publishes FTP parameters through getFtpMutableData. On the legacy
 * check path, checkFTPUpgradeData resets doneCount and starts three checks whose replies each pass
 * through checkDone, which for station devices posts the progress-dismiss and init-finished events
 * only once all three have arrived.
 */
package com.dallatia.camviewplus.remotesetting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.ChannelUpgrader;
import com.dallatia.camviewplus.functions.FtpUpgrade;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.FtpIpcUpgradeBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.FtpResponseBean;
import com.dallatia.network.dallatia.function.RemoteUpgradeApi;
import com.dallatia.sdkwrapper.callback.AsyncJsonCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

public class FtpUpgradeViewModel implements AsyncJsonCallback {
    private static final String TAG = "RemoteSettingFTPUpgradesViewModel";
    /**
     * Progress state that ends polling and shows the success text.
     */
    private static final String UPGRADE_OK_STATE = "upgrade_upgrade_succeed";
    /** The states the progress reply gives while an upgrade still runs; any other state is a failure. */
    private static final List<String> UPGRADE_RUNNING_STATES =
            Arrays.asList("checkVersion", "start", "downloadStart", "upgrade_download", "upgrade_upgrading");
    /**
     * Result string that marks an accepted new-API request; upgradeDevice treats any other result
     * as a failure.
     */
    private static final String RESULT_SUCCESS = "success";
    /**
     * Matches the three checks checkFTPUpgradeData starts on the legacy path: the device FTP check
     * and the two channel-type checks.
     */
    private static final int CHECK_DONE_COUNT = 3;
    /**
     * Count of checkDone calls since the last checkFTPUpgradeData; only station devices use it.
     */
    private int doneCount;
    private RSDevice device;
    private Context context;
    private ChannelUpgrader ipcUpgrader;
    private FtpUpgrade ftpUpgrader;
    private MutableLiveData<FtpResponseBean> ftpResponseData;
    /**
     * Channel list sent by the new-API upgradeChannel; stays null until setUpgradeChannel is
     * called.
     */
    private String[] upgradeChannels;

    public final ObservableField<String> deviceName = new ObservableField<>("");
    public final ObservableField<String> progressText = new ObservableField<>("");
    public final ObservableField<String> statusText = new ObservableField<>("");
    public final ObservableField<Boolean> hasNewVersion = new ObservableField<>(false);

    public FtpUpgradeViewModel(Context context, RSDevice device) {
        ftpResponseData = new MutableLiveData<>();
        this.device = device;
        this.context = context;
        deviceName.set(device.getModel().getDevName());

        // New-API devices are asked asynchronously, so statusText stays empty until the reply
        // arrives; a reply without data or without new firmware shows the up-to-date text. Legacy
        // devices only read the cached flag and leave statusText empty when it is false.
        if (device.isNewApi()) {
            RemoteUpgradeApi.checkUpgrade(context, device.getApiLoginInfo())
                    .subscribe(res -> {
                        if (res.getData() != null && res.getData().isHasNewFirmware()) {
                            statusText.set(StringUtils.getString(R.string.REMOTESETTING_DEVICE_FTP_FIND_NEW_VERSION));
                            hasNewVersion.set(true);
                        } else {
                            statusText.set(StringUtils.getString(R.string.FTP_IS_UPDATED));
                        }
                    });
        } else {
            if (device.isHasDeviceNewVersion.get()) {
                statusText.set(StringUtils.getString(R.string.REMOTESETTING_DEVICE_FTP_FIND_NEW_VERSION));
                hasNewVersion.set(true);
            }
        }
    }

    // 检测完成过滤数
    private void checkDone() {
        // Station devices count calls and post only on the third: with doneCount reset to 0, calls
        // one and two return early, call three posts both events, and any further call before the
        // next reset posts nothing because the count has passed 3. Other devices post both events
        // on every call.
        if (device.isStationDevice()) {//站点功能另外处理
            doneCount++;
            if (doneCount != CHECK_DONE_COUNT) {
                return;
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
            org.greenrobot.eventbus.EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.InitDataFinished));
        } else {
            org.greenrobot.eventbus.EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
            org.greenrobot.eventbus.EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.InitDataFinished));
        }
    }

    private void parseResult(String message) {
        JSONObject object;
        try {
            // A null or empty message is ignored; optString yields an empty string when msgType is
            // absent, so such replies are skipped too.
            if (!TextUtils.isEmpty(message)) {
                object = new JSONObject(message);
                String msgType = object.optString("msgType");
                if (!"".equals(msgType)) {
                    JSONObject data = object.optJSONObject("data");
                    if ("getFtpUpgradeCameraInfo".equals(msgType)) {//获取到了最新的固件信息
                        // Counted before the channel array is read, so a reply missing
                        // HasNewVersionChannel still advances doneCount; the resulting
                        // JSONException is caught below.
                        checkDone();
                        JSONArray array = data.getJSONArray("HasNewVersionChannel");// 有新版本的信道数组
                        for (int i = 0; i < array.length(); i++) {
                            int channel = (int) array.get(i);
                            // Each listed channel number is looked up on the device and marked for
                            // FTP upgrade; this class only sets these marks and never clears them.
                            device.getChannelByNo(channel).isFTPUpgradeChannel.set(true);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 轮询发送ftp的获取进度api
    private void upgradeProgress() {
        // Polls by recursion: each running-state reply issues the next request at once, with no
        // delay. Polling stops on the success state, or on any state outside
        // UPGRADE_RUNNING_STATES, which restores hasNewVersion and shows the failure text and a
        // toast. It also stops on a reply without data, which changes nothing on screen.
        RemoteUpgradeApi.ftpProgress(context, device.getApiLoginInfo())
                .subscribe(res -> {
                    if (res.getData() != null) {
                        if (UPGRADE_OK_STATE.equals(res.getData().getUpgradeState())) {
                            statusText.set(StringUtils.getString(R.string.FTP_UPGRADE_SUCCESS));
                        } else if (UPGRADE_RUNNING_STATES.contains(res.getData().getUpgradeState())) {
                            progressText.set(res.getData().getUpgradePercent() + "%");
                            statusText.set(StringUtils.getString(R.string.FTP_UPGRADING));
                            upgradeProgress();
                        } else {
                            hasNewVersion.set(true);
                            progressText.set("");
                            statusText.set(StringUtils.getString(R.string.FTP_UPGRADE_FAILURE));
                            ToastUtils.showShort(R.string.FTP_UPGRADE_FAILURE);
                        }
                    }
                });
    }

    @Override
    public void async_set_json_callback(String s) {
        parseResult(s);
    }

    // 检测ftp升级数据
    @SuppressLint("LongLogTag")
    public void checkFTPUpgradeData() {
        // On the new API the progress bar is dismissed only when parameters arrive, and the bean
        // is pushed to the LiveData with setValue, which must run on the main thread; a reply
        // without data leaves both untouched.
        if (device.isNewApi()) {
            RemoteUpgradeApi.getFtpParam(context, device.getApiLoginInfo())
                    .subscribe(res -> {
                        if (res.getData() != null) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
                            ftpResponseData.setValue(res.getData());
                        }
                    });
        } else {
            if (ipcUpgrader == null) {
                ipcUpgrader = new ChannelUpgrader(device);
            }
            if (ftpUpgrader == null) {
                ftpUpgrader = new FtpUpgrade(device, ftpCallback);
            }
            try {
                // Reset before sending so the three replies below are counted from zero; the
                // device check answers through ftpCallback.ftpStatusCallback and the two channel
                // checks through async_set_json_callback, and each answer ends in checkDone.
                doneCount = 0;
                ftpUpgrader.checkDeviceFtpNewVersion();// 检查NVR对应的ftp版本
                ipcUpgrader.checkChannelUpgradeData(RSDefine.IPCType.NOMCU.getValue(), this);// 先检查有新版本的不带MCU的通道，结果由上面接口回调
                ipcUpgrader.checkChannelUpgradeData(RSDefine.IPCType.MCU.getValue(), this);// 先检查有新版本的带MCU的通道，结果由上面接口回调
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public MutableLiveData<FtpResponseBean> getFtpMutableData() {
        return ftpResponseData;
    }

    public RSDevice getRsDevice() {
        return device;
    }

    public void setUpgradeChannel(String[] upgradeChannel) {
        this.upgradeChannels = upgradeChannel;
    }

    // 升级新接口通道字符串数组
    public void upgradeChannel(int channelNo) throws JSONException {
        // channelNo is only used on the legacy path; the new API sends the array given to
        // setUpgradeChannel, and leaves the bean's channel list unset when none was given.
        if (device.isNewApi()) {
            FtpIpcUpgradeBean upgradeBean = new FtpIpcUpgradeBean();
            if (upgradeChannels != null) {
                upgradeBean.setUpgradeChannel(upgradeChannels);
            }
            RemoteUpgradeApi.ftpIpcUpgrade(context, device.getApiLoginInfo(), upgradeBean)
                    .subscribe(res -> RESULT_SUCCESS.equals(res.getResult()));
        } else {
            if (ipcUpgrader == null) {
                ipcUpgrader = new ChannelUpgrader(device, ipcCallback);
            }
            ipcUpgrader.upgradeChannel(channelNo);
        }
    }

    public void upgradeDevice() {
        // The UI is switched to 0% and the upgrading text before the request is sent; every
        // new-API failure path sets hasNewVersion back to true and clears the percentage.
        hasNewVersion.set(false);
        progressText.set("0%");
        statusText.set(StringUtils.getString(R.string.FTP_UPGRADING));

        if (device.isNewApi()) {
            RemoteUpgradeApi.ftpUpgrade(context, device.getApiLoginInfo())
                    .subscribe(res -> {
                        if (RESULT_SUCCESS.equals(res.getResult())) {
                            // An accepted request starts the polling loop in upgradeProgress.
                            upgradeProgress();
                        } else {
                            hasNewVersion.set(true);
                            progressText.set("");
                            statusText.set(StringUtils.getString(R.string.FTP_UPGRADE_FAILURE));
                            ToastUtils.showShort(R.string.FTP_UPGRADE_FAILURE);
                        }
                    });
        } else {
            // Legacy progress arrives through ftpCallback.ftpProgressCallback rather than through
            // polling.
            if (ftpUpgrader == null) {
                ftpUpgrader = new FtpUpgrade(device, ftpCallback);
            }
            ftpUpgrader.upgradeFtp();
        }
    }

    ChannelUpgrader.FtpCallback ipcCallback = new ChannelUpgrader.FtpCallback() {
        @Override
        public void ftpProgressCallback(int percent, int status) {

        }

        @Override
        public void ftpStatusCallback(String upgradeStatus) {

        }
    };

    FtpUpgrade.FtpUpgradeListener ftpCallback = new FtpUpgrade.FtpUpgradeListener() {
        @Override
        public void ftpProgressCallback(int percent, int status) {
            // The first argument is a state code: 0 marks success, shows 100%, clears the device's
            // new-version flag and removes the device from the repository's upgrade list; 1 shows
            // the second argument as the percentage; 2 shows the failure text; other codes change
            // nothing.
            switch (percent) {
                case 0:
                    statusText.set(StringUtils.getString(R.string.FTP_UPGRADE_SUCCESS));
                    progressText.set("100%");
                    device.isHasDeviceNewVersion.set(false);
                    DeviceRepostiory.INSTANCE.removeUpgradeDevice(device);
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
            // 0 means the device is up to date and 1 means a new version exists; the device flag
            // and the repository's upgrade list are kept in step with that answer. checkDone runs
            // for every code, including unknown ones, because this is one of the three replies
            // counted after checkFTPUpgradeData.
            switch (percent) {
                case 0:
                    statusText.set(StringUtils.getString(R.string.FTP_IS_UPDATED));
                    device.isHasDeviceNewVersion.set(false);
                    DeviceRepostiory.INSTANCE.removeUpgradeDevice(device);
                    break;
                case 1:
                    statusText.set(StringUtils.getString(R.string.FTP_NEW_VERSION_AVAILABLE));
                    hasNewVersion.set(true);
                    device.isHasDeviceNewVersion.set(true);
                    DeviceRepostiory.INSTANCE.addUpgradeDevice(device);
                    break;
            }
            checkDone();
        }
    };
}

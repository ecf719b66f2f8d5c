/*
 * Keeps the connection state, capability flags and channel list for one recorder device, and
 * updates them from the callbacks of a DeviceConnection. Connection-status and alarm callbacks
 * come in through connction_callback_process and alarm_callback_process. They are posted to a
 * main-looper Handler and then dispatched to processConnectionStatus and processAlarm, which
 * update observable fields, the channel list, the local database and the event buses. A successful
 * login takes one of two paths: an HTTP API path that builds ApiDevice and ApiChannel objects from
 * JSON info, or a media-protocol path that keeps the raw login response and reads capability bits
 * from it. Most public check methods choose between these two sources through isNewApi. login must
 * run before any state arrives, and logout clears the connection so that late callbacks are
 * dropped.
 */
package com.dallatia.camviewplus.model.data;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.CollectionUtils;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.bus.RxBus;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.functions.DeviceConnection;
import com.dallatia.camviewplus.functions.FtpUpgrade;
import com.dallatia.camviewplus.live.manualalarm.AlarmOutBean;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.ChannelListUtils;
import com.dallatia.camviewplus.utils.JsonUtils;
import com.dallatia.camviewplus.utils.ListUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.NetUtils;
import com.dallatia.camviewplus.utils.ObjectUtils;
import com.dallatia.camviewplus.utils.StringUtils;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.common.security.CipherProvider;
import com.dallatia.network.dallatia.api.AbilityCapability;
import com.dallatia.network.dallatia.api.ApiChannelInfo;
import com.dallatia.network.dallatia.api.ApiDeviceInfo;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.DevicePageRequestBean;
import com.dallatia.network.dallatia.bean.DevicePageResponseBean;
import com.dallatia.network.dallatia.function.DevicePageApi;
import com.dallatia.network.dallatia.function.RecordPictureApi;
import com.dallatia.network.dallatia.util.UrlUtil;
import com.dallatia.sdkwrapper.callback.DeviceCallback;

import io.reactivex.functions.Consumer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cipher.CipherException;
import model.ApiRequest;
import model.ApiResponse;

/**
 * UI code binds to the public observable and LiveData fields. Updates driven by callbacks reach
 * these fields on the main thread, either through mHandler or through observeOn(mainThread), so
 * that LiveData.setValue is legal.
 */
public class RSDevice extends BaseObservable implements DeviceCallback {

    private static final String TAG = "RSDevice";
    public final static int DEVICE_DEFAULT_PORT = 9000;
    /**
     * Filled with a 1-based index in updateChannelObjs: channel index 0 becomes "Channel01" and
     * index 11 becomes "Channel12".
     */
    private static final String DEFAULT_CHANNEL_NAME = "Channel%02d";
    /**
     * Used only for MDVR channels past the analog ones, and numbered from 1 after them: with
     * mAnalogChannelNum 4, channel index 4 becomes "IP Channel01" and index 5 becomes "IP
     * Channel02".
     */
    private static final String DEFAULT_IP_CHANNEL_NAME = "IP Channel%02d";
    /**
     * Name given to the extra zero-channel entry that updateChannelObjs appends after the device's
     * real channels.
     */
    private static final String ZIP_CHANNEL_NAME = "Zip Camera";
    public final ObservableBoolean isConnected = new ObservableBoolean(false);
    public final MutableLiveData<Boolean> isConnectedLiveData = new MutableLiveData<>(false);
    /**
     * volatile, so callback threads read the latest reference set by setModel. This is the
     * persisted record, and many paths write its port, protocol, push and name fields back through
     * GreenDaoHelper.
     */
    private volatile DeviceModel model;
    /**
     * Raw login response of the media-protocol path. It is filled only in the "success" branch of
     * processConnectionStatus. While it is null, every check that reads bits from it returns
     * false.
     */
    private JSONObject mLoginRsp = null;
    /**
     * Stays DVR until updateDeviceInfos decodes HighType or updateApiDeviceInfo reads it from the
     * ability object. NVR and MDVR change when channels go online and when the connection counts
     * as established.
     */
    private RSDefine.RSDeviceType mDeviceType = RSDefine.RSDeviceType.DVR;
    private Boolean isSupportDoubleStreamRecord = true;
    public final ObservableField<RSDefine.ConnectionType> mConnectionType = new ObservableField<>(RSDefine.ConnectionType.CONNECTION_NORMAL);
    public final ObservableField<String> deviceNameObservable = new ObservableField<>("");
    public final ObservableField<String> mConnectState = new ObservableField<>("connecting");
    public final ObservableBoolean pushOnObservable = new ObservableBoolean(false);
    public final ObservableBoolean mAlarmSwitch = new ObservableBoolean(false);
    public final ObservableBoolean manualAlarmObservable = new ObservableBoolean(false);
    public final ObservableBoolean disarmingObservable = new ObservableBoolean(false);
    public final ObservableField<String> mMsgManualAlarmReport = new ObservableField<>("");
    public final ObservableField<String> mIpcUpgradeReport = new ObservableField<>("");
    public ObservableBoolean isDeviceTalkingState = new ObservableBoolean(false);
    public ObservableBoolean isHasDeviceNewVersion = new ObservableBoolean(false);
    public ObservableBoolean isSelect = new ObservableBoolean(false);
    public ObservableField<String> mMsgDevAllStatusReq = new ObservableField<>("");
    public ObservableField<String> mMsgDevParamChangeReport = new ObservableField<>("");
    public ObservableField<String> mMsgFtpUpgradeAlarm = new ObservableField<>("");
    public MutableLiveData<Boolean> observeConnected = new MutableLiveData<>(false);
    private DeviceConnection mConnection;
    private int mAnalogChannelNum;
    /**
     * Ordered list whose list index is expected to equal the channel number. processAlarm indexes
     * it directly with channel numbers taken from device messages.
     */
    private List<RSChannel> channelList = new ArrayList<>();
    /**
     * Keyed by the API channel identifier string. Only the API path (updateApiChannelInfo) fills
     * it, and pollingChannelAlarmMsg uses it to route per-channel HTTP alarms.
     */
    private HashMap<String, RSChannel> channelMap = new HashMap<>();
    public final ObservableField<String> backupProcess = new ObservableField<>("");
    /**
     * Holds -1 until a BackupProcess message reports a task id; getUDiskBackupTaskId exposes it.
     */
    private int uDiskBackupTaskId = -1;
    public final ObservableInt backupStatus = new ObservableInt(-1);
    public final ObservableLong backupTotalSize = new ObservableLong(-1);
    public final ObservableField<AlarmOutBean.AlarmOutState> mAlarmOutObservable = new ObservableField<>();

    private boolean isSupportApi = false;
    /**
     * Set by the "first_login_flag" status and cleared once API device info is processed. While it
     * is set, a "close" status does not mark the device disconnected.
     */
    private boolean firstLogin = false;
    /**
     * When true, the media-path success handler does not hop to the advertised HTTPS port.
     */
    private boolean addCardDev = false;
    private boolean isShowActivationPassword = false;
    private boolean isSynActivationPwd = false;

    /**
     * Its presence and its protocol decide isNewApi. It is created lazily by updateApiLoginInfo
     * and reused afterwards, so fields from an earlier login stay in place until they are
     * overwritten.
     */
    private ApiLoginInfo mApiLoginInfo;
    private FtpUpgrade rsDeviceFtpGrade;
    private ApiDeviceInfo mApiDeviceInfo;

    /**
     * Only updateApiDeviceAndChannelInfo assigns it, as an ApiDevice. The casts in
     * getDevicePageWithApi and the playback-range request depend on that.
     */
    private DeviceAbility mDeviceAbility;

    /**
     * Channel count from the last login; getChannelNum prefers the API max size when API channel
     * info exists.
     */
    private int mChannelNum;
    private ApiChannelInfo mApiChannelInfo;
    private boolean isHasUsbNewVersion;

    public RSDevice() {
    }

    /**
     * Moves SDK callbacks onto the main looper. what 0 carries a connection-status JSON string and
     * what 1 carries a Bundle with "type" and "param". Exceptions are caught here so that one bad
     * message does not stop the handler.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    String connectionStatus = (String) msg.obj;
                    try {
                        processConnectionStatus(connectionStatus);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    Bundle bundle = (Bundle) msg.obj;
                    String key = bundle.getString("type");
                    String alarm = bundle.getString("param");
                    try {
                        processAlarm(key, alarm);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * setModel runs first so that the observables hold the model's name and push flag before
     * anything binds to them. The FTP upgrade helper gets this device and ftpCallback.
     */
    public RSDevice(DeviceModel model) {
        super();
        setModel(model);
        this.rsDeviceFtpGrade = new FtpUpgrade(this, ftpCallback);
    }

    /**
     * Stores the new port and protocol, then reconnects. logout must come first: login returns
     * early while mConnection is non-null, so without the logout no new connection would be made.
     * The model is persisted only when it already has a database key.
     */
    private void autoSwitchPort(int port, String protocol) {
        model.setProtocol(protocol);
        model.setPort(port);
        logout();
        login();
        if (model.getPrimaryKey() != null) {
            GreenDaoHelper.getDeviceModelDao().update(model);
        }
    }

    /**
     * Skipped when the product keeps locally chosen names or the device is not in the repository.
     * Otherwise it acts only when the local name is empty or differs, so repeated reports of the
     * same name cause no database writes or re-sorts.
     */
    private void checkAndUpdateDeviceName(String deviceName) {
        if (AppConfig.product.isUseLocalCustomDeviceName()) return;
        if (!DeviceRepostiory.INSTANCE.checkExist(model)) return;
        if (TextUtils.isEmpty(model.getDevName()) || !model.getDevName().equals(deviceName)) {
            model.setDevName(deviceName);
            deviceNameObservable.set(model.getDevName());
            DeviceRepostiory.INSTANCE.sortDevices();

            // Stored alarm records are matched by push ID, so they show the new device name as
            // well.
            AlarmInfoRepostiory.INSTANCE.updateDeviceNameOfAlarmInfo(model.getDevName()
                    , model.getPushID());
            GreenDaoHelper.getDeviceModelDao().update(model);
        }
    }

    /**
     * Asynchronous request for the device page description. When non-empty data arrives, it is
     * attached to the ApiDevice. Until then, isAdmin and checkSupportAlarmSchedule see no page
     * data and return false on the API path.
     */
    private void getDevicePageWithApi(){
        ApiRequest<DevicePageRequestBean> apiRequest = new ApiRequest();
        apiRequest.setVersion("1.0");
        DevicePageApi.getDevicePageParameter(Utils.getApp().getApplicationContext(), apiRequest, mApiLoginInfo)
                .subscribe(new Consumer<ApiResponse<DevicePageResponseBean>>() {
                    @Override
                    public void accept(ApiResponse<DevicePageResponseBean> devicePageResponseBean) throws Exception {
                        DevicePageResponseBean details = devicePageResponseBean.getData();
                        if (com.blankj.utilcode.util.ObjectUtils.isNotEmpty(details)){
                            ((ApiDevice)mDeviceAbility).setDevicePageResponseBean(details);
                        }
                    }
                });
    }

    /**
     * Same pattern as the page request: fetches playback-range capability and stores it on the
     * ApiDevice when the response holds data. It is started after every successful login that goes
     * through the API path.
     */
    private void getDevicePlaybackRangeInfoWithApi(){
        RecordPictureApi.getPlaybackRange(Utils.getApp().getApplicationContext(), mApiLoginInfo)
                .subscribe(new Consumer<ApiResponse<AbilityCapability>>() {
                    @Override
                    public void accept(ApiResponse<AbilityCapability> devicePageResponseBean) throws Exception {
                        AbilityCapability details = devicePageResponseBean.getData();
                        if (com.blankj.utilcode.util.ObjectUtils.isNotEmpty(details)){
                            ((ApiDevice)mDeviceAbility).setApiPlayBackRangeInfo(details);
                        }
                    }
                });
    }

    /**
     * FTP upgrade callbacks are handled here. Progress is ignored.
     */
    FtpUpgrade.FtpUpgradeListener ftpCallback = new FtpUpgrade.FtpUpgradeListener() {
        @Override
        public void ftpProgressCallback(int progress, int totalLen) {

        }

        @Override
        public void ftpStatusCallback(int status) {
            // Callbacks arriving when no upgrade helper exists are dropped.
            if (rsDeviceFtpGrade == null){
                return;
            }
            // Status 0 clears the new-version flag and removes this device from the repository's
            // upgrade list, and status 1 sets the flag and adds it. Any other status leaves both
            // unchanged.
            if(status == 0){
                isHasDeviceNewVersion.set(false);
                DeviceRepostiory.INSTANCE.removeUpgradeDevice(RSDevice.this);
            }else if(status == 1){
                isHasDeviceNewVersion.set(true);
                DeviceRepostiory.INSTANCE.addUpgradeDevice(RSDevice.this);
            }
        }
    };

    /**
     * Only the last entry of alarm_out_state is published, as its JSON text, on the main thread.
     * With three entries, mMsgManualAlarmReport receives the third.
     */
    private void pollingAlarmOutStateMsg(JSONObject alarm) throws JSONException {
        JSONArray channelAlarm = alarm.optJSONArray("alarm_out_state");
        if (channelAlarm == null || channelAlarm.length() == 0) return;
        // length() - 1 is safe here because the empty case returned above.
        Observable.just(channelAlarm.get(channelAlarm.length() - 1)
                        .toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aiAlarm -> {
                    mMsgManualAlarmReport.set(aiAlarm);
                });
    }

    /**
     * Each entry of channel_alarm is matched to a channel by its "channel" string. A
     * connection-status entry replaces the channel's API info, a name-only entry renames it, and
     * floodlight and pairing fields update the matching channel's observables.
     */
    private void pollingChannelAlarmMsg(JSONObject alarm) throws JSONException {
        JSONArray channelAlarm = alarm.optJSONArray("channel_alarm");
        if (channelAlarm == null) return;
        for (int i = 0; i < channelAlarm.length(); i++) {
            JSONObject c_alarm = channelAlarm.optJSONObject(i);
            String channel = null;
            if (c_alarm != null) {
                channel = c_alarm.optString("channel");
            }
            if (channel == null) return;
            String c_alarm_str = c_alarm.toString();
            // The test runs on the serialized entry text, so a key appearing anywhere in the
            // entry, even nested, selects the branch.
            if (c_alarm_str.contains("camera_connect_status")) {
                String channel_name = c_alarm.optString("channel_name");
                String camera_connect_status = c_alarm.optString("camera_connect_status");
                if (!TextUtils.isEmpty(camera_connect_status)) {
                    // The nested status string is parsed into a ChannelInfo. Its channel id and
                    // name are then overwritten from the outer entry before it replaces the
                    // channel's API info.
                    ApiChannelInfo.ChannelInfo channelInfo = JsonUtils.fromJson(camera_connect_status,
                            ApiChannelInfo.ChannelInfo.class);
                    channelInfo.setChannel(channel);
                    if (channel_name != null) {
                        channelInfo.setChannelName(channel_name);
                    }
                    RSChannel rsChannel = channelMap.get(channel);
                    if (rsChannel != null) {
                        rsChannel.updateApiChannelInfo(channelInfo);
                    }
                }
            } else if (c_alarm_str.contains("channel_name")) {
                if (c_alarm_str.contains("channel_name")) {
                    String channel_name = c_alarm.optString("channel_name");
                    if (!TextUtils.isEmpty(channel_name)) {
                        RSChannel rsChannel = channelMap.get(channel);
                        if (rsChannel != null) {
                            rsChannel.updateChannelName(channel_name);
                        }
                    }
                }
            }
            // The three switches are read from the Floodlight_AudioAlarm object; a missing switch
            // reads as false. The first channel whose API info has the same id is updated, and the
            // scan stops there.
            if (c_alarm_str.contains("Floodlight_AudioAlarm")) {
                boolean floodlight_switch = c_alarm.optJSONObject("Floodlight_AudioAlarm").optBoolean("floodlight_switch");
                boolean audioAlarm_switch = c_alarm.optJSONObject("Floodlight_AudioAlarm").optBoolean("audioAlarm_switch");
                boolean redBlueLightSwitch = c_alarm.optJSONObject("Floodlight_AudioAlarm").optBoolean("redBlueLight_switch");
                for (int tmpi = 0; tmpi < channelList.size(); tmpi++) {
                    if (channelList.get(tmpi) != null &&  channelList.get(tmpi).getChannelApiInfo() != null &&
                            channel.equals(channelList.get(tmpi).getChannelApiInfo().getChannel())) {
                        channelList.get(tmpi).isFloodLightOn.set(floodlight_switch);
                        channelList.get(tmpi).isFloodAlertOn.set(audioAlarm_switch);
                        channelList.get(tmpi).isRedBlueOn.set(redBlueLightSwitch);
                        break;
                    }
                }
            }
            // An empty pair state is ignored. Otherwise the first channel with the same API
            // channel id gets the new state.
            if (c_alarm_str.contains("remote_pair_state")) {
                String remote_pair_state = c_alarm.optString("remote_pair_state");
                if (!TextUtils.isEmpty(remote_pair_state)) {
                    for (int tmpi = 0; tmpi < channelList.size(); tmpi++) {
                        if (channel.equals(channelList.get(tmpi).getChannelApiInfo().getChannel())) {
                            channelList.get(tmpi).pairStateObservable.set(remote_pair_state);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks only for device_name entries and hands a non-empty name to checkAndUpdateDeviceName,
     * which decides whether anything changes.
     */
    private void pollingSystemAlarmMsg(JSONObject alarm) throws JSONException {
        JSONArray systemAlarm = alarm.optJSONArray("system_alarm");
        if (systemAlarm == null) return;
        for (int i = 0; i < systemAlarm.length(); i++) {
            JSONObject c_alarm = systemAlarm.optJSONObject(i);
            // A non-object entry ends processing of the whole array, not just that entry.
            if (c_alarm == null) return;
            String c_alarm_str = c_alarm.toString();
            if (c_alarm_str.contains("device_name")) {
                String deviceName = c_alarm.optString("device_name");
                LogUtils.debugFormat(TAG, "[%s] deviceName %s", getModel()
                        .getAddress(), deviceName);
                if (!TextUtils.isEmpty(deviceName)) {
                    checkAndUpdateDeviceName(deviceName);
                }
            }
        }
    }

    /**
     * Dispatches device messages by type key on the main thread. The param is mostly JSON, and
     * JSON errors propagate to the handler, which logs them.
     */
    private void processAlarm(String key, String alarm) throws JSONException {
        // After logout mConnection is null, so messages still queued for a closed connection are
        // ignored.
        if (mConnection == null) {
            return;
        }
        switch (key) {
            case "MsgDevStatReport":
                LogUtils.debugFormat(TAG, "processAlarm [%s] type: %s, param: %s", model.getAddress(), key, alarm);
                JSONObject report = new JSONObject(alarm);
                int channel = report.getInt("Channel");
                // Zero-channel handling needs the login channel count, so status reports arriving
                // before the media login response are dropped.
                if (mLoginRsp == null) {
                    return;
                }
                int channelNum = mLoginRsp.getInt("ChannelNum");
                // With a zero channel, the channel list holds ChannelNum real channels followed by
                // the zero entry at index ChannelNum. A report for channel 8 on an 8-channel
                // device targets channelList.get(8).
                if (isSupportZeroChannel() && channel >= channelNum) {
                    int status = report.getInt("Status");
                    LogUtils.debugFormat(TAG, "[%s] ===MsgDevStatReport status: %s, channelNo: %d", getModel().getAddress(), status, channel);
                    // Status 2 marks the zero channel online and shown; any other value marks it
                    // offline and hidden. The size check leaves the message unused when the zero
                    // entry has not been created yet.
                    if (status == 2) {
                        if (channelNum >= channelList.size()) break;
                        RSChannel zeroChannel = channelList.get(channelNum);
                        if (zeroChannel != null) {
                            zeroChannel.isZeroChannel.set(true);
                            zeroChannel.isOnline.set(true);
                            zeroChannel.isShowZeroChannel.set(true);
                        }
                    } else {
                        if (channelNum >= channelList.size()) break;
                        RSChannel zeroChannel = channelList.get(channelNum);
                        zeroChannel.isOnline.set(false);
                        zeroChannel.isZeroChannel.set(true);
                        zeroChannel.isShowZeroChannel.set(false);
                    }
                    break;
                }
                // Out-of-range channel numbers in ordinary status reports are ignored.
                if (channel < 0 || channel >= channelList.size()) {
                    break;
                }
                channelList.get(channel).updateChannelInfo(report);
                break;
            case "MsgDevNameChange":
                JSONObject nameChange = new JSONObject(alarm);
                String devName = nameChange.optString("Name");
                LogUtils.errorFormat(TAG, "processAlarm [%s] type :MsgDevNameChange, name: %s", model.getAddress(), devName);
                if (TextUtils.isEmpty(devName)) return;
                checkAndUpdateDeviceName(devName);
                break;
            case "MsgDevParamChangeReport":
                mMsgDevParamChangeReport.set(alarm);
                break;
            case "MsgFtpUpgradeAlarm":
                mMsgFtpUpgradeAlarm.set(alarm);
                break;
            case "MsgDevPreviewChangeReport":
                updateFloodLightStatus(alarm);
                break;
            case "MsgVLossAlarm":
                if (alarm == null) break;
                // The param is a JSON array of {ch, state}. Entries whose ch lies outside the
                // channel list are skipped, not treated as errors.
                JSONArray chnInfoArr = new JSONArray(alarm);
                for (int i = 0; i < chnInfoArr.length(); i++) {
                    JSONObject item = (JSONObject) chnInfoArr.get(i);
                    int ch = item.optInt("ch");
                    int state = item.optInt("state");
                    if (ch < 0 || ch >= channelList.size()) {
                        continue;
                    }
                    channelList.get(ch).updateVideoLossStatus(state);
                }
                break;
            case "MsgCustomReportInfo":
                // The switch is on only when alarmSwitch equals 1; a missing key throws and the
                // message is dropped.
                JSONObject alarmSwitch = new JSONObject(alarm);
                mAlarmSwitch.set(alarmSwitch.getInt("alarmSwitch") == 1);
                break;
            case "MsgAlarmJsonInfo":
                LogUtils.debugFormat(TAG, "processAlarm [%s] type :MsgAlarmJsonInfo, name: %s", model.getAddress(), model.getDevName());
                // The channel list must exist because several subtypes below index it by channel
                // number.
                if (alarm == null || channelList.isEmpty()) break;
                JSONObject json = new JSONObject(alarm);
                String mainType = json.optString("mainType");
                ObservableField field;
                Object value;
                if ("userInfoAlarm".equals(mainType)) {
                    String subType = json.optString("subType");
                    // Only for IPC devices, a change of admin user details is treated as a
                    // credentials error. updateConnectState then logs out.
                    if ("adminUserInfoChange".equals(subType) && mDeviceType == RSDefine.RSDeviceType.IPC) {
                        updateConnectState("user or password error");
                    }
                } else if ("RemoteCtl".equals(mainType)) {
                    String subType = json.optString("subType");
                    // DeviceType in infoData selects the target. An NVR upgrade is forwarded whole
                    // as a ShowDialog event on RxBus, and an IPC upgrade updates the reported
                    // channel's USB upgrade status and transfer progress.
                    if ("UDiskUpgradeChg".equals(subType)) {
                        JSONObject infoData = json.optJSONObject("infoData");
                        int deviceType = infoData.optInt("DeviceType");
                        if (deviceType == RSDefine.UpgradeType.UPGRADE_NVR.getValue()) {
                            RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.ShowDialog, json));
                        } else if (deviceType == RSDefine.UpgradeType.UPGRADE_IPC.getValue()) {
                            int channelNo = infoData.optInt("Channel");
                            int curStatus = infoData.optInt("UpgradeStatus");
                            int TransferStatus = infoData.optInt("TransferProcess");
                            channelList.get(channelNo).updateUdiskUpgradeStatus(curStatus, TransferStatus);
                        }
                    } else if ("CamUpgradeChg".equals(subType)) {
                        // TransferProcess is passed both as the process status and as the progress
                        // value.
                        JSONObject infoData = json.optJSONObject("infoData");
                        int channelNo = infoData.optInt("Channel");
                        int curStatus = infoData.optInt("UpgradeStatus");
                        int processStatus = infoData.optInt("TransferProcess");
                        int progress = infoData.optInt("TransferProcess");
                        channelList.get(channelNo).updateFTPUpgradeStatus(curStatus, processStatus, progress);
                    } else if ("AlarmOutState".equals(subType)) {
                        JSONObject infoData = json.optJSONObject("infoData");
                        if (infoData == null) break;
                        // The infoData object is mapped onto AlarmOutState and published through
                        // mAlarmOutObservable. A missing infoData leaves it unchanged.
                        AlarmOutBean.AlarmOutState state = JsonUtils.fromJson(infoData.toString(),
                                AlarmOutBean.AlarmOutState.class);
                        field = mAlarmOutObservable;
                        value = state;
                        field.set(value);
                    }
                } else if ("BackupCtl".equals(mainType)) {
                    String subType = json.optString("subType");
                    if ("BackupProcess".equals(subType)) {
                        JSONObject infoData = json.optJSONObject("infoData");
                        JSONObject backupInfo = infoData.optJSONObject("RecrdBackupInfo");
                        // The task id is kept for later backup commands. The status, the total
                        // size and a "copied/total" text are published; for example 1048576 of
                        // 4194304 bytes are shown as the two byteToString results joined by "/".
                        uDiskBackupTaskId = infoData.optInt("TaskId");
                        long copySize = backupInfo.optLong("CopySize");
                        long totalSize = backupInfo.optLong("TotalSize");
                        backupStatus.set(backupInfo.optInt("BackupStatus"));
                        backupTotalSize.set(totalSize);
                        field = backupProcess;
                        value = AppUtils.byteToString(copySize) + "/" + AppUtils.byteToString(totalSize);
                        field.set(value);
                    }
                }
                break;
            case "MsgRemoteCHStatusReq":
                // The param is one status object per channel, in channel-number order.
                JSONArray chnInfoList = new JSONArray(alarm);
                int chnNum = chnInfoList.length();
                // For device types other than NVR and MDVR the message is only logged.
                if (mDeviceType != RSDefine.RSDeviceType.MDVR && mDeviceType != RSDefine.RSDeviceType.NVR) {
                    LogUtils.debugFormat(TAG, "processAlarm [%s] type: %s, param: %s", model.getAddress(), key, StringUtils.replaceAllBlank(alarm));
                    break;
                }
                // For NVR and MDVR this message, not the login success, marks the device
                // connected. The FTP version check and the "success" state come after
                // setConnected, because isSupportFTPUpdate reads isConnected on the legacy path.
                setConnected(true);
                if (isSupportFTPUpdate()) {
                    rsDeviceFtpGrade.checkDeviceFtpNewVersion();
                }
                updateConnectState("success");
                for (RSChannel chn : channelList) {
                    // A channel is updated only when its number lies within the array, so channel
                    // numbers at or above the array length (for example a zero channel numbered 8
                    // with 8 entries) are left untouched.
                    if (chn.getModel().getChannelNO() < chnNum) {
                        JSONObject chnInfo = (JSONObject) chnInfoList.get(chn.getModel().getChannelNO());
                        chn.setChannelInfo(chnInfo);
                        LogUtils.debugFormat(TAG, "processAlarm [%s] type: %s, channelNo: %d, param: %s", model.getAddress(), key, chn.getModel().getChannelNO(),chnInfo.toString());
                    }
                }
                // observeConnected is set last, so its observers see channel info already applied.
                observeConnected.setValue(true);
                break;
            case "MsgDevAllStatusReq":
                // The whole status string is kept for getMsgDevAllStatusReq before the optional
                // fields are parsed.
                LogUtils.debugFormat(TAG, "processAlarm [%s] type: %s, param: %s", model.getAddress(), key, StringUtils.replaceAllBlank(alarm));
                mMsgDevAllStatusReq.set(alarm);
                if (checkIsSupportAlarmSwitch()) {
                    JSONObject alarmSwitchFlag = new JSONObject(alarm);
                    int alarmSwitchResult = alarmSwitchFlag.getInt("AlarmSwitch");
                    mAlarmSwitch.set(alarmSwitchResult == 1);
                }
                // zeroChSwitch 2 shows the zero channel entry at index ChannelNum and marks it
                // online. Any other value, including a missing key read as 0, hides it and marks
                // it offline. The index check skips devices whose list has no such entry.
                if (isSupportZeroChannel()) {
                    int zeroFlag = new JSONObject(alarm).optInt("zeroChSwitch");
                    int channelCount = mLoginRsp.getInt("ChannelNum");
                    if (zeroFlag == 2) {
                        if (!ListUtils.indexOutOfBound(channelList, channelCount)) {
                            RSChannel zeroChannel = channelList.get(channelCount);
                            zeroChannel.isZeroChannel.set(true);
                            zeroChannel.isOnline.set(true);
                            zeroChannel.isShowZeroChannel.set(true);
                        }
                    } else {
                        if (!ListUtils.indexOutOfBound(channelList, channelCount)) {
                            RSChannel zeroChannel = channelList.get(channelCount);
                            zeroChannel.isZeroChannel.set(true);
                            zeroChannel.isOnline.set(false);
                            zeroChannel.isShowZeroChannel.set(false);
                        }
                    }
                }
                // OutputNum is read by list position, one value per channel. An array shorter than
                // the channel list throws JSONException, and the channels after that point keep
                // their old values.
                if (isSupportAlarmManual()) {
                    JSONObject dev = new JSONObject(alarm);
                    JSONArray IONumArray = dev.getJSONArray("OutputNum");
                    for (int i = 0; i < channelList.size(); i++) {
                        channelList.get(i).setOutPutNum(IONumArray.getInt(i));
                    }
                }
                break;
            case "MsgChNameChange":
                JSONObject chNameChange = new JSONObject(alarm);
                // Empty names and out-of-range indexes are ignored; otherwise the channel at index
                // chn is renamed.
                int chIndex = chNameChange.optInt("chn");
                String name = chNameChange.optString("Name");
                LogUtils.debugFormat(TAG, "processAlarm [%s], type: MsgChNameChange, chn: %d, name: %s", model.getAddress(), chIndex, name);
                if (TextUtils.isEmpty(name)) break;
                if (chIndex < 0 || chIndex >= channelList.size()) break;
                channelList.get(chIndex).updateChannelName(name);
                break;
            default:
                break;
        }
    }

    /**
     * Maps connection status strings from the SDK onto mConnectState, the connection type and
     * login handling. After the switch, the http_body is checked for credential errors, which can
     * override the state just set.
     */
    private void processConnectionStatus(String connectionStatus) throws Exception {
        // Statuses for a connection already dropped by logout are ignored.
        if (mConnection == null) {
            return;
        }
        JSONObject connection = new JSONObject(connectionStatus);
        String type = connection.getString("status");
        LogUtils.infoFormat(TAG, "[%s] processConnectionStatus, DevName: [%s], type: %s", getModel().getAddress(), this.model.getDevName(), type);
        RSDefine.ConnectionType connectionType;
        switch (type) {
            case "connecting":
                updateConnectState("connecting");
                break;
            // Several distinct statuses ("ip filter", "user disabled", the forced-close ones) are
            // shown to the UI only as "connecting".
            case "ip filter":
                updateConnectState("connecting");
                break;
            case "max user":
                updateConnectState("max user");
                break;
            case "http api version error":
                // The port switch happens only when the product config allows it; otherwise the
                // status is ignored and no state changes.
                if (AppConfig.product.needAutoSwitchPort()) {
                    autoSwitchPort(AppConfig.product.getDefaultClientPort(), "media");
                }
                break;
            case "user or password error":
                updateConnectState("user or password error");
                break;
            case "user logined":
                updateConnectState("user logined");
                break;
            // Activation-password flags are read from the http_body's data object only when their
            // key appears in the raw status text. The first-login state is published only when
            // login info is present, after that info has been stored.
            case "first_login_flag":
                firstLogin = true;
                JSONObject jsonObj = connection.optJSONObject("info");
                String str = connection.optString("http_body");
                JSONObject jsonBody = new JSONObject(str);
                JSONObject data = jsonBody.optJSONObject("data");
                if (connectionStatus.contains("syn_activation_pwd_enable")) {
                    isSynActivationPwd = data.optBoolean("syn_activation_pwd_enable", false);
                }
                if (connectionStatus.contains("activation_pwd")) {
                    isShowActivationPassword = data.optBoolean("activation_pwd", false);
                }
                if (jsonObj != null) {
                    updateApiLoginInfo(jsonObj);
                    updateConnectState("first_login_flag");
                }
                break;
            // API logins (info present and protocol not "media") build device and channel objects
            // from the info. Media logins, or success without info, use the raw login response
            // kept by the connection.
            case "success":
                JSONObject json = connection.optJSONObject("info");
                if (json != null) {
                    updateApiLoginInfo(json);
                }
                if (json != null && !"media".equals(json.optString("protocol"))) {
                    updateApiDeviceAndChannelInfo(json);
                } else {
                    String rawRsp = mConnection.getLoginRsp();
                    mLoginRsp = new JSONObject(rawRsp);
                    int httpsPort = mLoginRsp.optInt("https_port");
                    String httpApiVersion = mLoginRsp.optString("http_api_version");

                    LogUtils.debugFormat(TAG, "[%s] http_api_version: %s  https_port:%d", getModel()
                            .getAddress(),
                            httpApiVersion, httpsPort);
                    String devVer = mLoginRsp.optString("DevVer");
                    // Devices reporting the listed DevVer values stay on the current connection.
                    // Any other device that advertises a nonzero https_port is reconnected over
                    // http on that port, unless it is being added by card. The return skips the
                    // rest, including the http_body check, because a new login follows.
                    if (devVer.contains("8.2.2") || devVer.contains("8.2.3")) {//not support auto switch port
                    } else if (httpsPort != 0 && !addCardDev) {
                        autoSwitchPort(httpsPort, "http");
                        return;
                    }

                    // updateDeviceInfos fills the device type, push details and channel list. Only
                    // device types other than NVR and MDVR are marked connected here; NVR and MDVR
                    // wait for MsgRemoteCHStatusReq in processAlarm.
                    updateDeviceInfos();
                    if (mDeviceType != RSDefine.RSDeviceType.NVR && mDeviceType != RSDefine.RSDeviceType.MDVR) {
                        setConnected(true);
                        observeConnected.setValue(true);
                        if (isSupportFTPUpdate()) {
                            rsDeviceFtpGrade.checkDeviceFtpNewVersion();
                        }
                        updateConnectState("success");
                    }
                }
                // The playback-range request runs only once API login info exists with a non-media
                // protocol.
                if (isNewApi()) {
                    getDevicePlaybackRangeInfoWithApi();
                }
                break;
            case "close":
                // While a first login is pending, a close is expected and does not disconnect the
                // device or change its state.
                if (!firstLogin) {
                    setConnected(false);
                    observeConnected.setValue(false);
                    updateConnectState("close");
                }
                break;
            case "unknown error":
                updateConnectState("unknown error");
                break;
            case "user disabled":
                updateConnectState("connecting");
                break;
            case "user no right":
                updateConnectState("user no right");
                break;
            case "forbidden ip":
                updateConnectState("forbidden ip");
                break;
            // The transport mode is recorded. setConnectionType skips unchanged values, and
            // isNeedRelayLimited reads the relay mode.
            case "p2p mode":
                connectionType = RSDefine.ConnectionType.CONNECTION_P2P;
                setConnectionType(connectionType);
                break;
            case "relay mode":
                connectionType = RSDefine.ConnectionType.CONNECTION_RELAY;
                setConnectionType(connectionType);
                break;
            case "http have login":
                updateConnectState("max user");
                break;
            case "force close brower":
                updateConnectState("connecting");
                break;
            case "force change password":
                updateConnectState("connecting");
                break;
            default:
                break;
        }
        // optString yields "" for a missing http_body. A body with "User name or password error"
        // or "passwd_expired" turns into the credentials error state and a logout, whatever status
        // was handled above.
        String httpBody = connection.optString("http_body");
        if (!"".equals(httpBody)) {
            LogUtils.errorFormat(TAG, "[%s] http_body: %s", getModel().getAddress(), httpBody);
        }
        if (httpBody.contains("User name or password error")) {
            updateConnectState("user or password error");
        } else if (httpBody.contains("passwd_expired")) {
            updateConnectState("user or password error");
        }
    }

    /**
     * Handles the HTTP alarm list pushed by API devices. Only a "success" result with
     * data.alarm_list is used. Each list entry is examined on the main thread for system, channel
     * and alarm-out sections, and one entry can feed all three.
     */
    private void processHttpAlarmInfo(String alarm) throws JSONException {
        JSONObject jsonAlarm = new JSONObject(alarm);
        Object result = jsonAlarm.get("result");
        if ("success".equals(result)) {
            JSONObject data = jsonAlarm.optJSONObject("data");
            if (data == null) return;
            JSONArray alarmList = data.optJSONArray("alarm_list");
            if (alarmList == null) return;
            // The array is handed to the main thread because the polling handlers below write to
            // observables bound by the UI.
            Observable.just(alarmList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aiAlarm -> {
                        for (int i = 0; i < aiAlarm.length(); i++) {
                            JSONObject alarm_json = aiAlarm.optJSONObject(i);
                            String alarm_raw = alarm_json.toString();
                            if (alarm_raw.contains("system_alarm")) {
                                pollingSystemAlarmMsg(alarm_json);
                            }
                            if (alarm_raw.contains("channel_alarm")) {
                                pollingChannelAlarmMsg(alarm_json);
                            }
                            if (alarm_raw.contains("alarm_out_state")) {
                                pollingAlarmOutStateMsg(alarm_json);
                            }
                        }
                    });
        }
    }

    /**
     * Posts an RSDeviceEvent on EventBus with this device as source. Types in use here are 0 after
     * logout, 1 after the channel list changes and 2 for each channel removed (with that channel
     * as data).
     */
    private void sendDeviceEvent(int type, Object data) {
        RSDeviceEvent event;
        if (data != null) {
            event = new RSDeviceEvent(type, this, data);
        } else {
            event = new RSDeviceEvent(type, this);
        }
        EventBus.getDefault().post(event);
    }

    /**
     * Does nothing when the state is unchanged, so channel flags are not reset by repeated
     * reports.
     */
    private void setConnected(boolean connected) {
        if (isConnected.get() == connected) {
            return;
        }
        isConnectedLiveData.setValue(connected);
        isConnected.set(connected);
        // On disconnect every channel goes offline. On connect, channels are put online only for
        // device types other than NVR and MDVR; NVR and MDVR channels get their online state from
        // per-channel status messages.
        for (RSChannel channel : channelList) {
            if (!connected) {
                channel.isOnline.set(false);
            } else {
                if (mDeviceType == RSDefine.RSDeviceType.MDVR || mDeviceType == RSDefine.RSDeviceType.NVR) {
                    continue;
                }
                channel.isOnline.set(true);
            }
        }
    }

    private void setConnectionType(RSDefine.ConnectionType type) {
        if (mConnectionType.get() == type) {
            return;
        }
        mConnectionType.set(type);
    }

    /**
     * Tests one bit of the login response's PageControl value. For bit 11 with PageControl 0x0800,
     * (0x0800 >> 11) & 1 is 1, so the result is true. Without a login response it returns false.
     */
    private boolean supportByPageControl(int bit) {
        if (mLoginRsp == null) return false;
        long pageControl = mLoginRsp.optLong("PageControl");
        return ((pageControl >> bit) & 0x01L) == 0x01L;
    }

    /**
     * Same bit test on PageControl2; for bit 4, a value of 0x10 gives true.
     */
    private boolean supportByPageControl2(int bit) {
        if (mLoginRsp == null) return false;
        long pageControl = mLoginRsp.optLong("PageControl2");
        return ((pageControl >> bit) & 0x01L) == 0x01L;
    }

    /**
     * Brings the channel list in line with the API channel items. An empty list is built from
     * scratch, a longer list is trimmed by channel number, and otherwise existing entries are
     * refreshed by index and new items appended. Database rows are inserted or deleted only for
     * devices that have a primary key.
     */
    private void updateApiChannelInfo(ApiChannelInfo apiChannelInfo) {
        if (apiChannelInfo != null) {
            List<ApiChannelInfo.ChannelInfo> chnList = apiChannelInfo.getData().
                    getChannelParam().getItems();
            if (CollectionUtils.isEmpty(channelList)) {
                for (int i = 0; i < chnList.size(); i++) {
                    ApiChannelInfo.ChannelInfo channelInfo = chnList.get(i);
                    ChannelModel channelModel = new ChannelModel();
                    channelModel.setChannelNO(i);
                    // A channel with an empty name is shown under its channel id string.
                    channelModel.setChannelName(TextUtils.isEmpty(channelInfo.getChannelName()) ? channelInfo.getChannel() : channelInfo.getChannelName());
                    if (model.getPrimaryKey() != null) {
                        channelModel.setDeviceKey(model.getPrimaryKey());
                    }
                    RSChannel rsChannel = new RSChannel(channelModel);
                    rsChannel.setDevice(this);
                    ApiChannel channel = new ApiChannel(channelInfo);
                    rsChannel.setChannelAbility(channel);
                    rsChannel.setChannelApiInfo(channelInfo);
                    if (model.getPrimaryKey() != null) {
                        GreenDaoHelper.getDaoSession().insert(channelModel);
                    }
                    channelList.add(rsChannel);
                    // On a first build the first channel carrying a given id keeps the map entry.
                    if (!channelMap.containsKey(channelInfo.getChannel())) {
                        channelMap.put(channelInfo.getChannel(), rsChannel);
                    }
                }
            } else {
                // When the device now reports fewer channels, channels numbered at or above the
                // new count are deleted. With 8 items and a list of 16, channels 8 to 15 go. The
                // remaining entries are not refreshed in this pass.
                if (channelList.size() > chnList.size()) {
                    Iterator<RSChannel> iterator = channelList.iterator();
                    while (iterator.hasNext()) {
                        RSChannel next = iterator.next();
                        if (next.getModel().getChannelNO() >= chnList.size()) {
                            if (model.getPrimaryKey() != null) {
                                GreenDaoHelper.getChannelModelDao().delete(next.getModel());
                            }
                            iterator.remove();
                        }
                    }
                } else {
                    // Index i in the item list pairs with index i in the channel list. Each
                    // existing entry receives new ability and API info, is renamed only when the
                    // name differs, and is mapped under its id; items beyond the list size become
                    // new channels.
                    for (int i = 0; i < chnList.size(); i++) {
                        ApiChannelInfo.ChannelInfo channelInfo = chnList.get(i);
                        if (i < channelList.size()) {
                            RSChannel rsChannel = channelList.get(i);
                            ApiChannel channel = new ApiChannel(channelInfo);
                            rsChannel.setChannelAbility(channel);
                            rsChannel.setChannelApiInfo(channelInfo);
                            String name = TextUtils.isEmpty(channelInfo.getChannelName()) ? channelInfo.getChannel() : channelInfo.getChannelName();
                            if (!rsChannel.getModel().getChannelName().equals(name)) {
                                rsChannel.updateChannelName(name);
                            }
                            channelMap.put(channelInfo.getChannel(), rsChannel);
                        } else {
                            ChannelModel channelModel = new ChannelModel();
                            channelModel.setChannelNO(i);
                            channelModel.setChannelName(TextUtils.isEmpty(channelInfo.getChannelName()) ? channelInfo.getChannel() : channelInfo.getChannelName());
                            if (model.getPrimaryKey() != null) {
                                channelModel.setDeviceKey(model.getPrimaryKey());
                            }
                            RSChannel rsChannel = new RSChannel(channelModel);
                            rsChannel.setDevice(this);
                            ApiChannel channel = new ApiChannel(channelInfo);
                            rsChannel.setChannelAbility(channel);
                            rsChannel.setChannelApiInfo(channelInfo);
                            if (model.getPrimaryKey() != null) {
                                GreenDaoHelper.getDaoSession().insert(channelModel);
                            }
                            channelList.add(rsChannel);
                            channelMap.put(channelInfo.getChannel(), rsChannel);
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles a successful API-path login. It parses the channel_info and device_info strings,
     * marks the device connected, ends the first-login phase, and builds the ability object before
     * updateApiDeviceInfo, which reads it.
     */
    private void updateApiDeviceAndChannelInfo(JSONObject info) {
        // cookie and token are session secrets, keep them out of the log
        JSONObject loggedInfo;
        try {
            loggedInfo = new JSONObject(info.toString());
            loggedInfo.remove("cookie");
            loggedInfo.remove("token");
        } catch (JSONException e) {
            loggedInfo = new JSONObject();
        }
        LogUtils.infoFormat(TAG, "process connect info: %s", loggedInfo.toString());
        // Both sections are embedded as JSON strings within info and parsed into ApiChannelInfo
        // and ApiDeviceInfo.
        String channelData = info.optString("channel_info");
        String deviceData = info.optString("device_info");
        mApiChannelInfo = JsonUtils.fromJson(channelData,
                ApiChannelInfo.class);
        mApiDeviceInfo = JsonUtils.fromJson(deviceData,
                ApiDeviceInfo.class);
        setConnected(true);
        updateConnectState("success");
        firstLogin = false;
        if (mApiDeviceInfo != null) {
            LogUtils.infoFormat(TAG, "accepted_compress_encoding: %s", mApiDeviceInfo.getData().getAcceptedCompressEncoding());
            if (mApiLoginInfo != null) {
                UrlUtil.addCompressEncoding(mApiLoginInfo.getIp() + ":" + mApiLoginInfo.getPort(),
                        mApiDeviceInfo.getData().getAcceptedCompressEncoding());
            }
            mDeviceAbility = new ApiDevice(mApiDeviceInfo);
            updateApiDeviceInfo(mApiDeviceInfo.getData().getDeviceType(),
                    mApiDeviceInfo.getData().getPushType(), mApiDeviceInfo.getData().getMacAddr(),
                    mApiDeviceInfo.getData().getP2pID());
        }
        // Channels are rebuilt even when device info could not be parsed, as long as channel info
        // is present.
        updateApiChannelInfo(mApiChannelInfo);

        // observeConnected is set after the channel list is built, so observers reacting to it see
        // the channels.
        observeConnected.setValue(true);
    }

    /**
     * Copies device type, push settings, channel counts and capability flags from mDeviceAbility
     * onto this object and the model, then persists the model. It assumes mDeviceAbility is
     * already set and starts the page-description request.
     */
    private void updateApiDeviceInfo(String deviceType, String pushType, String macAddr,
                                     String p2pId) {
        mDeviceType = mDeviceAbility.getDevType();
        getDevicePageWithApi();
        // Maps the device's push-type string onto a local push type. The TutkPush string takes the
        // P2P id as push ID and two others take the MAC address; the first branch changes only the
        // type, and an unknown string leaves the model unchanged.
        if ("VVPush".equals(pushType)) {
            LogUtils.error(TAG, "Error: API device not support VV Push");
            model.setPushType(RSDefine.RSPushType.GCMPush.getValue());
        } else if ("TutkPush".equals(pushType)) {
            LogUtils.infoFormat(TAG, "[%s] PushType: TutkPush", model.getAddress());
            model.setPushType(RSDefine.RSPushType.TutkPush.getValue());
            model.setPushID(p2pId);
        } else if ("RSPush".equals(pushType)) {
            LogUtils.infoFormat(TAG, "[%s] PushType: DallaTiaPush", model.getAddress());
            model.setPushType(RSDefine.RSPushType.DallaTiaPush.getValue());
            model.setPushID(macAddr);
        } else if ("Baidu".equals(pushType)) {
            LogUtils.error(TAG, "Error: API device not support Baidu Push");
            model.setPushType(RSDefine.RSPushType.BaiDuPush.getValue());
            model.setPushID(macAddr);
        }

        // Dual-stream playback and the manual-alarm and disarming observables are taken from the
        // ability object, so the UI reflects API capabilities immediately after login.
        mAnalogChannelNum = mDeviceAbility.getAnalogChannelNum();
        isSupportDoubleStreamRecord = mDeviceAbility.supportSubStreamPlayback();
        manualAlarmObservable.set(isSupportAlarmManual());
        disarmingObservable.set(isSupportDisarming());

        if (model.getPrimaryKey() != null) {
            GreenDaoHelper.getDeviceModelDao().update(model);
        }

        mChannelNum = mDeviceAbility.getChannelNum();
    }

    /**
     * Copies the connection details from login info into the shared ApiLoginInfo. The integer
     * flags count as true only when equal to 1.
     */
    private void updateApiLoginInfo(JSONObject jsonObj) {
        if (mApiLoginInfo == null) {
            mApiLoginInfo = new ApiLoginInfo();
        }
        mApiLoginInfo.setIp(jsonObj.optString("ip"));
        mApiLoginInfo.setPort(jsonObj.optInt("port"));
        mApiLoginInfo.setRealPort(jsonObj.optInt("real_port"));
        mApiLoginInfo.setCookie(jsonObj.optString("cookie"));
        mApiLoginInfo.setToken(jsonObj.optString("token"));
        mApiLoginInfo.setHttps(jsonObj.optInt("is_https") == 1);
        mApiLoginInfo.setRealIpOrId(jsonObj.optString("real_ip_or_id"));
        mApiLoginInfo.setProtocol(jsonObj.optString("protocol"));
        mApiLoginInfo.setPasswordEnc(jsonObj.optInt("password_enc") == 1);
        mApiLoginInfo.setSupportRecoverPassword(jsonObj.optInt("support_recover_password") == 1);
        mApiLoginInfo.setUseRecoverPassword(jsonObj.optInt("use_recover_password") == 1);

        model.setProtocol(jsonObj.optString("protocol"));
        // The model port follows real_port only when real_port is nonzero. With model port 9000
        // and real_port 80 the model becomes 80, and a real_port of 0 leaves 9000.
        if (model.getPort() != mApiLoginInfo.getRealPort() && mApiLoginInfo.getRealPort() != 0) {
            model.setPort(mApiLoginInfo.getRealPort());
        }
    }

    /**
     * Resizes the legacy-path channel list to the login channel count, plus one when a zero
     * channel is supported. With ChannelNum 8 and zero-channel support the target is 9, and index
     * 8 becomes the zero channel.
     */
    private void updateChannelObjs(int newChannelCount) throws JSONException {
        int chnCountSystem = mLoginRsp.getInt("ChannelNum");
        boolean needUpdataZeroChannel = isSupportZeroChannel();
        int deleteNum = needUpdataZeroChannel ? newChannelCount + 1 : newChannelCount;
        LogUtils.debugFormat(TAG, "[%s] ======updateChannelObjs  channel num: %d   channel list size: %d", model.getAddress(), deleteNum, channelList.size());
        // When the size already matches, nothing changes and no event is sent.
        if (channelList.size() == deleteNum) {
            return;
        }
        if (channelList.size() > deleteNum) {
            Iterator<RSChannel> iterator = channelList.iterator();
            while (iterator.hasNext()) {
                RSChannel next = iterator.next();
                // Channels whose number is at or above the target are removed. Each one is
                // announced with event 2 before its database row is deleted and it leaves the
                // list.
                if (next.getModel().getChannelNO() >= deleteNum) {
                    sendDeviceEvent(2, next);
                    if (model.getPrimaryKey() != null) {
                        GreenDaoHelper.getChannelModelDao().delete(next.getModel());
                    }
                    iterator.remove();
                }
            }
        } else if (channelList.size() < deleteNum) {
            for (int i = channelList.size(); i < deleteNum; i++) {
                // New entries start at the current list size. On MDVR, analog indexes use the
                // plain name and later ones the IP-channel name; any index at or above ChannelNum
                // on a zero-channel device is named and flagged as the zero channel.
                String name = String.format(DEFAULT_CHANNEL_NAME, i + 1);
                if (mDeviceType == RSDefine.RSDeviceType.MDVR) {
                    if (i < mAnalogChannelNum) {
                        name = String.format(DEFAULT_CHANNEL_NAME, i + 1);
                    } else {
                        name = String.format(DEFAULT_IP_CHANNEL_NAME, i + 1 - mAnalogChannelNum);
                    }
                }
                if (needUpdataZeroChannel && i >= chnCountSystem) {//    zero channels
                    name = ZIP_CHANNEL_NAME;
                }
                ChannelModel channelModel = new ChannelModel();
                channelModel.setChannelNO(i);
                channelModel.setChannelName(name);
                if (model.getPrimaryKey() != null) {
                    channelModel.setDeviceKey(model.getPrimaryKey());
                }
                RSChannel rsChannel = new RSChannel(channelModel);
                rsChannel.setDevice(this);
                if (needUpdataZeroChannel && i >= chnCountSystem) {//    zero channels
                    rsChannel.isZeroChannel.set(true);
                }
                if (model.getPrimaryKey() != null) {
                    GreenDaoHelper.getDaoSession().insert(channelModel);
                }
                channelList.add(rsChannel);
            }
        }

        // Event 1 tells listeners that the channel list changed size.
        sendDeviceEvent(1, null);
    }

    /**
     * States are plain strings read by the UI, such as "connecting", "success", "close", "max
     * user" and "user or password error".
     */
    private void updateConnectState(String state) {
        // an error state is not overwritten by a following close
        if ("max user".equals(mConnectState.get()) ||
                "user or password error".equals(mConnectState.get()) ||
                "http api version error".equals(mConnectState.get())) {
            if ("close".equals(state)) {
                return;
            }
        }
        // A credentials error logs out immediately. logout sets "close", which the guard above
        // drops, so the error stays visible.
        mConnectState.set(state);
        if ("user or password error".equals(state)) {
            logout();
        }
    }

    /**
     * Applies the media-path login response. It decodes the device type and push settings, syncs
     * the name, sets protocol "media", resizes channels and persists the model, then re-registers
     * push if needed. Missing required keys throw to the caller.
     */
    private void updateDeviceInfos() throws Exception {
        if (mLoginRsp == null) {
            return;
        }
        int highType = mLoginRsp.getInt("HighType");
        // The device type is taken from bits 8 to 11 of HighType; for HighType 0x0312, (0x0312 >>
        // 8) & 0xF is 3.
        mDeviceType = RSDefine.RSDeviceType.valueOf((highType >> 8) & 0xF);
        model.setPushType(mLoginRsp.getInt("PushType"));
        String devName = mLoginRsp.getString("DeviceName");
        LogUtils.errorFormat(TAG, "updateDeviceInfos, localDevName: %s, remoteDevName: %s", model.getDevName(), devName);
        String oldPushId = model.getPushID();
        // The push ID comes from MacAddr for two of the push types and from p2pId for the other
        // two. The old ID is kept above so a change can be detected.
        if (model.getPushType() == RSDefine.RSPushType.BaiDuPush.getValue()) {
            String mac = mLoginRsp.getString("MacAddr");
            model.setPushID(mac);
            LogUtils.infoFormat(TAG, "[%s] PushType: BaiDuPush", model.getAddress());
        } else if (model.getPushType() == RSDefine.RSPushType.GCMPush.getValue()) {
            String p2pId = mLoginRsp.getString("p2pId");
            model.setPushID(p2pId);
            LogUtils.infoFormat(TAG, "[%s] PushType: GCMPush", model.getAddress());
        } else if (model.getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) {
            String mac = mLoginRsp.getString("MacAddr");
            model.setPushID(mac);
            LogUtils.infoFormat(TAG, "[%s] PushType: DallaTiaPush", model.getAddress());
        } else if (model.getPushType() == RSDefine.RSPushType.TutkPush.getValue()) {
            String p2pId = mLoginRsp.getString("p2pId");
            model.setPushID(p2pId);
            LogUtils.infoFormat(TAG, "[%s] PushType: TutkPush", model.getAddress());
        }
        checkAndUpdateDeviceName(devName);
        model.setProtocol("media");
        mAnalogChannelNum = mLoginRsp.getInt("AnalogChNum");
        // Dual-stream playback is capability bit 11 of PageControl on this path.
        isSupportDoubleStreamRecord = supportByPageControl(11);
        manualAlarmObservable.set(isSupportAlarmManual());
        if (model.getPrimaryKey() != null) {
            GreenDaoHelper.getDeviceModelDao().update(model);
        }
        // The channel count is stored before updateChannelObjs runs, so getChannelNum is current
        // when the list-change event fires.
        mChannelNum = mLoginRsp.getInt("ChannelNum");
        updateChannelObjs(mChannelNum);

        boolean sendClosePush = false;
        // When push is on and the push ID changed, a sticky event first closes push for the old ID
        // and a second one then opens it for the new ID. When push is on and the ID did not
        // change, only the open event is posted.
        if (!TextUtils.isEmpty(oldPushId) && !oldPushId.equals(model.getPushID()) && model.getPushOn() == 1) {
            sendClosePush = true;
            Bundle bundle = new Bundle();
            bundle.putInt("PushType", model.getPushType());
            bundle.putString("pushID", oldPushId);
            bundle.putLong("PrimaryKey", model.getPrimaryKey());
            bundle.putInt("open", 0);
            EventBus.getDefault().postSticky(new ActionEvent(RSDefine.ActionEventType.ProcessDevicePush, bundle));
        }

        if (model.getPushOn() == 1 || sendClosePush) {
            Bundle bundle = new Bundle();
            bundle.putInt("PushType", model.getPushType());
            bundle.putString("pushID", model.getPushID());
            bundle.putLong("PrimaryKey", model.getPrimaryKey());
            bundle.putInt("open", 1);
            EventBus.getDefault().postSticky(new ActionEvent(RSDefine.ActionEventType.ProcessDevicePush, bundle));
        }
    }

    /**
     * MsgDevPreviewChangeReport handling: the light and alert flags of the channel at index chn
     * are set to on for any nonzero value. All three keys are parsed before the range check, so a
     * missing key throws even for an unknown channel.
     */
    private void updateFloodLightStatus(String alarm) throws JSONException {
        JSONObject json = new JSONObject(alarm);
        int channel = json.getInt("chn");
        int audioAlarmSwitch = json.getInt("AudioAlarmSwitch");
        int floodLightMode = json.getInt("FloodLightMode");
        if (channel < 0 || channel >= channelList.size()) {
            return;
        }
        RSChannel rsChannel = channelList.get(channel);
        rsChannel.isFloodLightOn.set(floodLightMode != 0);
        rsChannel.isFloodAlertOn.set(audioAlarmSwitch != 0);
    }

    /**
     * SDK alarm entry point, called off the main thread. HTTP alarm lists are handled at once
     * through their own Rx pipeline; everything else is forwarded to processAlarm through
     * mHandler.
     */
    @Override
    public void alarm_callback_process(String type, String param) {
        if ("MsgHttpAlarmInfo".equals(type)) {
            try {
                processHttpAlarmInfo(param);
            } catch (JSONException e) {
                LogUtils.errorFormat(TAG, "MsgHttpAlarmInfo exceptioin: %s", e.getMessage());
            }
            return;
        }
        // An IPC state-change reason is published directly from the callback thread, and the
        // message is still forwarded to the handler afterwards.
        if (param.contains("ipc_state_changed")) {
            try {
                JSONObject stateChange = new JSONObject(param);
                if (stateChange.get("reason") != null) {
                    mIpcUpgradeReport.set(stateChange.get("reason").toString());
                }
            } catch (JSONException e) {
                LogUtils.errorFormat(TAG, "ipc_state_changed exception: %s", e.getMessage());
            }
        }
        // The type and param travel in a Bundle under the keys that case 1 of mHandler reads back.
        Message msg = new Message();
        msg.what = 1;
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("param", param);
        msg.obj = bundle;
        mHandler.sendMessage(msg);
    }

    /**
     * True when at least one channel supports floodlight. isSupportDeviceTalk uses it for IPC
     * devices.
     */
    public boolean checkChannelSupportFloodLight() {
        for (RSChannel i : channelList) {
            if (i.isSupportFloodLight()) {
                return true;
            }
        }

        return false;
    }

    public boolean checkChannelSupportVideoCover() {
        for (RSChannel rsChannel : channelList) {
            if (rsChannel.isSupportVideoCover()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Capability 93 of ControlBitArray: entry 2, bit 29.
     */
    public boolean checkIsAIAlarmoutNormal() {
        return supportByControlBitArray(93);
    }

    /**
     * The AI checks share one pattern. The product intelligence switch is checked first, then the
     * ability object on the API path (false when it is absent), then a bit of ControlBitArray on
     * the legacy path. For this check a set bit 20 means the feature is absent, so the result is
     * negated.
     */
    public boolean checkIsSupportAICC() {
        //判断客户端是否打开支持智能图像开关
        if (!AppConfig.product.isSupportIntelligence()) {
            return false;
        }
        if(isNewApi()) {
            if(ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isAiCc();
            }else {
                return false;
            }
        } else {
            //判断设备是否支持智能图像
            return !supportByControlBitArray(20);
        }
    }

    /**
     * On the legacy path this reads capability 133, which is entry 4, bit 5, and a set bit means
     * supported.
     */
    public boolean checkIsSupportAIHM() {
        //判断客户端是否打开支持智能图像开关
        if (!AppConfig.product.isSupportIntelligence()) {
            return false;
        }
        if(isNewApi()) {
            if(ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isAiHm();
            }else {
                return false;
            }
        } else {
            //判断设备是否支持智能图像
            return supportByControlBitArray(133);
        }
    }

    /**
     * Legacy capability bit 18 is negated like bit 20 for the CC check: a set bit means no
     * support.
     */
    public boolean checkIsSupportAIPID() {
        //判断客户端是否打开支持智能图像开关
        if (!AppConfig.product.isSupportIntelligence()) {
            return false;
        }
        if(isNewApi()) {
            if(ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isAiPid();
            }else {
                return false;
            }
        } else {
            //判断设备是否支持智能图像
            return !supportByControlBitArray(18);
        }
    }

    /**
     * Reported only on the API path; the legacy path always returns false.
     */
    public boolean checkIsSupportAiPicReport() {
        //判断客户端是否打开支持智能图像开关
        if (!AppConfig.product.isSupportIntelligence()) {
            return false;
        }
        if(isNewApi()) {
            if(ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isAiPicReport();
            }else {
                return false;
            }
        }
        return false;
    }

    /**
     * Legacy capability 15 lies in entry 0, bit 15.
     */
    public boolean checkIsSupportAlarmSchedule() {
        if(isNewApi()) {
            if(ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isAlarmSchedule();
            }else {
                return false;
            }
        }else {
            return supportByControlBitArray(15);
        }
    }

    /**
     * Gated by the product alarm-switch setting. processAlarm uses this check before it reads
     * AlarmSwitch from MsgDevAllStatusReq.
     */
    public boolean checkIsSupportAlarmSwitch() {
        if (!AppConfig.product.enableAlarmSwitch()) {
            return false;
        }
        if(isNewApi()) {
            if(ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isAlarmSwitch();
            }else {
                return false;
            }
        }else {
            return supportByControlBitArray(60);
        }
    }

    public boolean checkIsSupportAttendanceScenario() {
        //判断客户端是否打开支持智能图像开关
        if (!AppConfig.product.isSupportIntelligence()) {
            return false;
        }
        if(isNewApi()) {
            if(ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isAttendanceScenario();
            }else {
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean checkIsSupportCcScenario() {
        //判断客户端是否打开支持智能图像开关
        if (!AppConfig.product.isSupportIntelligence()) {
            return false;
        }
        if(isNewApi()) {
            if(ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isCcScenario();
            }else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * On the legacy path both capability 33 (entry 1, bit 1) and CloudStorageFlag equal to 1 are
     * needed. A missing flag keeps it at -1, which gives false.
     */
    public boolean checkIsSupportCouldActive() {
        if (isNewApi()) {
            if (ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isCouldActive();
            } else {
                return false;
            }
        } else {
            int cloudSupportState = -1;
            if (this.getmLoginRsp() != null) {
                try {
                    //1支持 0不支持
                    cloudSupportState = this.getmLoginRsp().getInt("CloudStorageFlag");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return supportByControlBitArray(33) && cloudSupportState == 1;
        }
    }

    public boolean checkIsSupportFaceAttendance() {
        //判断客户端是否打开支持智能图像开关
        if (!AppConfig.product.isSupportIntelligence()) {
            return false;
        }
        if(isNewApi()) {
            if(ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isFaceAttendance();
            }else {
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean checkIsSupportFaceAttribute() {
        //判断客户端是否打开支持智能图像开关
        if (!AppConfig.product.isSupportIntelligence()) {
            return false;
        }
        if(isNewApi()) {
            if(ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isFaceAttribute();
            }else {
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean checkIsSupportFaceObjectsSearch() {
        //判断客户端是否打开支持智能图像开关
        if (!AppConfig.product.isSupportIntelligence()) {
            return false;
        }
        if(isNewApi()) {
            if(ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isFaceObjectSearch();
            }else {
                return false;
            }
        } else {
            //判断设备是否支持智能图像
            return supportByControlBitArray(32);
        }
    }

    public boolean checkIsSupportFaceParameter() {
        //判断客户端是否打开支持智能图像开关
        if (!AppConfig.product.isSupportIntelligence()) {
            return false;
        }
        if(isNewApi()) {
            if(ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isFaceParameter();
            }else {
                return false;
            }
        } else {
            //判断设备是否支持智能图像
            return supportByControlBitArray(7);
        }
    }

    /**
     * The legacy path needs both PageControl bits 3 and 5; for example PageControl 0x28 has both
     * set.
     */
    public boolean checkIsSupportIntellect() {

        if(isNewApi()) {
            if(ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isIntelligent();
            }else {
                return false;
            }
        }else {
            return supportByPageControl(3) && supportByPageControl(5);
        }
    }

    public boolean checkIsSupportLpdEnhance() {
        //判断客户端是否打开支持智能图像开关
        if (!AppConfig.product.isSupportIntelligence()) {
            return false;
        }
        if(isNewApi()) {
            if(ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isLpdEnhance();
            }else {
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean checkIsSupportPidLcdSearch() {
        //判断客户端是否打开支持智能图像开关
        if (!AppConfig.product.isSupportIntelligence()) {
            return false;
        }
        if(isNewApi()) {
            if(ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isPidLcdSearch();
            }else {
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean checkIsSupportPushJsonParameter() {
        if(isNewApi()) {
            if(ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isPushJsonParameter();
            }else {
                return false;
            }
        }
        else {
            return supportByControlBitArray(13);
        }
    }

    /**
     * Depends only on the API device info carrying a push info type, so it is false for legacy
     * logins.
     */
    public boolean checkIsSupportPushSubscribe() {
        return ObjectUtils.isNotNull(mApiDeviceInfo) &&
                ObjectUtils.isNotNull(mApiDeviceInfo.getData().getPushInfoType());
    }

    public boolean checkIsSupportRepeatVisitor() {
        //判断客户端是否打开支持智能图像开关
        if (!AppConfig.product.isSupportIntelligence()) {
            return false;
        }
        if(isNewApi()) {
            if(ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isRepeatVisitor();
            }else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * The legacy path uses PageControl2 bit 4; PageControl2 0x10 gives true.
     */
    public boolean checkIsSupportThumbnail() {
        if(isNewApi()) {
            if(ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isThumbnail();
            }else {
                return false;
            }
        } else {
            return supportByPageControl2(4);
        }
    }

    /**
     * True as soon as one of the AI checks holds; they are evaluated left to right and stop at the
     * first true one.
     */
    public boolean checkSupportAI() {
        return checkIsSupportAIPID() || checkIsSupportAICC() || checkIsSupportAIHM()
                || checkIsSupportFaceParameter() || checkIsSupportFaceObjectsSearch()
                || checkIsSupportLpdEnhance() || checkIsSupportAiPicReport()
                || checkIsSupportRepeatVisitor() || checkIsSupportFaceAttendance()
                || checkIsSupportCcScenario() || checkIsSupportAttendanceScenario()
                || checkIsSupportFaceAttribute() || checkIsSupportPidLcdSearch();
    }

    /**
     * API path only. It looks for "schedules_alarm" in the text of the page description, so it
     * stays false until getDevicePageWithApi has stored a response.
     */
    public boolean checkSupportAlarmSchedule() {
        if (isNewApi() && mDeviceAbility != null) {
            DevicePageResponseBean devicePageResponseBean =
                    ((ApiDevice) mDeviceAbility).getDevicePageResponseBean();
            if (devicePageResponseBean != null &&
                    devicePageResponseBean.toString()
                            .contains("schedules_alarm")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Connection-status entry point from the SDK. The status JSON is posted unchanged to mHandler
     * as what 0.
     */
    @Override
    public void connction_callback_process(String type) {
        Message msg = new Message();
        msg.what = 0;
        msg.obj = type;
        mHandler.sendMessage(msg);
    }

    /**
     * Returns 0 when there is no login response and -1 when AlarmOutNum is missing or not an
     * integer.
     */
    public int getAlarmOutNum() {
        int outNum = 0;
        if (mLoginRsp != null) {
            try {
                outNum = mLoginRsp.getInt("AlarmOutNum");
            } catch (JSONException e) {
                e.printStackTrace();
                outNum = -1;
            }
        }
        return outNum;
    }

    public int getAnalogChannelNum() {
        return mAnalogChannelNum;
    }

    /**
     * Returns null until API channel info with data has been parsed; legacy logins never set it.
     */
    public List<ApiChannelInfo.ChannelInfo> getApiChannelInfoList() {
        if (mApiChannelInfo == null || mApiChannelInfo.getData() == null) return null;
        return mApiChannelInfo.getData()
                .getChannelParam().getItems();
    }

    public ApiLoginInfo getApiLoginInfo() {
        return mApiLoginInfo;
    }

    /**
     * Both cast URLs are returned only for API logins with device info, and are null otherwise.
     */
    public String getCastScreenAwsUrl() {
        if (isNewApi() && ObjectUtils.isNotNull(mApiDeviceInfo)) {
            return mApiDeviceInfo.getData().getCastScreenAwsUrl();
        } else {
            return null;
        }
    }

    public String getCastScreenGoogleUrl() {
        if (isNewApi() && ObjectUtils.isNotNull(mApiDeviceInfo)) {
            return mApiDeviceInfo.getData().getCastScreenGoogleUrl();
        } else {
            return null;
        }
    }

    /**
     * Searches by channel number, not list position, so it still works when the two differ; it
     * returns null when no channel has that number.
     */
    public RSChannel getChannelByNo(int channelNo) {
        for (RSChannel i : channelList) {
            if (i.getModel().getChannelNO() == channelNo) {
                return i;
            }
        }

        return null;
    }

    public RSChannel getChannelByPrimaryKey(long channelPrimaryKey) {
        for (RSChannel i : channelList) {
            if (i.getModel().getPrimaryKey() == channelPrimaryKey) {
                return i;
            }
        }

        return null;
    }

    /**
     * Returns the live list that this class mutates on the main thread, not a copy.
     */
    public List<RSChannel> getChannelList() {
        return channelList;
    }

    /**
     * API logins report the channel parameter max size; legacy logins report ChannelNum from the
     * last login, which is 0 before any login.
     */
    public int getChannelNum() {
        if (mApiChannelInfo != null) {
            return mApiChannelInfo.getData().
                    getChannelParam().getMaxSize();
        }
        return mChannelNum;
    }

    public RSDefine.ConnectionType getConnectionType() {
        return mConnectionType.get();
    }

    public DeviceAbility getDeviceAbility() {
        return mDeviceAbility;
    }

    public DeviceModel getModel() {
        return model;
    }

    /**
     * Refreshes the name and push observables from the new model; pushOn counts as on only when it
     * equals 1.
     */
    public void setModel(DeviceModel model) {
        this.model = model;
        deviceNameObservable.set(model.getDevName());
        pushOnObservable.set(model.getPushOn() == 1);
    }

    public String getMsgDevAllStatusReq() {
        return mMsgDevAllStatusReq.get();
    }

    /**
     * Rebuilds the status array from each non-zero channel's stored info, in list order, matching
     * the layout that MsgRemoteCHStatusReq delivers.
     */
    public JSONArray getMsgRemoteChannelStatusReq(){
        JSONArray channelStatusList = new JSONArray();
        List<RSChannel> channelListNoZero = ChannelListUtils.getChannelListNoZero(channelList);
        for (RSChannel rsChannel : channelListNoZero){
            channelStatusList.put(rsChannel.getChannelInfo());
        }
        return channelStatusList;
    }

    /**
     * A stored encrypted password takes precedence and is decrypted and trimmed. If decryption
     * fails, the plain password field is returned instead.
     */
    public String getPassword() {
        String password = model.getPassword();
        String encryptedPassword = model.getEncryptedPassword();
        if (!TextUtils.isEmpty(encryptedPassword)) {
            try {
                password = CipherProvider.getCipher(DallaTiaApplication.getInstance()).decrypt(model.getEncryptedPassword()).trim();
            } catch (CipherException e) {
                e.printStackTrace();
            }
        }
        return password;
    }

    public int getUDiskBackupTaskId() {
        return uDiskBackupTaskId;
    }

    public DeviceConnection getmConnection() {
        return mConnection;
    }

    public RSDefine.RSDeviceType getmDeviceType() {
        return mDeviceType;
    }

    public JSONObject getmLoginRsp() {
        return mLoginRsp;
    }

    /**
     * API logins are always allowed. On the legacy path, action selects a bit of UserSetRight:
     * action 3 with UserSetRight 8 (binary 1000) gives true. With no login response it returns
     * false.
     */
    public boolean hasPermission(int action) {
        if (isNewApi()) {
            return true;
        }
        if (mLoginRsp == null) {
            return false;
        }
        long permission = mLoginRsp.optLong("UserSetRight");
        return (((permission >> action) & 0x01L) == 1L);
    }

    /**
     * Capability 144 lies in entry 4, bit 16.
     */
    public boolean hasUDiskBackUp() {
        return supportByControlBitArray(144);
    }

    /**
     * The API path treats a page description containing "Multi-User" as admin rights. The legacy
     * path needs ISAdmin equal to 1.
     */
    public boolean isAdmin() {
        if (isNewApi()) {
            if (mDeviceAbility != null) {
                DevicePageResponseBean devicePageResponseBean =
                        ((ApiDevice) mDeviceAbility).getDevicePageResponseBean();
                if (devicePageResponseBean != null &&
                        devicePageResponseBean.toString().contains("Multi-User")) {
                    return true;
                }
            }
        } else {
            if (mLoginRsp == null) {
                return false;
            }
            return mLoginRsp.optInt("ISAdmin", 0) == 1;
        }
        return false;
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    public boolean isGetCastScreenUrlByApi() {
        if (isNewApi() && ObjectUtils.isNotNull(mApiDeviceInfo)) {
            return mApiDeviceInfo.getData().isGetCastScreenUrlByApi();
        } else {
            return false;
        }
    }

    public boolean isHasUsbNewVersion() {
        return isHasUsbNewVersion;
    }

    /**
     * Decided purely from the model address string by NetUtils.
     */
    public boolean isInternalIPV4() {
        return NetUtils.validateInternalIpV4(model.getAddress());
    }

    public boolean isLiteosWirelessDevice() {
        if(isNewApi()) {
            if(ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isLiteOsWireless();
            }else {
                return false;
            }
        }else {
            return supportByControlBitArray(43);
        }
    }

    /**
     * Applies only to relay connections to addresses that contain no dot, start with "RSV" and are
     * not 20 characters long. "RSV1234567" over relay gives true; a dotted IP address or a
     * 20-character id gives false.
     */
    public boolean isNeedRelayLimited() {
        String deviceName = model.getAddress();
        if (deviceName.length() < 3) {
            return false;
        }

        if (deviceName.contains(".")) {
            return false;
        }

        String header = deviceName.substring(0, 3);
        return "RSV".equals(header) && (deviceName.length() != 20) && mConnectionType.get() == RSDefine.ConnectionType.CONNECTION_RELAY;
    }

    /**
     * False before any API login info exists and for media-protocol logins, so every capability
     * check takes its legacy path in those cases.
     */
    public boolean isNewApi() {
        return getApiLoginInfo() != null && !"media".equals(getApiLoginInfo().getProtocol());
    }

    public boolean isShowAIAlgorithm() {
        if (isNewApi()) {
            if (ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isShowAiAlgorithm();
            } else {
                return false;
            }
        } else {
            return supportByControlBitArray(120);
        }
    }

    public boolean isShowActivationPwd() {
        return isShowActivationPassword;
    }

    /**
     * On the legacy path any nonzero FtpPcSendFlag means true.
     */
    public boolean isShowUpLoadToFtp() {
        if (isNewApi()) {
            if (ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isFtpPcSend();
            } else {
                return false;
            }
        } else {
            return mLoginRsp.optInt("FtpPcSendFlag") == 0 ? false : true;
        }
    }

    /**
     * Reads entry 4, bit 13 of ControlBitArray, the same bit supportByControlBitArray(141) tests.
     */
    public boolean isStationDevice() {
        boolean isStationDevice = false;
        if (mLoginRsp != null) {
            JSONArray controlArray = mLoginRsp.optJSONArray("ControlBitArray");
            isStationDevice = ((controlArray.optInt(4) >> 13) & 1) != 0x0;
        }
        return isStationDevice;
    }

    public boolean isSupportAIPerimeterAndTripwire() {
        if(isNewApi()) {
            if(ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isAiPerimeterAndTripwire();
            }else {
                return false;
            }
        }else {
            return supportByControlBitArray(91);
        }
    }

    /**
     * Gated by the product manual-alarm switch. It decides whether processAlarm reads OutputNum
     * and sets manualAlarmObservable at login.
     */
    public boolean isSupportAlarmManual() {
        if (!AppConfig.product.enableManualAlarm()) {
            return false;
        }
        if(isNewApi()) {
            if(ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isAlarmManual();
            }else {
                return false;
            }
        }else {
            return supportByControlBitArray(68);
        }
    }

    public boolean isSupportApi() {
        return isSupportApi;
    }

    public boolean isSupportAwsSmartHome() {
        if (!AppConfig.product.isEnableSmartHome()) return false;
        if(isNewApi()) {
            if(ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isAwsSmartHome();
            }else {
                return false;
            }
        }else {
            return supportByControlBitArray(57);
        }
    }

    /**
     * API devices support casting through an HLS server or an API-provided screen URL. Legacy
     * devices use bit 3 of ControlBit: ControlBit 0x08 gives true.
     */
    public boolean isSupportCast() {
        if (!AppConfig.product.isEnableCast()) return false;
        if(isNewApi() && ObjectUtils.isNotNull(mApiDeviceInfo) &&
                ObjectUtils.isNotNull(mApiDeviceInfo.getData())) {
            return mApiDeviceInfo.getData().isSupportHlsServer() ||
                    mApiDeviceInfo.getData().isGetCastScreenUrlByApi();
        }else {
            if (mLoginRsp == null) {
                return false;
            }
            long controlBit = mLoginRsp.optLong("ControlBit");
            return (controlBit >> 3 & 0x1) == 0x1L;
        }
    }

    /**
     * Password changes need a live connection; legacy logins also need admin rights.
     */
    public boolean isSupportChangeDevPsw() {
        if (isNewApi()) {
            return isConnected.get();
        } else {
            return isConnected.get() && isAdmin();
        }
    }

    /**
     * Legacy logic: non-IPC devices show talk when DualtalkShowTag is 1. IPC devices with
     * capability 102 need TalkMode 0. IPC devices without it need DualtalkShowTag 1, plus either
     * no floodlight channel or TalkMode 3.
     */
    public boolean isSupportDeviceTalk() {
        if(isNewApi()) {
            if(ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isDeviceTalk();
            }else {
                return false;
            }
        }else {
            if (mLoginRsp == null) {
                return false;
            }
            int dualtalkShowTag = mLoginRsp.optInt("DualtalkShowTag");
            if (getmDeviceType() == RSDefine.RSDeviceType.IPC) {
                int talkMode = mLoginRsp.optInt("TalkMode");
                if (!supportByControlBitArray(102)) {
                    return dualtalkShowTag == 0x01 && (!checkChannelSupportFloodLight() || talkMode == 0x03);
                }
                return talkMode == 0x0;
            }
            return dualtalkShowTag == 0x01;
        }
    }

    /**
     * Disarming is offered only for API logins with an ability object, and only when the product
     * setting allows it.
     */
    public boolean isSupportDisarming() {
        if (!AppConfig.product.enableDisarming()) {
            return false;
        }
        if(isNewApi() && ObjectUtils.isNotNull(mDeviceAbility)){
            return mDeviceAbility.isDisarming();
        }
        return false;
    }

    public boolean isSupportDoubleStreamPlayback() {
        return isSupportDoubleStreamRecord;
    }

    public boolean isSupportEmailSchedule() {
        if(isNewApi()) {
            if (ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isEmailSchedule();
            }else {
                return false;
            }
        }else {
            return supportByControlBitArray(142);
        }
    }

    /**
     * The legacy path also requires a live connection, which is why processAlarm marks NVR and
     * MDVR connected before running this check. Only RemoteFtpUpgradeSupport equal to 1 counts,
     * and a missing key gives false.
     */
    public boolean isSupportFTPUpdate() {
        if(isNewApi()) {
            if (ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isFtpUpdate();
            }else {
                return false;
            }
        }else {
            int ftpSupportState = -1;
            if (this.getmLoginRsp() != null && isConnected.get()) {
                try {
                    //1支持 0不支持
                    ftpSupportState = this.getmLoginRsp().getInt("RemoteFtpUpgradeSupport");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return ftpSupportState == 1;
        }
    }

    public boolean isSupportG726() {
        if(isNewApi()) {
            if (ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isG726();
            }else {
                return false;
            }
        }else {
            return supportByControlBitArray(126);
        }
    }

    /**
     * Uses ControlBit bit 3 regardless of login type, the same bit as the legacy cast check.
     */
    public boolean isSupportGoogleHome() {
        if (!AppConfig.product.isEnableSmartHome()) return false;
        if (mLoginRsp == null) {
            return false;
        }
        long controlBit = mLoginRsp.optLong("ControlBit");
        return (controlBit >> 3 & 0x1) == 0x1L;
    }

    public boolean isSupportGoogleSmartHome() {
        if (!AppConfig.product.isEnableSmartHome()) return false;
        if(isNewApi()) {
            if(ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isGoogleSmartHome();
            }else {
                return false;
            }
        }else {
            return supportByControlBitArray(56);
        }
    }

    /**
     * The legacy path needs at least one alarm output or input. If AlarmOutNum is missing, the
     * exception skips the input count and the result is false.
     */
    public boolean isSupportIOAlarm() {
        if(isNewApi()) {
            if(ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isIoAlarm();
            }else {
                return false;
            }
        }else {
            if (this.getmLoginRsp() != null) {
                try {
                    int supportOutIOMum = this.getmLoginRsp().getInt("AlarmOutNum");
                    int supportInIOMum = this.getmLoginRsp().getInt("AlarmInNum");
                    if (supportOutIOMum > 0 || supportInIOMum > 0) {
                        return true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return false;
        }

    }

    public boolean isSupportLicensePlate() {
        if(isNewApi()) {
            if(ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isLicensePlate();
            }else {
                return false;
            }
        }else {
            return false;
        }
    }

    public boolean isSupportPIR() {
        if(isNewApi()) {
            if(ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isPir();
            }else {
                return false;
            }
        }else {
            return supportByPageControl2(12);
        }
    }

    public boolean isSupportPersonDetection() {
        if(isNewApi()) {
            if(ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isPersonDetection();
            }else {
                return false;
            }
        }else {
            return supportByControlBitArray(139);
        }
    }

    public boolean isSupportShortLiveAccessToken() {
        if (isNewApi()) {
            if (ObjectUtils.isNotNull(mApiDeviceInfo) &&
                    ObjectUtils.isNotNull(mApiDeviceInfo.getData())) {
                return mApiDeviceInfo.getData().isSupportShortLiveAccToken();
            } else {
                return false;
            }
        }
        return false;
    }

    public boolean isSupportSmartHome() {
        return isSupportAwsSmartHome() || isSupportGoogleSmartHome();
    }

    public boolean isSupportSubStreamPlayback() {
        if (isNewApi() && ObjectUtils.isNotNull(mDeviceAbility)) {
            return mDeviceAbility.supportSubStreamPlayback();
        } else {
            return false;
        }
    }

    public boolean isSupportUsbUpGrade() {
        return supportByControlBitArray(174);
    }

    public boolean isSupportVoiceControl() {
        if (!AppConfig.product.isSupportVoiceControl()) return false;
        if(isNewApi()) {
            if(ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isVoiceControl();
            }else {
                return false;
            }
        }else {
            return supportByControlBitArray(146);
        }

    }

    /**
     * Legacy IPC devices never have a zero channel; other legacy types need ZeroChFlag equal to 1.
     */
    public boolean isSupportZeroChannel() {
        if(isNewApi()) {
            if(ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isZeroChannel();
            }else {
                return false;
            }
        }else {
            int zeroChFlag = -1;
            if (mLoginRsp == null) {
                return false;
            }
            if (RSDefine.RSDeviceType.IPC.equals(mDeviceType)) {
                return false;
            } else {
                zeroChFlag = mLoginRsp.optInt("ZeroChFlag");
            }
            return zeroChFlag == 1;
        }
    }

    public boolean isSynActivationPwd() {
        return isSynActivationPwd;
    }

    /**
     * Capability 179 is entry 5, bit 19, and 183 is entry 5, bit 23; either one selects the new
     * cast URLs.
     */
    public boolean isUseCastNewUrl() {
        return supportByControlBitArray(179) || supportByControlBitArray(183);
    }

    public boolean isUseGoogleCastNewUrl() {
        return supportByControlBitArray(179);
    }

    /**
     * The legacy path reads bit 3 of ControlBit2, so ControlBit2 0x08 gives true.
     */
    public boolean isWirelessDevice() {
        if(isNewApi()) {
            if(ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isWireless();
            }else {
                return false;
            }
        }else {
            if (mLoginRsp == null) {
                return false;
            }
            long controlBit2 = mLoginRsp.optLong("ControlBit2");
            return (controlBit2 >> 3 & 0x1) != 0x00;
        }
    }

    /**
     * Starts a connection only in the main process. While a connection object exists it returns
     * success without reconnecting. Results arrive later through connction_callback_process.
     */
    public RSDefine.RSErrorCode login() {
        LogUtils.infoFormat(TAG, "[%s] called login", getModel().getAddress());
        if (!com.blankj.utilcode.util.ProcessUtils.isMainProcess()) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        if (mConnection != null) {
            return RSDefine.RSErrorCode.rs_success;
        }
        setConnectionType(RSDefine.ConnectionType.CONNECTION_NORMAL);

        mConnection = new DeviceConnection();
        // "connecting" is set before startLogin, so status callbacks from the new login replace it
        // rather than being overwritten by it.
        updateConnectState("connecting");
        try {
            LogUtils.infoFormat(TAG, "===>> [%s] startLogin", getModel().getAddress());
            return mConnection.startLogin(this);
        } catch (JSONException e) {
            e.printStackTrace();
            return RSDefine.RSErrorCode.rs_parse_json_error;
        }
    }

    /**
     * Stops and releases the connection, marks the device and its channels offline, and sends
     * event 0. The close state and the normal connection type are applied even when no connection
     * exists.
     */
    public RSDefine.RSErrorCode logout() {
        LogUtils.infoFormat(TAG, "[%s] called logout", getModel().getAddress());
        if (mConnection != null) {
            LogUtils.infoFormat(TAG, "===>> [%s] logout devName: %s", getModel().getAddress(), deviceNameObservable.get());
            mConnection.startLogout();
            // Clearing the reference makes processAlarm and processConnectionStatus ignore
            // callbacks still queued, and allows the next login to create a new connection.
            mConnection = null;
            setConnected(false);
            observeConnected.setValue(false);
            sendDeviceEvent(0, null);
        }
        updateConnectState("close");
        setConnectionType(RSDefine.ConnectionType.CONNECTION_NORMAL);
        return RSDefine.RSErrorCode.rs_success;
    }

    public void setAddCardDev(boolean status) {
        addCardDev = status;
    }

    /**
     * Replaces the list reference used by every channel lookup and update in this class.
     */
    public void setChannelList(List<RSChannel> channelList) {
        this.channelList = channelList;
    }

    /**
     * The device-wide talk flag is copied to each channel so channel views can read it directly.
     */
    public void setDevTalkStatus(boolean isTalking) {
        isDeviceTalkingState.set(isTalking);
        for (RSChannel rsChannel : channelList) {
            rsChannel.isDevTalking.set(isTalking);
        }
    }

    public void setHasUsbNewVersion(boolean hasUsbNewVersion) {
        isHasUsbNewVersion = hasUsbNewVersion;
    }

    public void setSupportApi(boolean supportApi) {
        isSupportApi = supportApi;
    }

    public boolean supportByControlBitArray(int action) {
        if (mLoginRsp == null) return false;
        // every array entry holds 32 capability bits
        JSONArray controlBitArray = mLoginRsp.optJSONArray("ControlBitArray");
        // For action 144 this reads entry 144 / 32 = 4 and tests bit 144 % 32 = 16.
        return ((controlBitArray.optInt(action / 32) >> (action % 32)) & 0x1) == 0x1;
    }

}

/*
 * Wraps one camera channel of a device for data binding. It holds the channel's persisted model,
 * its owning RSDevice, and the channel state, either as a raw JSON status object or as typed API
 * info plus a ChannelAbility. It mirrors that state into observable flags and strings that the UI
 * binds to. Most capability queries first branch on mDevice.isNewApi(): the new path reads
 * ChannelAbility or ApiChannelInfo, while the old path decodes bit flags from the channel JSON,
 * the device login response and the device's all-status message. setDevice should run before
 * setChannelInfo, updateChannelName and many queries, because they dereference mDevice without a
 * null check.
 */
package com.dallatia.camviewplus.model.data;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.StringUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.camviewplus.utils.ObjectUtils;
import com.dallatia.network.dallatia.api.ApiChannelInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RSChannel extends BaseObservable {

    /**
     * Persisted channel record. It supplies the channel number used by the per-channel bit
     * lookups, and the name that setModel copies into channelNameObservable.
     */
    private ChannelModel model;
    /**
     * Owning device, which provides the login response, device type, connection flag and
     * all-status message. It is swapped only through setDevice, so the property callbacks stay
     * registered on one device at a time.
     */
    private RSDevice mDevice;
    /**
     * Typed status from the newer API. getChannelStatus reads it, and updateApiChannelInfo keeps
     * it current, but only by patching an instance that already exists.
     */
    private ApiChannelInfo.ChannelInfo mChannelApiInfo;
    /**
     * Capability set used on the new-API path; while it is null, most new-API queries return
     * false.
     */
    private ChannelAbility mChannelAbility;
    /**
     * Raw channel status JSON for the older protocol, with keys such as CurChnState, Abilities,
     * AbilitiesEx, VLossState and u8WirelessIpcType. updateChannelInfo and updateVideoLossStatus
     * write into this object in place.
     */
    private JSONObject mChannelInfo;
    private int outPutNum;

    /**
     * Derived online flag, recomputed by setChannelInfo, updateChannelInfo, updateVideoLossStatus,
     * setChannelApiInfo and updateApiChannelInfo. Many capability queries test it first, so an
     * offline channel reports none of those features.
     */
    public final ObservableBoolean isOnline = new ObservableBoolean(false);
    public final ObservableBoolean isPreviewPlaying = new ObservableBoolean(false);
    public final ObservableBoolean isPlaybackPlaying = new ObservableBoolean(false);
    public final ObservableBoolean isPreviewRecording = new ObservableBoolean(false);
    public final ObservableBoolean isPlaybackRecording = new ObservableBoolean(false);
    /**
     * Seeded from the model by setModel and changed by updateChannelName; updateDevChName reads it
     * to build the combined label.
     */
    public final ObservableField<String> channelNameObservable = new ObservableField<>("");
    /**
     * Combined "device - channel" label plus a connection tag, rebuilt only by updateDevChName.
     */
    public final ObservableField<String> devchnNameObservable = new ObservableField<>("");
    public final ObservableBoolean isFloodLightOn = new ObservableBoolean(false);
    public final ObservableBoolean isFloodAlertOn = new ObservableBoolean(false);
    /**
     * True only while the channel is online and reports the sleep state: 6 on the old protocol,
     * "Sleep" on the new API.
     */
    public final ObservableBoolean isSleep = new ObservableBoolean(false);
    public final ObservableBoolean isNotConfigured = new ObservableBoolean(false);
    /**
     * Starts at MobileStream; nothing in this class writes it afterwards.
     */
    public final ObservableField<RSDefine.StreamType> streamTypeObservable = new ObservableField<>(RSDefine.StreamType.MobileStream);
    public final ObservableBoolean isDevTalking = new ObservableBoolean(false);
    /**
     * Set from u8WirelessIpcType == 0. Because optInt defaults to 0, a missing key also marks the
     * channel as unpaired.
     */
    public final ObservableBoolean isStationDeviceChannelUnPair = new ObservableBoolean(false);
    public final ObservableBoolean isRedBlueOn = new ObservableBoolean(false);
    public final ObservableField<String> pairStateObservable = new ObservableField<>("");
    /**
     * Many queries below return false for a zero channel, for example PIR, fisheye, PTZ and most
     * AI checks.
     */
    public final ObservableBoolean isZeroChannel= new ObservableBoolean(false);
    public final ObservableBoolean isShowZeroChannel= new ObservableBoolean(false);
    public final ObservableBoolean isFTPUpgradeChannel= new ObservableBoolean(false);
    public final ObservableBoolean isUSBUpgradeChannel= new ObservableBoolean(false);
    /**
     * Progress text written by updateFTPUpgradeStatus and updateUdiskUpgradeStatus.
     */
    public final ObservableField<String> upgradeStatusObservable = new ObservableField<>("");
    /**
     * isAlarmOut and isShowAlarmOut are written only by updateAlarmOutState.
     */
    public final ObservableBoolean isAlarmOut= new ObservableBoolean(false);
    public final ObservableBoolean isShowAlarmOut= new ObservableBoolean(false);

    /**
     * setModel needs a non-null model because it reads the channel name; the device has to be
     * attached separately with setDevice.
     */
    public RSChannel(ChannelModel model) {
        setModel(model);
    }

    // states 2, 6 and 3 count as online while the device is connected
    private boolean isChannelOnline() {
        // optInt is used, so a missing CurChnState reads as 0 and counts as offline. Both
        // mChannelInfo and mDevice must be non-null when this runs.
        return (mChannelInfo.optInt("CurChnState") == 2
                || mChannelInfo.optInt("CurChnState") == 6
                || mChannelInfo.optInt("CurChnState") == 3)
                && getmDevice().isConnected.get();
    }

    /**
     * Decides whether the channel can subscribe to PIR events. New-API devices defer to
     * ChannelAbility. Older NVR and MDVR devices need a non-empty all-status message, the PIR
     * ability bit set in Abilities, and bit 6 of AbilitiesEx clear. On the old path, IPCs and
     * other types return false.
     */
    public boolean isPirSubscribe() {
        if (isZeroChannel.get()) {
            return false;
        }
        if (null==mDevice || null ==model ){
            return false;
        }
        if (mDevice.isNewApi()) {
            if (ObjectUtils.isNotNull(mChannelAbility)){
                return mChannelAbility.isPirSubscribe();
            }
            return false;
        }
        if (mDevice.getmDeviceType() == RSDefine.RSDeviceType.NVR) {
            if (!TextUtils.isEmpty(mDevice.getMsgDevAllStatusReq()) && mChannelInfo != null) {
                long abilities = getChannelInfo().optLong("Abilities");
                int abilitiesEx = mChannelInfo.optInt("AbilitiesEx");
                // Example: with the PIR bit set in Abilities, AbilitiesEx 0 gives true, while
                // AbilitiesEx 64 (bit 6 set) gives false.
                return ((abilities >> RSDefine.ChannelAbility.ABILITY_TYPE_PIR.ordinal()) & 1L) == 1L && ((abilitiesEx >> 6) & 1) == 0;
            }
        } else if (mDevice.getmDeviceType() == RSDefine.RSDeviceType.MDVR) {
            if (!TextUtils.isEmpty(mDevice.getMsgDevAllStatusReq())) {
                long abilities = getChannelInfo().optLong("Abilities");
                int abilitiesEx = mChannelInfo.optInt("AbilitiesEx");
                return ((abilities >> RSDefine.ChannelAbility.ABILITY_TYPE_PIR.ordinal()) & 1L) == 1L && ((abilitiesEx >> 6) & 1) == 0;
            }
        }
        return false;
    }

    /**
     * Maps the channel onto the numeric codes of the older CurChnState field, so callers can
     * compare both protocols the same way. The mapping is Online 2, Offline 0, Sleep 6 and
     * NotPaired 1; NotConfigured, an unknown status or missing info all give -1. mDevice must be
     * set.
     */
    public int getChannelStatus() {
        if (mDevice.isNewApi()){
            if (ObjectUtils.isNotNull(mChannelApiInfo)){
                if ("Online".equals(mChannelApiInfo.getConnectStatus())){
                    return 2;
                }else if ("Offline".equals(mChannelApiInfo.getConnectStatus())){
                    return 0;
                }else if ("Sleep".equals(mChannelApiInfo.getConnectStatus())){
                    return 6;
                }else if ("NotConfigured".equals(mChannelApiInfo.getConnectStatus())){
                    return -1;
                }else if ("NotPaired".equals(mChannelApiInfo.getConnectStatus())){
                    return 1;
                }
            }
            return -1;
        }
        if (mChannelInfo==null){
            return -1;
        }
        // Also returns -1 when the JSON has no CurChnState key.
        return mChannelInfo.optInt("CurChnState",-1);
    }

    public ChannelModel getModel() {
        return model;
    }

    /**
     * True only for state 3; the other online states, 2 and 6, return false here.
     */
    public boolean getChannelConnectStatus() {
        if (mChannelInfo == null) {
            return false;
        }
        return mChannelInfo.optInt("CurChnState") == 3;
    }

    /**
     * Merges a stream-channel status update into the existing channel JSON, storing Status under
     * the key CurChnState. It then recomputes isOnline, isSleep and the unpaired flag. It does
     * nothing until setChannelInfo has stored a JSON object.
     */
    public void updateChannelInfo(JSONObject streamChannel) throws JSONException {
        if (mChannelInfo != null) {
            // getInt throws JSONException when Status or ProtocolType is missing. If only
            // ProtocolType is missing, CurChnState has already been overwritten when the exception
            // propagates.
            mChannelInfo.put("CurChnState", streamChannel.getInt("Status"));
            mChannelInfo.put("ProtocolType", streamChannel.getInt("ProtocolType"));
            mChannelInfo.put("Abilities", streamChannel.optLong("Abilities"));
            mChannelInfo.put("AbilitiesEx", streamChannel.optInt("AbilitiesEx"));
            mChannelInfo.put("u8WirelessIpcType", streamChannel.optInt("u8WirelessIpcType"));

            // isChannelOnline reads the state that was just written, so this check must come after
            // the puts.
            if (isChannelOnline()) {
                isOnline.set(true);
                // Example: Status 6 with a connected device gives isOnline true and isSleep true;
                // Status 2 gives isOnline true and isSleep false.
                if (mChannelInfo.getInt("CurChnState") == 6) {
                    isSleep.set(true);
                } else {
                    isSleep.set(false);
                }
            } else {
                isOnline.set(false);
                isSleep.set(false);
            }

            isStationDeviceChannelUnPair.set(0==mChannelInfo.optInt("u8WirelessIpcType"));

        }
    }

    public JSONObject getChannelInfo() {
        return mChannelInfo;
    }

    /**
     * Always stores the channel JSON, but refreshes the observables only when it is non-null and
     * the owning device is still present in DeviceRepostiory. mDevice must already be set, because
     * it is dereferenced before channelInfo is checked for null.
     */
    public void setChannelInfo(JSONObject channelInfo) throws JSONException {
        this.mChannelInfo = channelInfo;
        boolean isExist = DeviceRepostiory.INSTANCE.checkExist(mDevice.getModel());
        if (channelInfo!=null && isExist){
            // Analog MDVR channels (channel number below the analog count) also need VLossState 0,
            // so a connected analog input without video shows as offline. isSleep is left
            // untouched on this branch.
            if (mDevice.getmDeviceType() == RSDefine.RSDeviceType.MDVR && model.getChannelNO() < mDevice.getAnalogChannelNum()) {
                if (isChannelOnline()) {
                    isOnline.set(mChannelInfo.optInt("VLossState") == 0);
                } else {
                    isOnline.set(false);
                }
            } else {
                if (isChannelOnline()) {
                    isOnline.set(true);
                    if (mChannelInfo.getInt("CurChnState") == 6) {
                        isSleep.set(true);
                    } else {
                        isSleep.set(false);
                    }
                } else {
                    isOnline.set(false);
                    isSleep.set(false);
                }
            }
            // A non-empty chnName_EX replaces the stored name through updateChannelName, which
            // also rewrites the database row.
            String dynamicChannelName = mChannelInfo.optString("chnName_EX");
            if (!TextUtils.isEmpty(dynamicChannelName)){
                updateChannelName(dynamicChannelName);
            }
            isStationDeviceChannelUnPair.set(0==mChannelInfo.optInt("u8WirelessIpcType"));
        }
    }

    public RSDevice getmDevice() {
        return mDevice;
    }

    /**
     * Moves the property callback from the previous device to the new one, so name and connection
     * changes are observed on one device only. Passing the current device does nothing; passing
     * null detaches the old device and leaves mDevice null.
     */
    public void setDevice(RSDevice device) {
        if (mDevice == device) {
            return;
        }
        if (mDevice != null) {
            mDevice.deviceNameObservable.removeOnPropertyChangedCallback(mDeviceStatusChangeCallback);
            mDevice.mConnectionType.removeOnPropertyChangedCallback(mDeviceStatusChangeCallback);
        }

        this.mDevice = device;

        if (device == null) {
            return;
        }

        // Builds the label from the new device's current values before listening, because the
        // callback fires only on later changes.
        updateDevChName();

        device.deviceNameObservable.addOnPropertyChangedCallback(mDeviceStatusChangeCallback);
        device.mConnectionType.addOnPropertyChangedCallback(mDeviceStatusChangeCallback);
    }

    /**
     * Shared callback registered on the device's name and connection-type observables; any change
     * to either rebuilds devchnNameObservable.
     */
    private Observable.OnPropertyChangedCallback mDeviceStatusChangeCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Guards against a notification arriving after setDevice(null).
            if (RSChannel.this.mDevice == null) {
                return;
            }

            // Ignores notifications from any other observable this callback may be attached to.
            if (sender == mDevice.deviceNameObservable
                    || sender == mDevice.mConnectionType) {
                updateDevChName();
            }
        }
    };

    /**
     * Appends [P2P] for peer-to-peer connections, or [RLY] for relay connections but only when the
     * product enables relay mode; other connection types add no tag. Example: device "Home" and
     * channel "Cam1" over P2P give "Home - Cam1[P2P]".
     */
    private void updateDevChName() {
        String cntType = "";
        if (mDevice.mConnectionType.get() == RSDefine.ConnectionType.CONNECTION_P2P) {
            cntType = "[P2P]";
        } else if (mDevice.mConnectionType.get() == RSDefine.ConnectionType.CONNECTION_RELAY && AppConfig.product.isEnableRelayMode()) {
            cntType = "[RLY]";
        }
        String text = mDevice.deviceNameObservable.get() + " - " + channelNameObservable.get() + cntType;
        devchnNameObservable.set(text);
    }

    /**
     * Refreshes channelNameObservable but not devchnNameObservable; setSelected or a device change
     * rebuilds that label.
     */
    public void setModel(ChannelModel model) {
        this.model = model;
        channelNameObservable.set(model.getChannelName());
    }

    public int getOutPutNum() {
        return outPutNum;
    }

    public void setOutPutNum(int outPutNum) {
        this.outPutNum = outPutNum;
    }

    public ChannelAbility getChannelAbility() {
        return mChannelAbility;
    }

    /**
     * Attaching the ability does not refresh any observable flag; only later queries see it.
     */
    public void setChannelAbility(ChannelAbility mChannelAbility) {
        this.mChannelAbility = mChannelAbility;
    }

    /**
     * Permission checks need a connected device. Once connected, the new API always grants them;
     * the old path reads per-user bitmasks from the login response.
     */
    public boolean isHavePreviewPermission() {
        if (!mDevice.isConnected.get()) {
            return false;
        }
        return checkChannelPermission("UserPreview","PreviewChannel","PreviewChannel_EX");
    }

    public boolean isHavePTZPermission() {
        if (!mDevice.isConnected.get()) {
            return false;
        }
        return checkChannelPermission("UserPtzControl","PtzControlChannel","PtzControlChannel_Ex");
    }

    public boolean isHaveBackupPermission() {
        if (!mDevice.isConnected.get()) {
            return false;
        }
        return checkChannelPermission("UserBackup","BackupChannel","BackupChannel_EX");
    }

    public boolean isHaveRemotePlaybackPermission() {
        if (!mDevice.isConnected.get()) {
            return false;
        }
        return checkChannelPermission("UserPlayBack","PlayBackChannel","PlayBackChannel_EX");
    }

    // channels 0-31 are bits of a single value, higher channels are bits of the array entries
    private boolean checkChannelPermission(String field,String channelField,String channelExField) {
        if (mDevice.isNewApi()){
            return true;
        }
        JSONObject mLoginRsp = mDevice.getmLoginRsp();
        if (mLoginRsp == null) {
            return false;
        }
        // A zero in the general permission field denies the whole category before any channel bit
        // is read.
        if (mLoginRsp.optLong(field) == 0) {
            return false;
        }
        long iPreview = mLoginRsp.optLong(channelField);
        JSONArray iPreview_Ex = mLoginRsp.optJSONArray(channelExField);

        // Example: channel 5 tests bit 5 of the single value. Channel 40 gives index 0 and tests
        // bit 8 of the first array entry. Channel 70 gives index 1 and bit 6.
        if (model.getChannelNO() < 32) {
            return ((iPreview >> model.getChannelNO()) & 1) == 1;
        }else {
            if (iPreview_Ex == null) {
                return false;
            }
            int index = (model.getChannelNO() - 32) / 32;
            int index_ = (model.getChannelNO() - 32) % 32;
            try {
                // Entries are parsed through their string form, so both numeric and string values
                // work. An index past the end of the array makes get throw JSONException, which
                // yields false.
                return ((Long.parseLong(iPreview_Ex.get(index).toString()) >> index_) & 1) == 1;
            } catch (JSONException e) {
                return false;
            }
        }
    }

    /**
     * Half-duplex talk support. On the old path it needs an online, non-zero channel, a login
     * response and a non-zero TalkMode, then branches by device type. IPCs read bit 6 of
     * ControlBitArray[3], NVRs read the half-duplex ability bit, and MDVRs treat analog and IP
     * channels differently.
     */
    private boolean isSupportHalfDuplexTalk() {
        if (mDevice.isNewApi()){
            if (ObjectUtils.isNotNull(mChannelAbility)){
                return mChannelAbility.isHalfDuplex();
            }
        }else {
            RSDefine.RSDeviceType mDeviceType = mDevice.getmDeviceType();
            JSONObject mLoginRsp = mDevice.getmLoginRsp();
            if (isOnline.get() && mLoginRsp != null && !isZeroChannel.get()) {
                int talkMode = mLoginRsp.optInt("TalkMode");
                if (talkMode == 0) {
                    return false;
                }
                if (mDeviceType == RSDefine.RSDeviceType.IPC) { // IPC
                    JSONArray controlBitArray = mLoginRsp.optJSONArray("ControlBitArray");
                    if (controlBitArray == null) {
                        return false;
                    }
                    int temp = mLoginRsp.optInt("DualtalkShowTag");
                    // When bit 6 is clear, half duplex is offered if flood light is supported, or
                    // if DualtalkShowTag is 1 with TalkMode 3. When bit 6 is set, TalkMode 1 or 2
                    // qualifies.
                    int controlBitArrayBit6 = (controlBitArray.optInt(3) >> 6) & 1;
                    if (controlBitArrayBit6 == 0) {
                        return isSupportFloodLight() || (temp == 1 && talkMode == 3);
                    }

                    return (talkMode == 1 || talkMode == 2);

                } else {
                    if (mChannelInfo == null) {
                        return false;
                    }
                    int audioNum = mLoginRsp.optInt("AudioNum");
                    int analogChNum = mLoginRsp.optInt("AnalogChNum");
                    boolean isHalfDuplex = ((mChannelInfo.optLong("Abilities") >> RSDefine.ChannelAbility.ABILITY_TYPE_TALK_HALF.getValue()) & 1) == 1;
                    if (mDeviceType == RSDefine.RSDeviceType.NVR) { // NVR
                        return isHalfDuplex;
                    }
                    // MDVR
                    if (mDeviceType == RSDefine.RSDeviceType.MDVR) {
                        // IP channels of an MDVR use the ability bit. Analog channels qualify only
                        // below AudioNum with TalkMode 4. Example: with AnalogChNum 8, AudioNum 4
                        // and TalkMode 4, channel 2 is true, channel 6 falls through to false, and
                        // channel 9 depends on its ability bit.
                        if (model.getChannelNO() >= analogChNum) {
                            return isHalfDuplex;
                        } else if ((model.getChannelNO() < audioNum) && talkMode == 4) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Full-duplex talk. On the old path IPCs never qualify, NVR and MDVR channels need bit 23 of
     * AbilitiesEx, and any other device type returns false.
     */
    public boolean isSupportFullDuplexTalk() {
        if (mDevice.isNewApi()){
            if (ObjectUtils.isNotNull(mChannelAbility)){
                return mChannelAbility.isFullDuplex();
            }
        }else {
            if (isOnline.get()
                    && !isZeroChannel.get()
                    && mChannelInfo != null) {
                RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
                if (deviceType == RSDefine.RSDeviceType.IPC) {
                    return false;
                }

                int abilitiesEx = mChannelInfo.optInt("AbilitiesEx");
                if (deviceType == RSDefine.RSDeviceType.NVR || deviceType == RSDefine.RSDeviceType.MDVR) {
                    return ((abilitiesEx >> 23) & 1) == 1;
                }
            }
        }
        return false;
    }

    /**
     * Talk over an analog audio input, limited to DVR and MDVR devices. The new path also rejects
     * channels whose API channel name contains "IP_". The old path needs TalkMode 4 and a channel
     * number below both AnalogChNum and AudioNum. Example: AnalogChNum 4 and AudioNum 2 allow only
     * channels 0 and 1.
     */
    public boolean isAnalogueAudioTalk() {
        if (mDevice.isNewApi()){
            if (ObjectUtils.isNotNull(mChannelAbility)){
                RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
                if (deviceType == RSDefine.RSDeviceType.DVR || deviceType == RSDefine.RSDeviceType.MDVR) {
                    return mChannelAbility.isAnalogueAudioTalk()&& !mChannelAbility.getApiChannel().contains("IP_");
                }
            }
        }else {
            if (isOnline.get() && !isZeroChannel.get() && mChannelInfo != null) {
                RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
                if (deviceType == RSDefine.RSDeviceType.DVR || deviceType == RSDefine.RSDeviceType.MDVR) {
                    if (getmDevice().getmLoginRsp() == null) {
                        return false;
                    }
                    int talkMode = getmDevice().getmLoginRsp().optInt("TalkMode");
                    int analogChNum = getmDevice().getmLoginRsp().optInt("AnalogChNum");
                    int audioNum = getmDevice().getmLoginRsp().optInt("AudioNum");
                    int chnNo = model.getChannelNO();
                    return talkMode == 4 && chnNo < analogChNum && chnNo < audioNum;
                }
            }
        }
        return false;
    }

    /**
     * Fisheye support, gated by the product setting, online state and a non-zero channel. On the
     * old path, IPCs need a non-zero isFishEye in the login FishEye object. NVRs need fishEyeflag
     * 1 plus the channel's fisheye ability bit, MDVRs need an IP channel with that ability bit,
     * and other types are rejected.
     */
    public boolean isFishEye() {
        if (!AppConfig.product.enableFishEye()) {
            return false;
        }
        if (!isOnline.get()) {
            return false;
        }
        if (isZeroChannel.get()) {
            return false;
        }
        if (mDevice.isNewApi()){
            if (ObjectUtils.isNotNull(mChannelAbility)){
                return mChannelAbility.isFisheye();
            }
            return false;
        }
        RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
        JSONObject mLoginRsp = mDevice.getmLoginRsp();
        if (mLoginRsp == null) {
            return false;
        }
        JSONObject jsFishEye = mLoginRsp.optJSONObject("FishEye");
        if (jsFishEye == null) {
            return false;
        }
        int jsFishEye_isFishEye = jsFishEye.optInt("isFishEye");
        int jsFishEye_fishEyeFlag = jsFishEye.optInt("fishEyeflag");

        if (deviceType == RSDefine.RSDeviceType.IPC) {
            if (jsFishEye_isFishEye == 0) {
                return false;
            }
        } else if (deviceType == RSDefine.RSDeviceType.NVR) {
            if (mChannelInfo == null) {
                return false;
            }
            long abilities_r = getChannelInfo().optLong("Abilities");
            if (jsFishEye_fishEyeFlag != 1 || ((abilities_r >> RSDefine.ChannelAbility.ABILITY_TYPE_FISH_EYE.getValue()) & 1) != 1) {
                return false;
            }
        } else if (deviceType == RSDefine.RSDeviceType.MDVR) {
            if (mChannelInfo == null) {
                return false;
            }
            long abilities_r = getChannelInfo().optLong("Abilities");
            int channelNum = mLoginRsp.optInt("ChannelNum");
            int analogChNum = mLoginRsp.optInt("AnalogChNum");
            if (model.getChannelNO() < analogChNum
                    || ((abilities_r >> RSDefine.ChannelAbility.ABILITY_TYPE_FISH_EYE.getValue()) & 1) != 1) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Wire-free camera check. The new path uses the ability flag; the old path needs an online
     * channel with the wire-free ability bit set in Abilities.
     */
    public boolean isChannelWireless() {
        if (mDevice.isNewApi()){
            if (ObjectUtils.isNotNull(mChannelAbility)){
                return mChannelAbility.isWireless();
            }
            return false;
        }
       return isOnline.get() && mChannelInfo != null &&
                ((getChannelInfo().optLong("Abilities") >> RSDefine.ChannelAbility.ABILITY_TYPE_SUPPROT_WIREFREE.getValue()) & 1) == 1;
    }

    /**
     * Custom live-stream settings, which first require the product to allow resolution settings.
     * On the old path the channel must be non-zero on a non-wireless device, and DVRs are
     * excluded. NVR and MDVR channels that report one specific DevTypeH/DevTypeL pair are also
     * excluded. Every remaining case, IPCs included, is decided by bit 0 of UserSetRight in the
     * login response.
     */
    public boolean isSupportCustomStream() {
        if (!AppConfig.product.isSupportLiveResolutionSetting()) {
            return false;
        }
        if (mDevice.isNewApi()){
            if (ObjectUtils.isNotNull(mChannelAbility)){
                return mChannelAbility.isCustomStream();
            }
            return false;
        }
        if (isZeroChannel.get()) {
            return false;
        }
        if (mDevice.isWirelessDevice()) {
            return false;
        }
        if (mDevice.getmDeviceType() == RSDefine.RSDeviceType.NVR || mDevice.getmDeviceType() == RSDefine.RSDeviceType.MDVR) {
            if (mChannelInfo == null) {
                return false;
            }

            int devTypeH = mChannelInfo.optInt("DevTypeH");
            int devTypeL = mChannelInfo.optInt("DevTypeL");
            if (devTypeH == 1381171973 && devTypeL == 34734341) {
                return false;
            }
        } else if (mDevice.getmDeviceType() == RSDefine.RSDeviceType.DVR) {
            return false;
        }
        if (mDevice.getmLoginRsp() == null) {
            return false;
        }
        return (mDevice.getmLoginRsp().optLong("UserSetRight") & 1) == 1;
    }

    /**
     * AI face and object search. On the old path, IPCs ask the device as a whole, while NVRs and
     * MDVRs check the channel. An MDVR whose ChannelNum equals its analog count is rejected
     * outright.
     */
    public boolean isSupportFaceObjectsSearch(){
        if (!AppConfig.product.isSupportIntelligence()) {
            return false;
        }

        if (null==mDevice){
            return false;
        }
        if (mDevice.isNewApi()){
            if (ObjectUtils.isNotNull(mChannelAbility)){
                return mChannelAbility.isAiPdSearch();
            }
        }else {
            RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
            if (RSDefine.RSDeviceType.IPC == deviceType) {
                return mDevice.checkIsSupportFaceObjectsSearch();
            } else if (RSDefine.RSDeviceType.NVR == deviceType) {
                return checkIsChannelSupportFaceObjectsSearch();
            } else if (RSDefine.RSDeviceType.MDVR == deviceType) {
                if (mDevice.getmLoginRsp() == null) {
                    return false;
                } else if (mDevice.getmLoginRsp().optInt("ChannelNum") == mDevice.getAnalogChannelNum()) {
                    return false;
                } else {
                    return checkIsChannelSupportFaceObjectsSearch();
                }
            }
        }


        return false;
    }

    /**
     * Requires device-level support, then parses the device's all-status message on every call.
     * Bit 0 of the PageIntelligentChnExt entry at this channel number must be set, and bit 18 of
     * AbilitiesEx then decides. A missing entry reads as 0 through optInt and yields false; a
     * malformed message is logged and yields false.
     */
    private boolean checkIsChannelSupportFaceObjectsSearch() {
        if (null==mDevice ||  null==model || !mDevice.checkIsSupportFaceObjectsSearch() ) {
            return false;
        }

        if (!TextUtils.isEmpty(mDevice.getMsgDevAllStatusReq())) {
            try {
                JSONObject msg = new JSONObject(mDevice.getMsgDevAllStatusReq());
                JSONArray pageIntelligentChnExt = msg.optJSONArray("PageIntelligentChnExt");
                if (pageIntelligentChnExt != null) {
                    int IPC2 = (pageIntelligentChnExt.optInt(model.getChannelNO()) >>0) & 1;
                    if (IPC2 != 0){
                        if (null==mChannelInfo){
                            return false;
                        }
                        int abilitiesEx = mChannelInfo.optInt("AbilitiesEx");
                        int FaceSearch = (abilitiesEx >>18) & 1;
                        return FaceSearch != 0;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * AI face-parameter support. The new path uses ChannelAbility; on the old path IPCs ask the
     * device, and NVRs and MDVRs use the per-channel check.
     */
    public boolean isSupportFaceParameter() {
        if (!AppConfig.product.isSupportIntelligence()) {
            return false;
        }
        if (isZeroChannel.get()) {
            return false;
        }

        if (null == mDevice) {
            return false;
        }
        if (mDevice.isNewApi()){
            if (ObjectUtils.isNotNull(mChannelAbility)){
                return mChannelAbility.isAiFaceParameter();
            }
        }else {
            RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
            if (RSDefine.RSDeviceType.IPC == deviceType) {
                return mDevice.checkIsSupportFaceParameter();
            } else if (RSDefine.RSDeviceType.NVR == deviceType) {
                return checkIsChannelSupportFaceParameter();
            } else if (RSDefine.RSDeviceType.MDVR == deviceType) {
                return checkIsChannelSupportFaceParameter();
            }
        }

        return false;
    }

    /**
     * Same two-step test as the face-search check, but with bit 0 of PageIntelligentChnExt
     * followed by bit 15 of AbilitiesEx. Example: entry 1 with AbilitiesEx 32768 gives true; entry
     * 0 gives false whatever AbilitiesEx holds.
     */
    private boolean checkIsChannelSupportFaceParameter() {
        if (null == mDevice || null == model || !mDevice.checkIsSupportFaceParameter()) {
            return false;
        }

        if (!TextUtils.isEmpty(mDevice.getMsgDevAllStatusReq())) {
            try {
                JSONObject msg = new JSONObject(mDevice.getMsgDevAllStatusReq());
                JSONArray pageIntelligentChnExt = msg.optJSONArray("PageIntelligentChnExt");
                if (pageIntelligentChnExt != null) {
                    int IPC2 = (pageIntelligentChnExt.optInt(model.getChannelNO()) >> 0) & 1;
                    if (IPC2 != 0) {
                        if (null == mChannelInfo) {
                            return false;
                        }
                        int abilitiesEx = mChannelInfo.optInt("AbilitiesEx");
                        int FaceParam = (abilitiesEx >> 15) & 1;
                        return FaceParam != 0;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * AiCc support, dispatched by API version and device type like the other AI checks.
     */
    public boolean isSupportAICC() {
        if (!AppConfig.product.isSupportIntelligence()) {
            return false;
        }
        if (isZeroChannel.get()) {
            return false;
        }

        if (null != mDevice) {
            if (mDevice.isNewApi()){
                if (ObjectUtils.isNotNull(mChannelAbility)){
                    return mChannelAbility.isAiCc();
                }
            }else {
                RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
                if (RSDefine.RSDeviceType.IPC == deviceType) {
                    return mDevice.checkIsSupportAICC();
                } else if (RSDefine.RSDeviceType.NVR == deviceType) {
                    return checkChannelIsSupportCC();
                } else if (RSDefine.RSDeviceType.MDVR == deviceType) {
                    return checkChannelIsSupportCC();
                }
            }
        }
        return false;
    }

    /**
     * Gated on device-level face-parameter support and a non-empty all-status message; it then
     * reads bit 4 of this channel's PageIntelligentChnExt entry, and no AbilitiesEx bit is
     * consulted. Example: entry 16 gives true, entry 15 gives false.
     */
    private boolean checkChannelIsSupportCC() {
        if (null == mDevice || null == model || !mDevice.checkIsSupportFaceParameter() || TextUtils.isEmpty(mDevice.getMsgDevAllStatusReq())) {
            return false;
        }
        try {
            JSONObject msg = new JSONObject(mDevice.getMsgDevAllStatusReq());
            JSONArray pageIntelligentChnExt = msg.optJSONArray("PageIntelligentChnExt");
            if (pageIntelligentChnExt != null) {
                int IPC2 = (pageIntelligentChnExt.optInt(model.getChannelNO()) >> 4) & 1;
                return IPC2 != 0;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * AiHeatMap support, using the same dispatch as the other AI checks.
     */
    public boolean isSupportAIHM() {
        if (!AppConfig.product.isSupportIntelligence()) {
            return false;
        }
        if (isZeroChannel.get()) {
            return false;
        }

        if (null != mDevice) {
            if (mDevice.isNewApi()){
                if (ObjectUtils.isNotNull(mChannelAbility)){
                    return mChannelAbility.isAiHeatMap();
                }
            }else {
                RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
                if (RSDefine.RSDeviceType.IPC == deviceType) {
                    return mDevice.checkIsSupportAIHM();
                } else if (RSDefine.RSDeviceType.NVR == deviceType) {
                    return checkChannelIsSupportHM();
                } else if (RSDefine.RSDeviceType.MDVR == deviceType) {
                    return checkChannelIsSupportHM();
                }
            }
        }
        return false;
    }

    /**
     * Same gates as the AiCc check, but reads bit 2 of the PageIntelligentChnExt entry. Entry 4
     * gives true; entry 3 gives false.
     */
    private boolean checkChannelIsSupportHM() {
        if (null == mDevice || null == model || !mDevice.checkIsSupportFaceParameter() || TextUtils.isEmpty(mDevice.getMsgDevAllStatusReq())) {
            return false;
        }
        try {
            JSONObject msg = new JSONObject(mDevice.getMsgDevAllStatusReq());
            JSONArray pageIntelligentChnExt = msg.optJSONArray("PageIntelligentChnExt");
            if (pageIntelligentChnExt != null) {
                int IPC2 = (pageIntelligentChnExt.optInt(model.getChannelNO()) >> 2) & 1;
                return IPC2 != 0;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * AiLcd support. On the old path IPCs reuse the device's AIPID check, while NVRs and MDVRs use
     * the AbilitiesEx test below.
     */
    public boolean isSupportAILCD() {
        if (!AppConfig.product.isSupportIntelligence()) {
            return false;
        }
        if (isZeroChannel.get()) {
            return false;
        }

        if (null != mDevice) {
            if (mDevice.isNewApi()){
                if (ObjectUtils.isNotNull(mChannelAbility)){
                    return mChannelAbility.isAiLcd();
                }
            }else {
                RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
                if (RSDefine.RSDeviceType.IPC == deviceType) {
                    return mDevice.checkIsSupportAIPID();
                } else if (RSDefine.RSDeviceType.NVR == deviceType) {
                    return checkChannelIsSupportLCD();
                } else if (RSDefine.RSDeviceType.MDVR == deviceType) {
                    return checkChannelIsSupportLCD();
                }
            }
        }
        return false;
    }

    /**
     * The all-status message must be non-empty here, even though only the channel JSON is read
     * afterwards.
     */
    private boolean checkChannelIsSupportLCD() {
        if (null == mDevice || null == model || !mDevice.checkIsSupportFaceParameter() || TextUtils.isEmpty(mDevice.getMsgDevAllStatusReq())) {
            return false;
        }
        // LCD uses AbilitiesEx bit 27.
        if (null == mChannelInfo) {
            return false;
        }
        int abilitiesEx = mChannelInfo.optInt("AbilitiesEx");
        int LCDStatistics = (abilitiesEx >> 27) & 1;
        return LCDStatistics != 0;
    }

    /**
     * AiPid support, with the same dispatch as the AiLcd check.
     */
    public boolean isSupportAIPID() {
        if (!AppConfig.product.isSupportIntelligence()) {
            return false;
        }
        if (isZeroChannel.get()) {
            return false;
        }

        if (null != mDevice) {
            if (mDevice.isNewApi()){
                if (ObjectUtils.isNotNull(mChannelAbility)){
                    return mChannelAbility.isAiPid();
                }
            }else {
                RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
                if (RSDefine.RSDeviceType.IPC == deviceType) {
                    return mDevice.checkIsSupportAIPID();
                } else if (RSDefine.RSDeviceType.NVR == deviceType) {
                    return checkChannelIsSupportPID();
                } else if (RSDefine.RSDeviceType.MDVR == deviceType) {
                    return checkChannelIsSupportPID();
                }
            }
        }
        return false;
    }

    /**
     * Same gates as the LCD check, followed by bit 26 of AbilitiesEx. Example: AbilitiesEx
     * 67108864 (bit 26 only) gives true.
     */
    private boolean checkChannelIsSupportPID() {
        if (null == mDevice || null == model || !mDevice.checkIsSupportFaceParameter() || TextUtils.isEmpty(mDevice.getMsgDevAllStatusReq())) {
            return false;
        }
        if (null != mChannelInfo) {
            int abilitiesEx = mChannelInfo.optInt("AbilitiesEx");
            int PIDStatistics = (abilitiesEx >> 26) & 1;
            return PIDStatistics != 0;
        }
        return false;
    }

    /**
     * AiSod support. On the new path only IPCs can report it; on the old path NVR and MDVR
     * channels read the PageIntelligentChn array.
     */
    public boolean isSupportAISOD() {
        if (!AppConfig.product.isSupportIntelligence()) {
            return false;
        }
        if (isZeroChannel.get()) {
            return false;
        }

        if (null != mDevice) {
            if (mDevice.isNewApi()){
                if (ObjectUtils.isNotNull(mChannelAbility)){
                    if (RSDefine.RSDeviceType.IPC == mDevice.getmDeviceType()) {
                        return mChannelAbility.isAiSod();
                    }else {
                        return false;
                    }
                }
            }else {
                RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
                if (RSDefine.RSDeviceType.IPC == deviceType) {
                    return mDevice.checkIsSupportAIPID();
                } else if (RSDefine.RSDeviceType.NVR == deviceType) {
                    return checkChannelIsSupportSOD();
                } else if (RSDefine.RSDeviceType.MDVR == deviceType) {
                    return checkChannelIsSupportSOD();
                }
            }
        }
        return false;
    }

    /**
     * Unlike the other per-channel AI checks, this reads PageIntelligentChn rather than
     * PageIntelligentChnExt, testing bit 2 of this channel's entry.
     */
    private boolean checkChannelIsSupportSOD() {
        if (null == mDevice || null == model || !mDevice.checkIsSupportFaceParameter() || TextUtils.isEmpty(mDevice.getMsgDevAllStatusReq())) {
            return false;
        }
        try {
            JSONObject msg = new JSONObject(mDevice.getMsgDevAllStatusReq());
            JSONArray pageIntelligentChn = msg.optJSONArray("PageIntelligentChn");
            if (pageIntelligentChn != null) {
                int IPC2 = (pageIntelligentChn.optInt(model.getChannelNO()) >> 2) & 1;
                return IPC2 != 0;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Red/blue light support. It is off when isBascomApp is set or the channel is offline. Only
     * the new API can report it, so old-path devices always get false.
     */
    public boolean isSupportRedBlueLight() {

        if (AppConfig.isBascomApp()){
            return false;
        }
        if (!isOnline.get()) {
            return false;
        }
        if (mDevice.isNewApi()){
            if (ObjectUtils.isNotNull(mChannelAbility)){
                return mChannelAbility.isRedBlueLight();
            }
        }
        return false;
    }

    /**
     * Alert support, read from PageControl2 in the login response. IPCs need bit 28; NVR and MDVR
     * channels need bit 27 together with the channel's loudspeaker ability bit.
     */
    public boolean isSupportAlert() {
        if (!isOnline.get()) return false;
        if (mDevice.isNewApi()){
            if (ObjectUtils.isNotNull(mChannelAbility)){
                return mChannelAbility.isAlert();
            }
        }else {
            JSONObject mLoginRsp = mDevice.getmLoginRsp();
            if (mLoginRsp == null) {
                return false;
            }
            RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
            long PageControl2 = mLoginRsp.optLong("PageControl2");
            if (deviceType == RSDefine.RSDeviceType.IPC) {
                return ((PageControl2 >> 28) & 1L) == 1L;
            } else if (deviceType == RSDefine.RSDeviceType.MDVR || deviceType == RSDefine.RSDeviceType.NVR) {
                if (mChannelInfo == null) {
                    return false;
                }
                return ((PageControl2 >> 27) & 1L) == 1L && ((mChannelInfo.optLong("Abilities") >> RSDefine.ChannelAbility.ABILITY_TYPE_LOUD_SPEAKER.getValue()) & 1L) == 1L;
            }
        }
        return false;
    }

    /**
     * Video cover support. The old path needs an online channel with the cover ability bit set in
     * Abilities.
     */
    public boolean isSupportVideoCover() {
        if (mDevice.isNewApi()){
            if (ObjectUtils.isNotNull(mChannelAbility)){
                return mChannelAbility.isVideoCover();
            }
            return false;
        }else {
            return (isOnline.get() && mChannelInfo != null && ((getChannelInfo().optLong("Abilities") >> RSDefine.ChannelAbility.ABILITY_TYPE_COVER.getValue()) & 1) == 1);
        }
    }

    /**
     * The old path treats u8WirelessIpcType 2 as long power supply; online state is not checked
     * here.
     */
    public boolean isSupportLongPowerSupply() {
        if (mDevice.isNewApi()){
            if (ObjectUtils.isNotNull(mChannelAbility)){
                return mChannelAbility.isLongPowerSupply();
            }
            return false;
        }
        if (mChannelInfo==null){
            return false;
        }
        return mChannelInfo.optInt("u8WirelessIpcType")==2;
    }

    /**
     * 8K sampling frequency support. On the old path this needs an online channel with bit 24 of
     * AbilitiesEx set.
     */
    public boolean isSupportSamplingFrequency8K() {
        if (mDevice.isNewApi()){
            if (ObjectUtils.isNotNull(mChannelAbility)){
                return mChannelAbility.isSamplingFrequency8K();
            }
            return false;
        }
        if (isOnline.get()){
            if (mChannelInfo==null){
                return false;
            }else {
                int abilitiesEx = mChannelInfo.optInt("AbilitiesEx");
                return ((abilitiesEx >>24) & 1) == 1;
            }
        }
        return false;
    }

    /**
     * Only rebuilds the device-channel label; no selection state is stored.
     */
    public void setSelected() {
        updateDevChName();
    }

    /**
     * Turns an FTP camera upgrade status into display text. The download phase shows dlprogress
     * and the transfer phase shows progress as a percentage. Example: transfer with progress 45
     * sets the transfer text followed by " 45%". Unknown status codes leave the previous text in
     * place.
     */
    public void updateFTPUpgradeStatus(int status,int progress,int dlprogress){
        String format ;
        if (status == RSDefine.FTPCamUpgradeStatus.FTP_CAM_DOWNLOAD.getValue()){
            format = StringUtils.getString(R.string.FTP_DOWNLOADING_SOFTWARE);
            upgradeStatusObservable.set(format+" "+dlprogress+"%");
        }else if (status == RSDefine.FTPCamUpgradeStatus.FTP_CAM_DOWNLOAD_ERROR.getValue()){
            upgradeStatusObservable.set(StringUtils.getString(R.string.FTP_DOWNLOAD_ERROR));
        } else if (status == RSDefine.FTPCamUpgradeStatus.FTP_CAM_TRANSFER.getValue()){
            format = StringUtils.getString(R.string.FTP_TRANSFER_SOFTWARE);
            upgradeStatusObservable.set(format+" "+progress+"%");
        }else if (status == RSDefine.FTPCamUpgradeStatus.FTP_CAM_UPGRADEING.getValue()){
            upgradeStatusObservable.set(StringUtils.getString(R.string.FTP_UPGRADING));
        }else if (status == RSDefine.FTPCamUpgradeStatus.FTP_CAM_UPGRADE_SUCCESS.getValue()){
            upgradeStatusObservable.set(StringUtils.getString(R.string.FTP_UPGRADE_SUCCESS));
        }else if (status == RSDefine.FTPCamUpgradeStatus.FTP_CAM_UPGRADE_FAIL.getValue()){
            upgradeStatusObservable.set(StringUtils.getString(R.string.FTP_UPGRADE_FAILURE));
        }
    }

    /**
     * Udisk counterpart of the FTP method, reusing its transfer and result strings; only the
     * transfer phase shows a percentage.
     */
    public void updateUdiskUpgradeStatus(int status,int progress) {
        String format;
        if (status == RSDefine.UDiskUpgradeStatus.UDISK_UPGRADE_TRANSFER.getValue()){
            format = StringUtils.getString(R.string.FTP_TRANSFER_SOFTWARE);
            upgradeStatusObservable.set(format+" "+progress+"%");
        }else if (status == RSDefine.UDiskUpgradeStatus.UDISK_UPGRADE_UPGRADEING.getValue()){
            upgradeStatusObservable.set(StringUtils.getString(R.string.FTP_UPGRADING));
        }else if (status == RSDefine.UDiskUpgradeStatus.UDISK_UPGRADE_SUCCESS.getValue()){
            upgradeStatusObservable.set(StringUtils.getString(R.string.FTP_UPGRADE_SUCCESS));
        }else if (status == RSDefine.UDiskUpgradeStatus.UDISK_UPGRADE_FAIL.getValue()){
            upgradeStatusObservable.set(StringUtils.getString(R.string.FTP_UPGRADE_FAILURE));
        }
    }

    /**
     * Patches the stored API channel info in place, then recomputes isOnline, isSleep and
     * isNotConfigured. It does nothing when channel is null or when setChannelApiInfo has not yet
     * stored any info.
     */
    public void updateApiChannelInfo(ApiChannelInfo.ChannelInfo channel) {
        if (channel==null){
            return;
        }
        String connectStatus = channel.getConnectStatus();
        if (mChannelApiInfo!=null) {
            mChannelApiInfo.setChannelName(channel.getChannelName());
            mChannelApiInfo.setConnectStatus(channel.getConnectStatus());
            mChannelApiInfo.setAbility(channel.getAbility());
            mChannelApiInfo.setIntelligentAbility(channel.getIntelligentAbility());

            // isSleep is cleared and the RSChannelEvent is posted before the status branch, so
            // both happen even when the Online or Sleep branch returns early.
            isSleep.set(false);
            EventBus.getDefault().post(new RSChannelEvent(1));//notify update channels
            if ("Online".equals(connectStatus)) {
                // While the device is disconnected, an Online or Sleep report leaves isOnline and
                // isNotConfigured unchanged.
                if (!mDevice.isConnected.get()) {
                    return;
                }
                isOnline.set(true);
                isNotConfigured.set(false);
            } else if ("Offline".equals(connectStatus)) {
                isOnline.set(false);
                isNotConfigured.set(false);
            } else if ("Sleep".equals(connectStatus)) {
                if (!mDevice.isConnected.get()) {
                    return;
                }
                isSleep.set(true);
                isOnline.set(true);
                isNotConfigured.set(false);
            } else if ("NotConfigured".equals(connectStatus)) {
                isNotConfigured.set(true);
                isOnline.set(false);
            }else if ("NotPaired".equals(connectStatus)) {
                isOnline.set(false);
                isNotConfigured.set(false);
            }
        }
    }

    public ApiChannelInfo.ChannelInfo getChannelApiInfo() {
        return mChannelApiInfo;
    }

    /**
     * Replaces the API info and derives only isOnline, which is true only for Online. A Sleep
     * channel therefore reads as offline until updateApiChannelInfo runs.
     */
    public void setChannelApiInfo(ApiChannelInfo.ChannelInfo mChannelApiInfo) {
        this.mChannelApiInfo = mChannelApiInfo;
        if (mChannelApiInfo!=null){
            isOnline.set("Online".equals(mChannelApiInfo.getConnectStatus()));
        }
    }

    /**
     * Stores VLossState in the channel JSON. As in setChannelInfo, isOnline is recomputed only for
     * analog MDVR channels. Example: on an MDVR with 4 analog channels, state 1 takes channel 2
     * offline, while channel 6 keeps its flag.
     */
    public void updateVideoLossStatus(int vLossState) throws JSONException {
        if (mChannelInfo==null)return;
        mChannelInfo.put("VLossState",vLossState);
        if (mDevice.getmDeviceType() == RSDefine.RSDeviceType.MDVR
                && model.getChannelNO() < mDevice.getAnalogChannelNum()) {
            isOnline.set(mChannelInfo.optInt("VLossState") == 0);
        }
    }

    /**
     * State 0 maps to isAlarmOut true, and every call marks the alarm output as shown.
     */
    public void updateAlarmOutState(int state) {
        isAlarmOut.set(state == 0);
        isShowAlarmOut.set(true);
    }

    /**
     * Updates the observable, the model and the combined label, then writes the model through the
     * greenDAO ChannelModel DAO. The model is renamed before the update so the stored row gets the
     * new name. mDevice must be set, because the new-API check dereferences it.
     */
    public void updateChannelName(String channelName){
        channelNameObservable.set(channelName);
        model.setChannelName(channelName);
        updateDevChName();
        GreenDaoHelper.getChannelModelDao().update(model);

        if (mDevice.isNewApi()){
            if (mChannelApiInfo!=null){
                mChannelApiInfo.setChannelName(channelName);
            }
        }
    }

    /**
     * The device model key and the channel model key joined by a comma; for example, device key 12
     * and channel key 34 give "12,34".
     */
    public String getDeviceKeyAndChannelKey(){
        return mDevice.getModel().getPrimaryKey() +"," + getModel().getPrimaryKey();
    }

    /**
     * The old path reports video loss only for VLossState 1; a missing key reads as 0.
     */
    public boolean isChannelVideoLoss() {
        if (mDevice.isNewApi()){
            if (ObjectUtils.isNotNull(mChannelAbility)){
                return mChannelAbility.isVideoLoss();
            }
            return false;
        }
        if (mChannelInfo==null){
            return false;
        }
        return mChannelInfo.optInt("VLossState") == 1;
    }

    /**
     * Lists the selectable streams. The new path takes them from ChannelAbility. On the old path,
     * analog MDVR channels and device types other than NVR, MDVR and IPC get main and sub streams.
     * NVR and MDVR IP channels derive the list from Abilities, and IPCs add a mobile stream when
     * bit 6 of PageControl2 is clear.
     */
    public List<RSDefine.StreamType> getSupportStreams() {
        if (mDevice.isNewApi()){
            if (ObjectUtils.isNotNull(mChannelAbility)){
                return mChannelAbility.getSupportStreams();
            }
            return new ArrayList<>();
        }
        List<RSDefine.StreamType> streamlist = new ArrayList<>();
        if (mDevice.getmDeviceType() == RSDefine.RSDeviceType.NVR || mDevice.getmDeviceType() == RSDefine.RSDeviceType.MDVR) {
            if (mDevice.getmDeviceType() == RSDefine.RSDeviceType.MDVR &&
                    model.getChannelNO() < mDevice.getAnalogChannelNum()) {
                streamlist.add(RSDefine.StreamType.MainStream);
                streamlist.add(RSDefine.StreamType.SubStream);
            } else {
                // Returns an empty list while the channel JSON is not loaded.
                if (mChannelInfo == null) return streamlist;

                long nAbilities = mChannelInfo.optLong("Abilities");

                // each stream type is flagged by the bit at its ordinal
                for (RSDefine.StreamType type: RSDefine.StreamType.values()) {
                    // Example: Abilities 5 selects the constants with ordinals 0 and 2.
                    long current = (1 << type.ordinal());
                    if ((nAbilities & current) == current) {
                        streamlist.add(type);
                    }
                }
            }
        } else {
            if (mDevice.getmDeviceType() == RSDefine.RSDeviceType.IPC) {
                streamlist.add(RSDefine.StreamType.MainStream);
                streamlist.add(RSDefine.StreamType.SubStream);
                if (mDevice.getmLoginRsp() == null) {
                    return streamlist;
                }
                long pageControl2 = mDevice.getmLoginRsp().optLong("PageControl2");
                // Shift binds tighter than &, so this tests bit 6 of PageControl2.
                if ((pageControl2 >> 6 & 1) == 0){
                    streamlist.add(RSDefine.StreamType.MobileStream);
                }

            }else {
                streamlist.add(RSDefine.StreamType.MainStream);
                streamlist.add(RSDefine.StreamType.SubStream);
            }
        }
        return streamlist;
    }

    /**
     * True if any AI feature applies. The checks short-circuit in order, and several of them parse
     * the device's all-status message on every call.
     */
    public boolean isShowAi(){
        return  isSupportFaceObjectsSearch() || isSupportFaceParameter() || isSupportAIPID() ||
                isSupportAICC() || isSupportAIHM() || isSupportAILCD() || isSupportAISOD();
    }

    /**
     * Flood light support. IPCs need bit 27 of PageControl2; NVR and MDVR channels need that bit
     * plus the white-light ability bit in Abilities.
     */
    public boolean isSupportFloodLight() {
        if (!isOnline.get()) {
            return false;
        }
        if (mDevice.isNewApi()) {
            if (ObjectUtils.isNotNull(mChannelAbility)) {
                return mChannelAbility.isFloodLight();
            }
        } else {

            RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
            JSONObject mLoginRsp = mDevice.getmLoginRsp();
            if (mLoginRsp == null) {
                return false;
            }
            long PageControl2 = mLoginRsp.optLong("PageControl2");
            if (deviceType == RSDefine.RSDeviceType.IPC) {
                return ((PageControl2 >> 27) & 1L) == 1L;
            } else if (deviceType == RSDefine.RSDeviceType.MDVR || deviceType == RSDefine.RSDeviceType.NVR) {
                if (mChannelInfo == null) {
                    return false;
                }
                return ((PageControl2 >> 27) & 1L) == 1L && ((getChannelInfo().optLong("Abilities") >> RSDefine.ChannelAbility.ABILITY_TYPE_WHITE_LIGHT.getValue()) & 1L) == 1L;
            }
        }

        return false;
    }

    /**
     * Any one of half-duplex, full-duplex or analog-audio talk enables channel talk.
     */
    public boolean isSupportChannelTalk() {
        return (isSupportHalfDuplexTalk() || isSupportFullDuplexTalk() || isAnalogueAudioTalk());
    }

    /**
     * Only the new API can report the new PTZ mode; the old path always returns false.
     */
    public boolean isNewPtz() {
        if (mDevice.isNewApi()) {
            if (ObjectUtils.isNotNull(mChannelAbility)) {
                return mChannelAbility.isNewPtz();
            }
        }
        return false;
    }

    /**
     * Does not check the API version, and returns null whenever no ChannelAbility is attached.
     */
    public String getChannelTalkAudioMode() {
        if (ObjectUtils.isNotNull(mChannelAbility)) {
            return mChannelAbility.getTalkAudioMode();
        }
        return null;
    }

    /**
     * PTZ support for online, non-zero channels on non-wireless devices. On the old path, IPCs
     * qualify when PtzHiddenFlag is 0 and analog NVR or MDVR channels always qualify. IP channels
     * need the PTZ ability bit, and device types other than IPC, NVR and MDVR always qualify.
     */
    public boolean isPtz() {
        if (!isOnline.get()) {
            return false;
        }
        if (mDevice.isWirelessDevice()) {
            return false;
        }
        if (isZeroChannel.get()) {
            return false;
        }

        if (mDevice.isNewApi()) {
            if (ObjectUtils.isNotNull(mChannelAbility)) {
                return mChannelAbility.isPtz();
            }
            return false;
        }

        RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
        JSONObject mLoginRsp = mDevice.getmLoginRsp();
        if (mLoginRsp == null) {
            return false;
        }
        int ptzHiddenFlag = mLoginRsp.optInt("PtzHiddenFlag");
        if (deviceType == RSDefine.RSDeviceType.IPC) {
            if (ptzHiddenFlag == 0) {
                return true;
            }
        } else if (deviceType == RSDefine.RSDeviceType.NVR || deviceType == RSDefine.RSDeviceType.MDVR) {
            long nAbilities = getChannelInfo().optLong("Abilities");
            int analogChNum = mLoginRsp.optInt("AnalogChNum");
            // Example: AnalogChNum 4 makes channels 0 to 3 PTZ-capable regardless of Abilities.
            if (model.getChannelNO() < analogChNum) {
                return true;
            } else {
                return ((nAbilities >> RSDefine.ChannelAbility.ABILITY_TYPE_PTZ.getValue()) & 1L) == 1L;
            }
        } else {
            return true;
        }
        return false;
    }

}

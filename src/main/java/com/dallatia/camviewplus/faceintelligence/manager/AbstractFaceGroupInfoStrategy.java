package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.GroupDataConverter;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.PolicyConfigsBean;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.network.dallatia.bean.ai.GroupBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the settings of the group being edited (FaceGroupModifyActivity) for the current channel
 * of FaceIntelligenceUtil (or the one picked for its alarm settings): its policy (PolicyConfigs,
 * first entry, lists indexed by channel) and its alarm outputs, and sets what its rows change.
 * Subclasses know how the group's alarm outputs are given by their kind of recorder.
 */
public abstract class AbstractFaceGroupInfoStrategy {

    protected final Context mContext;
    protected final FaceIntelligenceUtil intelligenceUtil;
    protected GroupBean groupBean;
    /** The channel picked for the alarm settings (FACE_GROUP_EDIT_ALARM_CHANNEL); null: the current one. */
    private Integer alarmChannel;

    public AbstractFaceGroupInfoStrategy(Context context, FaceIntelligenceUtil intelligenceUtil) {
        this.mContext = context;
        this.intelligenceUtil = intelligenceUtil;
    }

    public GroupBean getGroupBean() {
        return groupBean;
    }

    public void setGroupBean(GroupBean groupBean) {
        this.groupBean = groupBean;
        this.alarmChannel = null;
    }

    /**
     * Shows (and sets) the alarm settings of this channel in place of the current channel's.
     */
    public void setChannel(int channelNo) {
        this.alarmChannel = channelNo;
    }

    /**
     * A group as JSON (as the group selection screen hands it back), read in the shape of this
     * recorder; null when it can't be read.
     */
    public GroupBean fromJson(String json) {
        return GroupDataConverter.getGroupBeanByJson(intelligenceUtil.checkIsIPC(), intelligenceUtil.checkIsAIAlarmoutNormal(), json);
    }

    public boolean checkIsAIAlarmOutNormal() {
        return intelligenceUtil.checkIsAIAlarmoutNormal();
    }

    public RSDevice getDevice() {
        return intelligenceUtil.getDevice();
    }

    /**
     * The channel picked for the alarm settings, else the current channel's number, 0 without one.
     */
    public int getChannel() {
        if (alarmChannel != null) return alarmChannel;
        RSChannel channel = intelligenceUtil.getRsChannel();
        return channel == null || channel.getModel() == null ? 0 : channel.getModel().getChannelNO();
    }

    public List<RSChannel> getChannels() {
        return intelligenceUtil.getChannelList();
    }

    public String getChannelName(int channelNo) {
        RSDevice device = getDevice();
        if (device == null) return "";
        RSChannel channel = device.getChannelByNo(channelNo);
        return channel == null || channel.getModel() == null ? "" : channel.getModel().getChannelName();
    }

    /**
     * The group's policy, or null when the group has none.
     */
    protected PolicyConfigsBean getPolicyConfigs() {
        if (groupBean == null || groupBean.getPolicyConfigs() == null || groupBean.getPolicyConfigs().isEmpty()) {
            return null;
        }
        Object policy = groupBean.getPolicyConfigs().get(0);
        return policy instanceof PolicyConfigsBean ? (PolicyConfigsBean) policy : null;
    }

    /**
     * The value at index of a per-channel (or per-output) list; 0 when there is none.
     */
    public int getChannelEnable(List<Integer> list, int index) {
        if (list == null || index < 0 || index >= list.size() || list.get(index) == null) {
            return 0;
        }
        return list.get(index);
    }

    private boolean isOn(List<Integer> list) {
        return getChannelEnable(list, getChannel()) != 0;
    }

    /**
     * The alarm outputs of the current channel: its local outputs, then its IPC outputs.
     */
    public List<List<Integer>> getChnAlarmOut() {
        PolicyConfigsBean policy = getPolicyConfigs();
        if (policy == null || policy.getChnAlarmOut() == null) return null;
        int channel = getChannel();
        if (channel < 0 || channel >= policy.getChnAlarmOut().size()) return null;
        return policy.getChnAlarmOut().get(channel);
    }

    private boolean isIpcAlarmOutEnable(int channelNo, int output) {
        PolicyConfigsBean policy = getPolicyConfigs();
        if (policy == null || policy.getChnAlarmOut() == null) return false;
        if (channelNo < 0 || channelNo >= policy.getChnAlarmOut().size()) return false;
        List<List<Integer>> outputs = policy.getChnAlarmOut().get(channelNo);
        if (outputs == null || outputs.size() < 2) return false;
        return getChannelEnable(outputs.get(1), output) != 0;
    }

    public boolean isChnIpcAlarmOut1Enable(int channelNo) {
        return isIpcAlarmOutEnable(channelNo, 0);
    }

    public boolean isChnIpcAlarmOut2Enable(int channelNo) {
        return isIpcAlarmOutEnable(channelNo, 1);
    }

    public String getIPC1AlarmOutContent(int channelNo) {
        return getChannelName(channelNo) + " " + mContext.getString(R.string.FACE_GROUP_EDIT_ALARMOUT_IPCONE);
    }

    public String getIPC2AlarmOutContent(int channelNo) {
        return getChannelName(channelNo) + " " + mContext.getString(R.string.FACE_GROUP_EDIT_ALARMOUT_IPCTWO);
    }

    /**
     * How many local alarm outputs the recorder has.
     */
    public int getAlarmOutNum() {
        return getDevice() == null ? 0 : getDevice().getAlarmOutNum();
    }

    /**
     * How many alarm outputs the camera of the current channel has.
     */
    public abstract int getOutputNum();

    public String getBuzzerContent() {
        PolicyConfigsBean policy = getPolicyConfigs();
        return String.valueOf(policy == null ? 0 : getChannelEnable(policy.getChnBuzzerOpt(), getChannel()));
    }

    public String getLatchTimeContent() {
        PolicyConfigsBean policy = getPolicyConfigs();
        return String.valueOf(policy == null ? 0 : getChannelEnable(policy.getLatchTimeOpt(), getChannel()));
    }

    public boolean isShowFacePush() {
        return true;
    }

    public boolean isPushFaceEnable() {
        PolicyConfigsBean policy = getPolicyConfigs();
        return policy != null && isOn(policy.getPushFace());
    }

    public boolean isSaveFaceEnable() {
        PolicyConfigsBean policy = getPolicyConfigs();
        return policy != null && isOn(policy.getSaveImg());
    }

    public boolean isSaveBackgroudEnable() {
        PolicyConfigsBean policy = getPolicyConfigs();
        return policy != null && isOn(policy.getSaveBackground());
    }

    public boolean isShowThumbnailEnable() {
        PolicyConfigsBean policy = getPolicyConfigs();
        return policy != null && isOn(policy.getShowThumbnail());
    }

    public boolean isSendEmailEnable() {
        PolicyConfigsBean policy = getPolicyConfigs();
        return policy != null && isOn(policy.getSendEmail());
    }

    public boolean isShowUpLoadToFtp() {
        return true;
    }

    public boolean isUpLoadToFtpEnable() {
        PolicyConfigsBean policy = getPolicyConfigs();
        return policy != null && isOn(policy.getUploadToFtp());
    }

    public boolean isUpLoadToCloudEnable() {
        PolicyConfigsBean policy = getPolicyConfigs();
        return policy != null && isOn(policy.getUploadToCloud());
    }

    /**
     * Whether the group can be switched on per channel (a recorder of several channels).
     */
    public abstract boolean isShowEnableChannelAlarm();

    public boolean isEnableChannelAlarm(int channelNo) {
        return groupBean != null && getChannelEnable(groupBean.getEnableChnAlarm(), channelNo) != 0;
    }

    /**
     * Whether the advanced policy (beside allow and deny) can be chosen.
     */
    public abstract boolean isShowAdvancePolicy();

    /**
     * Sets value at index of a per-channel (or per-output) list, with 0 up to there.
     */
    private static void setChannelEnable(List<Integer> list, int index, int value) {
        if (list == null || index < 0) return;
        while (list.size() <= index) list.add(0);
        list.set(index, value);
    }

    /**
     * Sets the group's alarm setting of this row (its data type, as getAlarmSettingEditInfoItemData
     * gives it: a switch 1 or 0, the buzzer or latch time) for the channel shown; the group's save
     * sends it.
     */
    public void setAlarmSetting(int dataType, int value) {
        PolicyConfigsBean policy = getPolicyConfigs();
        if (policy == null) return;
        List<Integer> list = null;
        if (dataType == R.string.FACE_GROUP_EDIT_ALARM_BUZZER) list = policy.getChnBuzzerOpt();
        else if (dataType == R.string.FACE_GROUP_EDIT_ALARM_LATCHTIME) list = policy.getLatchTimeOpt();
        else if (dataType == R.string.FACE_GROUP_EDIT_ALARM_PUSH) list = policy.getPushFace();
        else if (dataType == R.string.FACE_GROUP_EDIT_ALARM_SAVEFACE) list = policy.getSaveImg();
        else if (dataType == R.string.FACE_GROUP_EDIT_ALARM_SAVBACKGROUND) list = policy.getSaveBackground();
        else if (dataType == R.string.FACE_GROUP_EDIT_ALARM_SHOWTHUMBNAIL) list = policy.getShowThumbnail();
        else if (dataType == R.string.FACE_GROUP_EDIT_ALARM_SENDEMAIL) list = policy.getSendEmail();
        else if (dataType == R.string.FACE_GROUP_EDIT_ALARM_FTP) list = policy.getUploadToFtp();
        else if (dataType == R.string.FACE_GROUP_EDIT_ALARM_CLOUD) list = policy.getUploadToCloud();
        setChannelEnable(list, getChannel(), value);
    }

    /**
     * Turns on or off the alarm output of a row of getLocalAlarmOutEditItemData or
     * getIpcAlarmOutEditItemData, where it reads it: data type 1 a local output (data its number
     * with normal AI alarm outputs, else data types 1 to 4 the outputs and data the channel), 5
     * and 6 the first and second output of the camera of the channel in data.
     */
    public void setAlarmOut(int dataType, int data, boolean on) {
        PolicyConfigsBean policy = getPolicyConfigs();
        if (policy == null || policy.getChnAlarmOut() == null) return;
        List<List<Integer>> outputs;
        if (dataType == 5 || dataType == 6) {
            outputs = data >= 0 && data < policy.getChnAlarmOut().size() ? policy.getChnAlarmOut().get(data) : null;
            if (outputs != null && outputs.size() >= 2) setChannelEnable(outputs.get(1), dataType - 5, on ? 1 : 0);
            return;
        }
        outputs = getChnAlarmOut();
        if (outputs == null) return;
        if (checkIsAIAlarmOutNormal()) {
            if (!outputs.isEmpty()) setChannelEnable(outputs.get(0), data, on ? 1 : 0);
        } else if (dataType - 1 < outputs.size()) {
            setChannelEnable(outputs.get(dataType - 1), data, on ? 1 : 0);
        }
    }

    /**
     * Switches the group on or off on this channel (FACE_GROUP_EDIT_ENABLECHANNELALARM).
     */
    public void setEnableChannelAlarm(int channelNo, boolean on) {
        if (groupBean == null) return;
        if (groupBean.getEnableChnAlarm() == null) groupBean.setEnableChnAlarm(new ArrayList<>());
        setChannelEnable(groupBean.getEnableChnAlarm(), channelNo, on ? 1 : 0);
    }
}

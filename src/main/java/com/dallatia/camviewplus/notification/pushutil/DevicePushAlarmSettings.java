/*
 * Holds one device's push-alarm settings, read from the device as JSON through RSRemoteSetting
 * when the object is built and parsed into an AlarmTypeBean. Getters hand out the bean's per-alarm
 * channel lists, where each Integer packs the on/off bits of 32 channels; update methods flip one
 * bit in the list their matching getter returns, and HDD sub-alarms are bits of a single int.
 * Nothing reaches the device until subscribe() serializes the bean and writes it back under the
 * same parameter number. If the device is null, the read returns nothing or the JSON fails to
 * parse, the bean stays null: getters then return null or false, updates do nothing and subscribe
 * fails.
 */
package com.dallatia.camviewplus.notification.pushutil;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonSyntaxException;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.gsonbean.AlarmTypeBean;
import com.dallatia.camviewplus.notification.gsonbean.AlarmTypeWithJsonPushBean;
import com.dallatia.camviewplus.utils.JsonUtils;
import com.dallatia.network.dallatia.bean.pushtype.PushSubscribeBean;

import java.util.List;

import org.json.JSONObject;

public class DevicePushAlarmSettings extends AlarmPushConfig {

    /**
     * Source and target of the remote parameter; a null device makes queryJsonParam return null
     * and subscribe fail.
     */
    private RSDevice device;
    /**
     * Null until initJsonPushBean parses a reply, which is why every getter checks it first.
     */
    private AlarmTypeBean alarmTypeBean;

    public DevicePushAlarmSettings(RSDevice device) {
        this.device = device;
        initJsonPushBean();
    }

    private AlarmTypeBean getAlarmTypeBean() {
        return alarmTypeBean;
    }

    /**
     * Channel bits are packed 32 per Integer: chnIndex 37 reads word 37/32 = 1, bit 37%32 = 5. A
     * null list or a word index past the list's end gives false. Being static, it can test the
     * lists returned by any getter here.
     */
    static public boolean isChannelEnable(List<Integer> flagList, int chnIndex) {
        boolean isEnable = false;
        if (flagList != null) {
            int flgIndex = chnIndex / 32;
            int flgPos = chnIndex % 32;
            if (flgIndex < flagList.size()) {
                isEnable = ((flagList.get(flgIndex) >> flgPos) & 1) == 1;
            }
        }
        return isEnable;
    }

    //--------------------------------- General ----------------------------------------

    @Override
    public void initJsonPushBean() {
        // A null or empty reply returns early, leaving alarmTypeBean as it was, which is null on
        // the call from the constructor.
        String jsonStr = queryJsonParam();
        if (TextUtils.isEmpty(jsonStr)) return;
        try {
            // Only JsonSyntaxException is caught; on that failure the bean keeps its previous
            // value.
            alarmTypeBean = JsonUtils.fromJson(jsonStr, AlarmTypeBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            Log.e("Error", "************************* JsonSyntaxException!!");
        }
    }

    @Override
    public String queryJsonParam() {
        // Null here is treated by initJsonPushBean as an empty reply.
        if (device == null) return null;
        // An empty JSONObject is sent as the request body for the read.
        JSONObject jsonObject = new JSONObject();
        return RSRemoteSetting.getParameter(device, 728,
                                            1000, jsonObject);
    }

    @Override
    public RSDefine.RSErrorCode subscribe() {
        // Writing needs a connected device; a disconnected one fails without trying the call.
        if (device == null || !device.isConnected.get()) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        // With no bean loaded there is nothing to write back.
        if (alarmTypeBean == null) return RSDefine.RSErrorCode.rs_fail;
        // The whole bean is serialized, so the HDD sub-mask stored through setHddPushSub goes out
        // with it.
        String jsonParam = JsonUtils.toJson(alarmTypeBean);
        return RSRemoteSetting.setParameter(device, 728,
                                            2000, jsonParam);
    }

    //--------------------------------- HDD ----------------------------------------
    @Override
    public Boolean isSupportHDDAlarm() {
        if (getAlarmTypeBean() == null) return Boolean.FALSE;
        // Only a value of exactly 1 counts as supported; 0 or any other number gives false.
        return getAlarmTypeBean().getHddPush() == 1;
    }

    @Override
    public Boolean isUsedHDDsubAlarm(int alarmType) {
        if (getAlarmTypeBean() == null) return Boolean.FALSE;
        // alarmType is a bit position, not a mask: with hddPushSub 40 (binary 101000), alarmType 5
        // gives true and alarmType 4 gives false.
        int subState = getAlarmTypeBean().getHddPushSub() >> alarmType;
        return (subState & 1) == 1;
    }

    @Override
    public void updateAlarmEnable(int enableMask, boolean enable) {
        if (getAlarmTypeBean() != null) {
            int subMask = getAlarmTypeBean().getHddPushSub();
            if (!enable) {
                // Clears only the named bit: subMask 7 with enableMask 1 becomes 5.
                subMask = subMask & (~(1 << enableMask));
                // bit 3 also clears bits 0, 3 and 5
                if (enableMask == 3) {
                    subMask = subMask & (~(1)) & (~(1 << 3)) & (~(1 << 5));
                }
            } else {
                subMask = (subMask | (1 << enableMask));
                // bit 3 also sets bits 0, 3 and 5
                if (enableMask == 3) {
                    subMask = subMask | (1) | (1 << 3) | (1 << 5);
                }
            }
            // Stored through the setter so that a later subscribe() sends the changed mask.
            getAlarmTypeBean().setHddPushSub(subMask);
        }
    }

    @Override
    public List<Integer> getHddAlarmTypes() {
        // Returns null, which isChannelEnable reads as every channel disabled.
        return null;
    }

    @Override
    public List<Integer> getSDChnFlags() {
        return null;
    }

    //--------------------------------- getChnFlags ----------------------------------------
    @Override
    public List<Integer> getMotionAlarmChnFlags() {
        // Returns the bean's list itself, or null when nothing was loaded.
        if (getAlarmTypeBean() == null) return null;
        return getAlarmTypeBean().getMotionAlarm();
    }


    @Override
    public List<Integer> getIOAlarmChnFlags() {
        if (getAlarmTypeBean() == null) return null;
        return getAlarmTypeBean().getIoAlarm();
    }

    @Override
    public List<Integer> getSmartAlarmChnFlags() {
        if (getAlarmTypeBean() == null) return null;
        return getAlarmTypeBean().getSmartAlarm();
    }

    @Override
    public List<Integer> getPersonAlarmChnFlags() {
        if (getAlarmTypeBean() == null) return null;
        return getAlarmTypeBean().getPersonAlarm();
    }

    @Override
    public List<Integer> getLowPowerChnFlags() {
        if (getAlarmTypeBean() == null) return null;
        return getAlarmTypeBean().getLowPower();
    }

    @Override
    public List<Integer> getVideoLossChnFlags() {
        if (getAlarmTypeBean() == null) return null;
        return getAlarmTypeBean().getVideoLoss();
    }

    @Override
    public List<Integer> getPIDAlarmChnFlags() {
        if (getAlarmTypeBean() == null) return null;
        return getAlarmTypeBean().getPirAlarm();
    }

    @Override
    public List<Integer> getTempMeasChnFlags() {
        return null;
    }

    @Override
    public List<Integer> getPIRAlarmChnFlags() {
        if (getAlarmTypeBean() == null) return null;
        return getAlarmTypeBean().getPirAlarm();
    }

    @Override
    public List<Integer> getSODAlarmChnFlags() {
        if (getAlarmTypeBean() == null) return null;
        return getAlarmTypeBean().getPirAlarm();
    }

    @Override
    public List<Integer> getHumanChnFlags() {
        return null;
    }

    @Override
    public List<Integer> getVehicleChnFlags() {
        return null;
    }

    //--------------------------------- updateChnFlags ----------------------------------------


    @Override
    public void updateMotionAlarmChnFlags(boolean isChecked, int chnIndex) {
        // Works on the list the getter returns; when that is null the update does nothing.
        updateChannelStatus(getMotionAlarmChnFlags(), isChecked, chnIndex);
    }

    @Override
    public void updateIOAlarmChnFlags(boolean isChecked, int chnIndex) {
        updateChannelStatus(getIOAlarmChnFlags(), isChecked, chnIndex);
    }

    @Override
    public void updateSmartAlarmChnFlags(boolean isChecked, int chnIndex) {
        updateChannelStatus(getSmartAlarmChnFlags(), isChecked, chnIndex);
    }

    @Override
    public void updatePersonAlarmChnFlags(boolean isChecked, int chnIndex) {
        updateChannelStatus(getPersonAlarmChnFlags(), isChecked, chnIndex);
    }

    @Override
    public void updateLowPowerAlarmChnFlags(boolean isChecked, int chnIndex) {
        updateChannelStatus(getLowPowerChnFlags(), isChecked, chnIndex);
    }

    @Override
    public void updateVideoLossAlarmChnFlags(boolean isChecked, int chnIndex) {
        updateChannelStatus(getVideoLossChnFlags(), isChecked, chnIndex);
    }

    /**
     * Uses the same packing as isChannelEnable: checking chnIndex 33 on word 1 holding 0 stores 2.
     * An index past the list's end is ignored and the list is never grown.
     */
    public void updateChannelStatus(List<Integer> flagList, boolean isChecked, int chnIndex) {
        if (flagList != null) {
            int flgIndex = chnIndex / 32;
            int flgPos = chnIndex % 32;
            if (flgIndex < flagList.size()) {
                int chnFlag = flagList.get(flgIndex);
                int newValue;
                if (isChecked) {
                    newValue = chnFlag | (1 << flgPos);
                } else {
                    newValue = chnFlag & (~(1 << flgPos));
                }
                // The new word is written into the same list object the getter handed out.
                flagList.set(flgIndex, newValue);
            }
        }
    }

    /**
     * No-op: this settings type keeps no list for this alarm.
     */
    @Override
    public void updatePIDAlarmChnFlags(boolean isChecked, int chnIndex) {

    }

    @Override
    public void updatePirAlarmChnFlags(boolean isChecked, int chnIndex) {
        // Changes the list returned by getPIRAlarmChnFlags.
        updateChannelStatus(getPIRAlarmChnFlags(), isChecked, chnIndex);
    }

    @Override
    public void updateSODAlarmChnFlags(boolean isChecked, int chnIndex) {

    }

    @Override
    public void updateLPDAlarmChnFlags(boolean isChecked, int chnIndex) {

    }

    @Override
    public void updatePDAlarmChnFlags(boolean isChecked, int chnIndex) {

    }

    @Override
    public void updateFDAlarmChnFlags(boolean isChecked, int chnIndex) {

    }

    @Override
    public void updateCDAlarmChnFlags(boolean isChecked, int chnIndex) {

    }

    @Override
    public void updateQDAlarmChnFlags(boolean isChecked, int chnIndex) {

    }

    @Override
    public void updateSDAlarmChnFlags(boolean isChecked, int chnIndex) {

    }

    @Override
    public void updateLCDAlarmChnFlags(boolean isChecked, int chnIndex) {

    }

    @Override
    public void updateADAlarmChnFlags(boolean isChecked, int chnIndex) {

    }

    @Override
    public void updateCCAlarmChnFlags(boolean isChecked, int chnIndex) {

    }

    @Override
    public void updateFireDetectionAlarmChnFlags(boolean isChecked, int chnIndex) {

    }

    @Override
    public void updateHumanAlarmChnFlags(boolean isChecked, int chnIndex) {

    }

    @Override
    public void updateHumanVehicleAlarmChnFlags(boolean isChecked, int chnIndex) {

    }

    @Override
    public void updateVehicleAlarmChnFlags(boolean isChecked, int chnIndex) {

    }

    @Override
    public void updateIntrusionAlarmChnFlags(boolean isChecked, int chnIndex) {

    }

    @Override
    public void updateRegionEntranceAlarmChnFlags(boolean isChecked, int chnIndex) {

    }

    @Override
    public void updateRegionExitingAlarmChnFlags(boolean isChecked, int chnIndex) {

    }

    @Override
    public void updateTempMeasAlarmChnFlags(boolean isChecked, int chnIndex) {

    }

    @Override
    public void updateRSDAlarmChnFlags(boolean isChecked, int chnIndex) {

    }

    /**
     * Returns null, so callers see every channel as disabled for this alarm.
     */
    @Override
    public List<Integer> getLPDAlarmChnFlags() {
        return null;
    }

    @Override
    public List<Integer> getPDAlarmChnFlags() {
        return null;
    }

    @Override
    public List<Integer> getFDAlarmChnFlags() {
        return null;
    }

    @Override
    public List<Integer> getCDAlarmChnFlags() {
        return null;
    }

    @Override
    public List<Integer> getQDAlarmChnFlags() {
        return null;
    }

    @Override
    public List<Integer> getRSDAlarmChnFlags() {
        return null;
    }

    @Override
    public List<Integer> getLCDAlarmChnFlags() {
        if (getAlarmTypeBean() == null) return null;
        return getAlarmTypeBean().getPirAlarm();
    }

    @Override
    public List<Integer> getADAlarmChnFlags() {
        return null;
    }

    @Override
    public List<Integer> getCCAlarmChnFlags() {
        return null;
    }

    @Override
    public List<Integer> getFireDetectionChnFlags() {
        return null;
    }

    @Override
    public List<Integer> getHumanVehicleChnFlags() {
        return null;
    }

    @Override
    public List<Integer> getIntrusionChnFlags() {
        return null;
    }

    @Override
    public List<Integer> getRegionEntranceChnFlags() {
        return null;
    }

    @Override
    public List<Integer> getRegionExitingChnFlags() {
        return null;
    }

    @Override
    public List<Integer> getVTChnFlags() {
        return null;
    }

    @Override
    public void updateVTAlarmChnFlags(boolean isChecked, int chnIndex) {

    }

    @Override
    public List<AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean> getFaceGroupBeans() {
        return null;
    }

    @Override
    public void updateFacePushByLevel2(int level2Val, boolean isChecked, int chnIndex) {

    }

    @Override
    public void updateFacePushGrpChnFlags(int grpId, boolean isChecked, int chnIndex) {

    }

    @Override
    public List<AlarmTypeWithJsonPushBean.DataBean.LPRAlarmBean.GroupBean> getLprGroupBeans() {
        return null;
    }

    @Override
    public void updateLprPushByLevel2(int level2Val, boolean isChecked, int chnIndex) {

    }

    @Override
    public void updateLprPushGrpChnFlags(int grpId, boolean isChecked, int chnIndex) {

    }

    @Override
    public MutableLiveData<PushSubscribeBean> getPushSubscribeBean() {
        // No live subscription data is kept here; callers get null.
        return null;
    }
}

/*
 * Declares only abstract methods, so each subclass holds all the state. Getters return one list
 * per alarm type, and each update method switches one channel of one alarm type on or off. Face
 * and licence-plate groups have extra updates that take a row index from the tree. With channels
 * counted from 0, channel 33 falls in list entry 1 at bit 1 (33 / 32 = 1, 33 % 32 = 1).
 */
package com.dallatia.camviewplus.notification.pushutil;

import com.dallatia.camviewplus.notification.gsonbean.AlarmTypeWithJsonPushBean;

import java.util.List;

/**
 * What the push-subscription tree reads from and writes to one device's alarm settings: per alarm
 * type the packed channel flags (32 channels a list entry, lowest bit first), the HDD sub-alarms,
 * the face and licence-plate groups, and the matching updates. DevicePushSettings (JSON push
 * parameters) and DevicePushAlarmSettings (the older alarm-type bean) fill it.
 */
public abstract class NotificationAlarmTypeInterface {

    /**
     * Returns a boxed Boolean, so a subclass may return null, and unboxing null throws
     * NullPointerException.
     */
    public abstract Boolean isSupportHDDAlarm();

    /**
     * typeValue is one HDD sub-alarm code; the answer says whether that sub-alarm is in use on the
     * device.
     */
    public abstract Boolean isUsedHDDsubAlarm(int typeValue);

    /**
     * Both group getters use the nested group types of AlarmTypeWithJsonPushBean, whichever
     * subclass supplies the data.
     */
    public abstract List<AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean> getFaceGroupBeans();

    public abstract List<AlarmTypeWithJsonPushBean.DataBean.LPRAlarmBean.GroupBean> getLprGroupBeans();

    /**
     * This getter and every other getXxxChnFlags up to getVideoLossChnFlags return one alarm
     * type's channel flags in the packed layout: each Integer holds 32 channels.
     */
    public abstract List<Integer> getADAlarmChnFlags();

    public abstract List<Integer> getCCAlarmChnFlags();

    public abstract List<Integer> getCDAlarmChnFlags();

    public abstract List<Integer> getFDAlarmChnFlags();

    public abstract List<Integer> getFireDetectionChnFlags();

    /**
     * Unlike its neighbours, this list holds HDD sub-alarm types rather than packed channel flags.
     */
    public abstract List<Integer> getHddAlarmTypes();

    public abstract List<Integer> getHumanChnFlags();

    public abstract List<Integer> getHumanVehicleChnFlags();

    public abstract List<Integer> getIOAlarmChnFlags();

    public abstract List<Integer> getIntrusionChnFlags();

    public abstract List<Integer> getLCDAlarmChnFlags();

    public abstract List<Integer> getLPDAlarmChnFlags();

    public abstract List<Integer> getLowPowerChnFlags();

    public abstract List<Integer> getMotionAlarmChnFlags();

    public abstract List<Integer> getPDAlarmChnFlags();

    public abstract List<Integer> getPIDAlarmChnFlags();

    public abstract List<Integer> getPIRAlarmChnFlags();

    public abstract List<Integer> getPersonAlarmChnFlags();

    public abstract List<Integer> getQDAlarmChnFlags();

    public abstract List<Integer> getRSDAlarmChnFlags();

    public abstract List<Integer> getRegionEntranceChnFlags();

    public abstract List<Integer> getRegionExitingChnFlags();

    public abstract List<Integer> getSDChnFlags();

    public abstract List<Integer> getSODAlarmChnFlags();

    public abstract List<Integer> getSmartAlarmChnFlags();

    public abstract List<Integer> getTempMeasChnFlags();

    public abstract List<Integer> getVTChnFlags();

    public abstract List<Integer> getVehicleChnFlags();

    public abstract List<Integer> getVideoLossChnFlags();

    /**
     * Each updateXxxChnFlags(isOn, chn) sets or clears one channel's bit in the matching getter's
     * list, and the entry index and the bit both follow from chn.
     */
    public abstract void updateADAlarmChnFlags(boolean isOn, int chn);

    /**
     * bit selects one alarm-enable flag, and isEnabled sets it or clears it.
     */
    public abstract void updateAlarmEnable(int bit, boolean isEnabled);

    public abstract void updateCCAlarmChnFlags(boolean isOn, int chn);

    public abstract void updateCDAlarmChnFlags(boolean isOn, int chn);

    public abstract void updateFDAlarmChnFlags(boolean isOn, int chn);

    /**
     * Takes the values of a level-2 face row (its position, on or off, and a channel) rather than
     * a group index.
     */
    public abstract void updateFacePushByLevel2(int position, boolean isOn, int chn);

    /**
     * indexInLevel1 picks the face group by its place among the level-1 rows; isRequest switches
     * channel chnNo on or off for that group.
     */
    public abstract void updateFacePushGrpChnFlags(int indexInLevel1, boolean isRequest, int chnNo);

    public abstract void updateFireDetectionAlarmChnFlags(boolean isOn, int chn);

    public abstract void updateHumanAlarmChnFlags(boolean isOn, int chn);

    public abstract void updateHumanVehicleAlarmChnFlags(boolean isOn, int chn);

    public abstract void updateIOAlarmChnFlags(boolean isOn, int chn);

    public abstract void updateIntrusionAlarmChnFlags(boolean isOn, int chn);

    public abstract void updateLCDAlarmChnFlags(boolean isOn, int chn);

    public abstract void updateLPDAlarmChnFlags(boolean isOn, int chn);

    public abstract void updateLowPowerAlarmChnFlags(boolean isOn, int chn);

    /**
     * Licence-plate counterpart of updateFacePushByLevel2, with the same kind of arguments.
     */
    public abstract void updateLprPushByLevel2(int position, boolean isOn, int chn);

    /**
     * Licence-plate counterpart of updateFacePushGrpChnFlags: indexInLevel1 picks the group, and
     * isRequest switches channel chnNo.
     */
    public abstract void updateLprPushGrpChnFlags(int indexInLevel1, boolean isRequest, int chnNo);

    public abstract void updateMotionAlarmChnFlags(boolean isOn, int chn);

    public abstract void updatePDAlarmChnFlags(boolean isOn, int chn);

    public abstract void updatePIDAlarmChnFlags(boolean isOn, int chn);

    public abstract void updatePersonAlarmChnFlags(boolean isOn, int chn);

    public abstract void updatePirAlarmChnFlags(boolean isOn, int chn);

    public abstract void updateQDAlarmChnFlags(boolean isOn, int chn);

    public abstract void updateRSDAlarmChnFlags(boolean isOn, int chn);

    public abstract void updateRegionEntranceAlarmChnFlags(boolean isOn, int chn);

    public abstract void updateRegionExitingAlarmChnFlags(boolean isOn, int chn);

    public abstract void updateSDAlarmChnFlags(boolean isOn, int chn);

    public abstract void updateSODAlarmChnFlags(boolean isOn, int chn);

    public abstract void updateSmartAlarmChnFlags(boolean isOn, int chn);

    public abstract void updateTempMeasAlarmChnFlags(boolean isOn, int chn);

    public abstract void updateVTAlarmChnFlags(boolean isOn, int chn);

    public abstract void updateVehicleAlarmChnFlags(boolean isOn, int chn);

    public abstract void updateVideoLossAlarmChnFlags(boolean isOn, int chn);
}

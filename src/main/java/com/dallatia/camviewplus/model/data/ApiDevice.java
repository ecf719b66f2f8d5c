/*
 * Answers device-level capability queries from an ApiDeviceInfo held in mDeviceInfoBean. Most
 * methods read one flag or count from getData() behind two null checks and fall back to 0, false
 * or null when either level is missing. The smart-home checks instead search the text of
 * devicePageResponseBean. That bean is supplied separately through its setter, so these checks
 * stay false until it is set. Several capabilities return a fixed true or false, and
 * apiPlayBackRangeInfo is only stored and handed back.
 */
package com.dallatia.camviewplus.model.data;

import com.dallatia.camviewplus.utils.ObjectUtils;
import com.dallatia.network.dallatia.api.ApiDeviceInfo;
import com.dallatia.network.dallatia.api.AbilityCapability;
import com.dallatia.network.dallatia.bean.DevicePageResponseBean;

public class ApiDevice implements DeviceAbility {

    /**
     * Replaceable through setDeviceInfoBean. Every data-backed query reads it on each call, so a
     * swap takes effect on the next query.
     */
    private ApiDeviceInfo mDeviceInfoBean;
    /**
     * Only its getter and setter touch this field; no capability query in this class reads it.
     */
    private AbilityCapability apiPlayBackRangeInfo;

    public ApiDevice(ApiDeviceInfo deviceInfoBean) {
        mDeviceInfoBean = deviceInfoBean;
    }

    /**
     * Only the smart-home checks read this. While it is null or empty, all three return false.
     */
    private DevicePageResponseBean devicePageResponseBean;

    public DevicePageResponseBean getDevicePageResponseBean() {
        return devicePageResponseBean;
    }

    public void setDevicePageResponseBean(DevicePageResponseBean devicePageResponseBean) {
        this.devicePageResponseBean = devicePageResponseBean;
    }

    @Override
    public int getAlarmOutNum() {
        // If either the info or its data is missing, this returns 0 instead of throwing. Most
        // queries below use the same two-step guard.
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().getLocalAlarmOutNum();
            }
        }
        return 0;
    }

    @Override
    public int getAnalogChannelNum() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().getAnalogChannelNum();
            }
        }

        return 0;
    }

    public AbilityCapability getApiPlayBackRangeInfo() {
        return apiPlayBackRangeInfo;
    }

    @Override
    public int getChannelNum() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().getChannelNum();
            }
        }
        return 0;

    }

    @Override
    public RSDefine.RSDeviceType getDevType() {
        // Java's >> binds tighter than &, so the raw type is shifted right by 40 and then masked
        // to four bits, which gives valueOf a value from 0 to 15. For example, a raw value of
        // 0x30000000000 gives 3. Unlike the other getters there is no null guard, so device data
        // must be present.
        return RSDefine.RSDeviceType.valueOf((int) (mDeviceInfoBean.getData().getDevType() >> 40 & 0xF));
    }

    public ApiDeviceInfo getDeviceInfoBean() {
        return mDeviceInfoBean;
    }

    @Override
    public String getSoftwareVersion() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().getSoftwareVersion();
            }
        }
        // Returns null, not an empty string, when there is no device data.
        return null;
    }

    @Override
    public boolean isAiCc() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().isSupportAiCc();
            }
        }
        return false;
    }

    @Override
    public boolean isAiHm() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().isSupportHeatMap();
            }
        }
        return false;
    }

    @Override
    public boolean isAiNotificationSubscribe() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().isSupportAiNotificationSubscribe();
            }
        }
        return false;
    }

    @Override
    public boolean isAiPerimeterAndTripwire() {
        return false;
    }

    @Override
    public boolean isAiPicReport() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().isSupportAiPicReport();
            }
        }
        return false;
    }

    @Override
    public boolean isAiPid() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                // Answers the PID capability from the data's combined PID/LCD support flag.
                return mDeviceInfoBean.getData().isSupportAiPidLcd();
            }
        }
        return false;
    }

    @Override
    public boolean isAlarmManual() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                // A third null check guards the preview-ability collection before it is searched
                // for the manual_alarm token.
                if (ObjectUtils.isNotNull(mDeviceInfoBean.getData().getDevicePreviewAbility())) {
                    return mDeviceInfoBean.getData().getDevicePreviewAbility()
                            .contains("manual_alarm");
                }
            }
        }
        return false;
    }

    @Override
    public boolean isAlarmSchedule() {
        return false;
    }

    @Override
    public boolean isAlarmSwitch() {
        return false;
    }

    @Override
    public boolean isAttendanceScenario() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().isSupportAttendanceScenario();
            }
        }
        return false;
    }

    @Override
    public boolean isAwsSmartHome() {
        // Requires a non-empty bean, a true isSmartHome, and bean toString text that contains
        // Amazon. The match is a case-sensitive substring search, so the result depends on what
        // toString prints.
        return !com.blankj.utilcode.util.ObjectUtils.isEmpty(devicePageResponseBean) && isSmartHome() && devicePageResponseBean.toString().contains("Amazon");
    }

    @Override
    public boolean isCcScenario() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().isSupportCcScenario();
            }
        }
        return false;
    }

    @Override
    public boolean isCouldActive() {
        return false;
    }

    @Override
    public boolean isDeviceTalk() {

        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                // Only the exact value TalkFull counts. TalkHalf or a null talk-back value gives
                // false.
                return "TalkFull".equals(mDeviceInfoBean.getData().getTalkBack());
            }
        }

        return false;
    }

    @Override
    public boolean isDisarming() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().isSupportDisarming();
            }
        }
        return false;
    }

    @Override
    public boolean isEmailSchedule() {
        return false;
    }

    @Override
    public boolean isFaceAttendance() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().isSupportFaceAttendance();
            }
        }
        return false;
    }

    @Override
    public boolean isFaceAttribute() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().isSupportFaceAttribute();
            }
        }
        return false;
    }

    @Override
    public boolean isFaceObjectSearch() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                // Reads the data's human/vehicle search flag.
                return mDeviceInfoBean.getData().isSupportHumanVehicleSearch();
            }
        }
        return false;
    }

    @Override
    public boolean isFaceParameter() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().isSupportFaceConfig();
            }
        }
        return false;
    }

    @Override
    public boolean isFtpIpcUpdate() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().isSupportFtpIpcUpgrade();
            }
        }

        return false;
    }

    @Override
    public boolean isFtpPcSend() {
        // Fixed true regardless of device data, like isThumbnail.
        return true;
    }

    @Override
    public boolean isFtpUpdate() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().isSupportFtpUpgrade();
            }
        }

        return false;

    }

    @Override
    public boolean isG726() {
        return false;
    }

    @Override
    public boolean isGoogleSmartHome() {
        // Uses the same gate as isAwsSmartHome but looks for Google instead. A bean whose text
        // holds both names reports both.
        return !com.blankj.utilcode.util.ObjectUtils.isEmpty(devicePageResponseBean) && isSmartHome() && devicePageResponseBean.toString().contains("Google");
    }

    @Override
    public Boolean isHideNewNotificationInterval() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                // Boxed result: null here means there is no device data, which callers can tell
                // apart from an explicit false.
                return mDeviceInfoBean.getData().isHideNewNotificationInterval();
            }
        }

        return null;
    }

    @Override
    public boolean isHideNotificationInterval() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().isHideNotificationInterval();
            }
        }

        return false;
    }

    @Override
    public boolean isIntelligent() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().isSupportSmartRecord();
            }
        }

        return false;
    }

    @Override
    public boolean isIoAlarm() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().isSupportIORecord();
            }
        }
        return false;
    }

    @Override
    public boolean isLicensePlate() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().isSupportLicensePlate();
            }
        }

        return false;
    }

    @Override
    public boolean isLiteOsWireless() {
        return false;
    }

    @Override
    public boolean isLpdEnhance() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().isSupportLpdEnhance();
            }
        }

        return false;
    }

    @Override
    public boolean isPersonDetection() {
        return false;
    }

    @Override
    public boolean isPidLcdSearch() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().isSupportPidLcdSearch();
            }
        }

        return false;
    }

    @Override
    public boolean isPir() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().isSupportPirRecord();
            }
        }

        return false;
    }

    @Override
    public boolean isPushJsonParameter() {
        return false;
    }

    @Override
    public boolean isRepeatVisitor() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().isSupportRepeatVisitor();
            }
        }

        return false;
    }

    @Override
    public boolean isShowAiAlgorithm() {
        return false;
    }

    @Override
    public boolean isSmartHome() {
        // Uses the blankj ObjectUtils, not the project's own, for the emptiness test. Returns true
        // when the bean's toString text contains Voice Assistant, and both vendor-specific
        // smart-home checks build on this.
        return !com.blankj.utilcode.util.ObjectUtils.isEmpty(devicePageResponseBean)
                && devicePageResponseBean.toString().contains("Voice Assistant");
    }

    @Override
    public boolean isThumbnail() {
        return true;
    }


    @Override
    public boolean isVoiceControl() {
        return false;
    }


    @Override
    public boolean isWireless() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                return mDeviceInfoBean.getData().getWirelessDev();
            }
        }
        return false;
    }

    @Override
    public boolean isZeroChannel() {
        return false;
    }

    /**
     * Stores the value only; nothing in this class reads it back except getApiPlayBackRangeInfo.
     */
    public void setApiPlayBackRangeInfo(AbilityCapability apiPlayBackRangeInfo) {
        this.apiPlayBackRangeInfo = apiPlayBackRangeInfo;
    }

    /**
     * Leaves devicePageResponseBean untouched, so the smart-home answers keep using whichever bean
     * was set before.
     */
    public void setDeviceInfoBean(ApiDeviceInfo deviceInfoBean) {
        mDeviceInfoBean = deviceInfoBean;
    }

    @Override
    public boolean supportSubStreamPlayback() {
        if (ObjectUtils.isNotNull(mDeviceInfoBean)) {
            if (ObjectUtils.isNotNull(mDeviceInfoBean.getData())) {
                // Like the other data-backed flags, this is false when the info or its data is
                // absent.
                return mDeviceInfoBean.getData().isSupportSubStreamPlayback();
            }
        }
        return false;
    }
}

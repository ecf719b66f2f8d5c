/*
 * Declares the device-level capability queries a device model must answer: channel and
 * alarm-output counts, device type, software version, and one yes/no flag per feature. ApiDevice
 * implements it from API device data, mostly falling back to 0, false or null when data is absent.
 */
package com.dallatia.camviewplus.model.data;

public interface DeviceAbility {
    boolean isThumbnail();

    int getAlarmOutNum();

    int getAnalogChannelNum();

    int getChannelNum();

    boolean isCouldActive();

    boolean isWireless();

    String getSoftwareVersion();

    /**
     * ApiDevice derives this from four bits of the raw device type and needs device data to be
     * present.
     */
    RSDefine.RSDeviceType getDevType();

    boolean isLiteOsWireless();

    boolean isDeviceTalk();

    boolean isIoAlarm();

    boolean isG726();

    boolean isLicensePlate();

    boolean isLpdEnhance();

    boolean isIntelligent();

    boolean isPir();

    boolean isAiHm();

    boolean isAiCc();

    boolean isCcScenario();

    boolean isPidLcdSearch();

    boolean isAiPicReport();

    boolean isFaceAttribute();

    boolean isFaceParameter();

    boolean isDisarming();

    boolean isAlarmSchedule();

    boolean isZeroChannel();

    boolean isFtpUpdate();

    boolean isFtpPcSend();

    boolean isEmailSchedule();

    boolean isAiNotificationSubscribe();

    boolean isAttendanceScenario();

    boolean isFaceAttendance();

    boolean isRepeatVisitor();

    boolean isAlarmSwitch();

    boolean isAiPid();

    /**
     * This is the only boxed return, so an implementation can answer null; ApiDevice does so when
     * it has no device data.
     */
    Boolean isHideNewNotificationInterval();

    boolean isHideNotificationInterval();

    boolean isPushJsonParameter();

    boolean isAlarmManual();

    boolean isAiPerimeterAndTripwire();

    boolean isPersonDetection();

    boolean isVoiceControl();

    boolean isShowAiAlgorithm();

    boolean isSmartHome();

    boolean isAwsSmartHome();

    boolean isGoogleSmartHome();

    boolean isFaceObjectSearch();

    boolean isFtpIpcUpdate();

    boolean supportSubStreamPlayback();
}

/*
 * A plain holder for one alarm record, with a getter and a setter for each field and no logic. It
 * carries the device and channel, the alarm type and its text, the times and further fields such
 * as plate and face info. The full constructor takes every field except alarmTimeFormatDate and
 * alarmChannelNO, which stay null until their setters run.
 */
package com.dallatia.camviewplus.model;

import com.dallatia.camviewplus.model.alarmmodel.FaceAlarmInfo;


import java.util.List;

/**
 * A received alarm message (table ALARM_INFO_MODEL); a face alarm carries its details in faceAlarmInfo.
 */
public class AlarmInfoModel {
    /**
     * A boxed Long, so it can be null, and it is null until set.
     */
    private Long primaryKey;
    private String pushID;
    private String channelID;
    private String channelIndex;
    private String alarmTypeContent;
    private int alarmType;
    private String alarmTimeFormat;
    /**
     * Not a constructor argument; only setAlarmTimeFormatDate fills it.
     */
    private String alarmTimeFormatDate;
    private String channelName;
    private String ioName;
    private String lpdNumber;
    private String groupName;
    private String plate;
    private String hddsn;
    private String hddSubType;
    private String hddmodel;
    private int pushType;
    /**
     * alarmTime and nowTime are plain longs, and no unit is fixed here; the getters return them
     * exactly as set.
     */
    private long alarmTime;
    private long nowTime;
    /**
     * False by default; read through getSelected, not isSelected.
     */
    private boolean selected;
    private String deviceName;
    /**
     * Held by reference, so changes made through the object that getFaceAlarmInfo returns show in
     * this record.
     */
    private FaceAlarmInfo faceAlarmInfo;
    /** Channel numbers of channelID, filled when loaded; not stored. */
    private List<Integer> alarmChannelNO;

    /**
     * Leaves the object fields null, the numbers 0 and selected false.
     */
    public AlarmInfoModel() {
    }

    /**
     * The arguments follow the field order, with alarmTimeFormatDate left out. Many neighbouring
     * arguments are Strings, so swapping two of them, such as channelName and ioName, still
     * compiles but stores each value in the other field.
     */
    public AlarmInfoModel(Long primaryKey, String pushID, String channelID, String channelIndex, String alarmTypeContent, int alarmType, String alarmTimeFormat, String channelName, String ioName, String lpdNumber, String groupName, String plate, String hddsn, String hddSubType, String hddmodel, int pushType, long alarmTime, long nowTime, boolean selected, String deviceName, FaceAlarmInfo faceAlarmInfo) {
        this.primaryKey = primaryKey;
        this.pushID = pushID;
        this.channelID = channelID;
        this.channelIndex = channelIndex;
        this.alarmTypeContent = alarmTypeContent;
        this.alarmType = alarmType;
        this.alarmTimeFormat = alarmTimeFormat;
        this.channelName = channelName;
        this.ioName = ioName;
        this.lpdNumber = lpdNumber;
        this.groupName = groupName;
        this.plate = plate;
        this.hddsn = hddsn;
        this.hddSubType = hddSubType;
        this.hddmodel = hddmodel;
        this.pushType = pushType;
        this.alarmTime = alarmTime;
        this.nowTime = nowTime;
        this.selected = selected;
        this.deviceName = deviceName;
        this.faceAlarmInfo = faceAlarmInfo;
    }

    public Long getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(Long primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getPushID() {
        return pushID;
    }

    public void setPushID(String pushID) {
        this.pushID = pushID;
    }

    public String getChannelID() {
        return channelID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public String getChannelIndex() {
        return channelIndex;
    }

    public void setChannelIndex(String channelIndex) {
        this.channelIndex = channelIndex;
    }

    public String getAlarmTypeContent() {
        return alarmTypeContent;
    }

    public void setAlarmTypeContent(String alarmTypeContent) {
        this.alarmTypeContent = alarmTypeContent;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public String getAlarmTimeFormat() {
        return alarmTimeFormat;
    }

    public void setAlarmTimeFormat(String alarmTimeFormat) {
        this.alarmTimeFormat = alarmTimeFormat;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getIoName() {
        return ioName;
    }

    public void setIoName(String ioName) {
        this.ioName = ioName;
    }

    public String getLpdNumber() {
        return lpdNumber;
    }

    public void setLpdNumber(String lpdNumber) {
        this.lpdNumber = lpdNumber;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getHddsn() {
        return hddsn;
    }

    public void setHddsn(String hddsn) {
        this.hddsn = hddsn;
    }

    public String getHddSubType() {
        return hddSubType;
    }

    public void setHddSubType(String hddSubType) {
        this.hddSubType = hddSubType;
    }

    public String getHddmodel() {
        return hddmodel;
    }

    public void setHddmodel(String hddmodel) {
        this.hddmodel = hddmodel;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public long getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(long alarmTime) {
        this.alarmTime = alarmTime;
    }

    public long getNowTime() {
        return nowTime;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    /**
     * Named getSelected rather than isSelected; callers use this exact name.
     */
    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Null unless set by setFaceAlarmInfo or the full constructor.
     */
    public FaceAlarmInfo getFaceAlarmInfo() {
        return faceAlarmInfo;
    }

    public void setFaceAlarmInfo(FaceAlarmInfo faceAlarmInfo) {
        this.faceAlarmInfo = faceAlarmInfo;
    }

    /**
     * Null until setAlarmChannelNO runs, since neither constructor fills it.
     */
    public List<Integer> getAlarmChannelNO() {
        return alarmChannelNO;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show here.
     */
    public void setAlarmChannelNO(List<Integer> alarmChannelNO) {
        this.alarmChannelNO = alarmChannelNO;
    }

    /**
     * Null unless set, since the full constructor skips this field.
     */
    public String getAlarmTimeFormatDate() {
        return alarmTimeFormatDate;
    }

    public void setAlarmTimeFormatDate(String alarmTimeFormatDate) {
        this.alarmTimeFormatDate = alarmTimeFormatDate;
    }
}

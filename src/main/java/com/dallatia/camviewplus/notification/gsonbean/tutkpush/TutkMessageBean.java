/*
 * Gson target for a TUTK push payload, with plain getters and setters and no logic. Only HDDSN and
 * HDDModel carry annotations; every other key must match its field name exactly, such as "pushID"
 * and "channelID", which differ from the Dallatia bean's "PushID" and "Channel". Alarm type,
 * object type, HDD sub type and time difference are ints, and the group and face ids are longs.
 */
package com.dallatia.camviewplus.notification.gsonbean.tutkpush;

import com.google.gson.annotations.SerializedName;

public class TutkMessageBean {
    /**
     * Keyed "pushID" with a lower-case p, so a payload using the Dallatia bean's "PushID" key
     * leaves this null.
     */
    private String pushID;
    private String alarmTime;
    private String channelID;
    private String ioName;
    private String plate;
    /**
     * An absent key leaves objType or alarmType at 0, the same value a payload sending 0 gives; a
     * quoted number such as "2" still parses.
     */
    private int objType;
    private int alarmType;
    /**
     * These are ints here, while the Dallatia bean keeps its time difference and HDD sub type as
     * Strings. A missing key gives 0.
     */
    private int timeDiff;
    @SerializedName("HDDSN")
    private String hddsn;
    @SerializedName("HDDModel")
    private String hddModel;
    /**
     * Same key as the Dallatia bean's hddSubType, but typed int; a non-numeric value makes Gson
     * fail the parse.
     */
    private int hddSubType;
    /**
     * As with the Dallatia bean, a value with a fractional part makes Gson fail rather than
     * truncate it.
     */
    private long groupId;
    private String faceName;
    private long faceId;
    private String groupName;

    public String getAlarmTime() {
        return alarmTime;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public String getChannelID() {
        return channelID;
    }

    public long getFaceId() {
        return faceId;
    }

    public String getFaceName() {
        return faceName;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHddModel() {
        return hddModel;
    }

    public int getHddSubType() {
        return hddSubType;
    }

    public String getHddsn() {
        return hddsn;
    }

    public String getIoName() {
        return ioName;
    }

    public int getObjType() {
        return objType;
    }

    public String getPlate() {
        return plate;
    }

    public String getPushID() {
        return pushID;
    }

    public int getTimeDiff() {
        return timeDiff;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public void setFaceId(long faceId) {
        this.faceId = faceId;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHddModel(String hddModel) {
        this.hddModel = hddModel;
    }

    public void setHddSubType(int hddSubType) {
        this.hddSubType = hddSubType;
    }

    public void setHddsn(String hddsn) {
        this.hddsn = hddsn;
    }

    public void setIoName(String ioName) {
        this.ioName = ioName;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setPushID(String pushID) {
        this.pushID = pushID;
    }

    public void setTimeDiff(int timeDiff) {
        this.timeDiff = timeDiff;
    }
}

/*
 * Holds one alarm message row as plain mutable fields, each with a getter and setter. A record is
 * built either empty and filled through the setters, or at once through the fifteen-argument
 * constructor. No method checks or converts a value, so whatever a caller stores is returned as it
 * is.
 */
package app.model;

/**
 * An alarm message of the old database (table alarminfolist), moved into the current one at the first start.
 */
public class AlarmRecord {

    /**
     * Boxed so it can be null: a record made with the empty constructor has a null id until setId
     * is called, while the int fields start at 0.
     */
    private Long id;
    private String deviceName;
    private String alarmTypeMsg;
    /**
     * The channel is text here, while ImageRecord and VideoRecord hold theirs as an int, so moving
     * a value between these types needs a conversion.
     */
    private String channel;
    private String msg;
    /**
     * isPush and isSelect are ints, not booleans, and the class accepts any int for them.
     */
    private int isPush;
    /**
     * playTime, nowTime and event_time are kept as Strings with no format enforced, so comparing
     * or sorting them depends on the text the writer chose.
     */
    private String playTime;
    private int alarmType;
    private int isSelect;
    private int pushType;
    private String hhDDNS;
    private String hhdModel;
    private String nowTime;
    private String pushID;
    private String event_time;

    /**
     * Leaves every String field and id null and every int field 0.
     */
    public AlarmRecord() {
    }

    /**
     * Assigns each argument to its field in declaration order. Many neighbouring parameters share
     * the type String or int, so two swapped arguments still compile and show up only in the
     * stored values.
     */
    public AlarmRecord(Long id, String deviceName, String alarmTypeMsg, String channel, String msg, int isPush, String playTime, int alarmType, int isSelect, int pushType, String hhDDNS, String hhdModel, String nowTime, String pushID, String event_time) {
        this.id = id;
        this.deviceName = deviceName;
        this.alarmTypeMsg = alarmTypeMsg;
        this.channel = channel;
        this.msg = msg;
        this.isPush = isPush;
        this.playTime = playTime;
        this.alarmType = alarmType;
        this.isSelect = isSelect;
        this.pushType = pushType;
        this.hhDDNS = hhDDNS;
        this.hhdModel = hhdModel;
        this.nowTime = nowTime;
        this.pushID = pushID;
        this.event_time = event_time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getAlarmTypeMsg() {
        return alarmTypeMsg;
    }

    public void setAlarmTypeMsg(String alarmTypeMsg) {
        this.alarmTypeMsg = alarmTypeMsg;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getIsPush() {
        return isPush;
    }

    public void setIsPush(int isPush) {
        this.isPush = isPush;
    }

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public String getHhDDNS() {
        return hhDDNS;
    }

    public void setHhDDNS(String hhDDNS) {
        this.hhDDNS = hhDDNS;
    }

    public String getHhdModel() {
        return hhdModel;
    }

    public void setHhdModel(String hhdModel) {
        this.hhdModel = hhdModel;
    }

    public String getNowTime() {
        return nowTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public String getPushID() {
        return pushID;
    }

    public void setPushID(String pushID) {
        this.pushID = pushID;
    }

    public String getEvent_time() {
        return event_time;
    }

    public void setEvent_time(String event_time) {
        this.event_time = event_time;
    }

}

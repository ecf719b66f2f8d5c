/*
 * Holds one device row as plain mutable fields, each with a getter and setter. A record is filled
 * either through the setters after the empty constructor, or at once through the fifteen-argument
 * constructor. No method validates a value.
 */
package app.model;

/**
 * A device of the old database (table dvr_usr), moved into the current one at the first start.
 */
public class DeviceRecord {

    /**
     * Boxed so it can be null: the empty constructor leaves id null until setId, while every int
     * field starts at 0.
     */
    private Long id;
    private String deviceName;
    private String deviceIP;
    /**
     * The port is a bare int with no range check, so a value outside 0 to 65535 is stored as
     * given.
     */
    private int devicePort;
    private String usrName;
    private String usrPwd;
    /**
     * Never checked, so a channel count of zero or a negative number is kept as set.
     */
    private int chnum;
    /**
     * ddnsid and useddnsid are separate fields that nothing here links, so a caller changing one
     * must set the other itself.
     */
    private int ddnsid;
    private int useddnsid;
    /**
     * A String, as pushID is in AlarmRecord, so the two can be matched as text.
     */
    private String pushID;
    private int usedPush;
    private int pushPlatform;
    private int indexId;
    private String macAddr;
    private int pushType;

    public DeviceRecord() {
    }

    /**
     * Assigns each argument to its field in declaration order. Several neighbouring parameters
     * share a type (deviceName, deviceIP; chnum, ddnsid, useddnsid), so swapped arguments compile
     * without error.
     */
    public DeviceRecord(Long id, String deviceName, String deviceIP, int devicePort, String usrName, String usrPwd, int chnum, int ddnsid, int useddnsid, String pushID, int usedPush, int pushPlatform, int indexId, String macAddr, int pushType) {
        this.id = id;
        this.deviceName = deviceName;
        this.deviceIP = deviceIP;
        this.devicePort = devicePort;
        this.usrName = usrName;
        this.usrPwd = usrPwd;
        this.chnum = chnum;
        this.ddnsid = ddnsid;
        this.useddnsid = useddnsid;
        this.pushID = pushID;
        this.usedPush = usedPush;
        this.pushPlatform = pushPlatform;
        this.indexId = indexId;
        this.macAddr = macAddr;
        this.pushType = pushType;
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

    public String getDeviceIP() {
        return deviceIP;
    }

    public void setDeviceIP(String deviceIP) {
        this.deviceIP = deviceIP;
    }

    public int getDevicePort() {
        return devicePort;
    }

    public void setDevicePort(int devicePort) {
        this.devicePort = devicePort;
    }

    public String getUsrName() {
        return usrName;
    }

    public void setUsrName(String usrName) {
        this.usrName = usrName;
    }

    public String getUsrPwd() {
        return usrPwd;
    }

    public void setUsrPwd(String usrPwd) {
        this.usrPwd = usrPwd;
    }

    public int getChnum() {
        return chnum;
    }

    public void setChnum(int chnum) {
        this.chnum = chnum;
    }

    public int getDdnsid() {
        return ddnsid;
    }

    public void setDdnsid(int ddnsid) {
        this.ddnsid = ddnsid;
    }

    public int getUseddnsid() {
        return useddnsid;
    }

    public void setUseddnsid(int useddnsid) {
        this.useddnsid = useddnsid;
    }

    public String getPushID() {
        return pushID;
    }

    public void setPushID(String pushID) {
        this.pushID = pushID;
    }

    public int getUsedPush() {
        return usedPush;
    }

    public void setUsedPush(int usedPush) {
        this.usedPush = usedPush;
    }

    public int getPushPlatform() {
        return pushPlatform;
    }

    public void setPushPlatform(int pushPlatform) {
        this.pushPlatform = pushPlatform;
    }

    public int getIndexId() {
        return indexId;
    }

    public void setIndexId(int indexId) {
        this.indexId = indexId;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

}

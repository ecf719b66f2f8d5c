/*
 * The data for one device sent to an import server. Gson names each @Expose field with the key in
 * its @SerializedName.
 */
package com.dallatia.camviewplus.serverlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One device as sent to an import server. Only the @Expose fields are serialized; the keys are
 * those of the device QR code.
 */
public class DeviceImportBean {

    @Expose
    @SerializedName("Version")
    private String version;
    @Expose
    @SerializedName("Devicename")
    private String deviceName;
    @Expose
    @SerializedName("DeviceType")
    private String deviceType;
    @Expose
    @SerializedName("ID")
    private String deviceId;
    @Expose
    @SerializedName("Address")
    private String address;
    /**
     * The only numeric field; it is serialized as a JSON number, while every other field is a
     * string.
     */
    @Expose
    @SerializedName("Port")
    private int port;
    @Expose
    @SerializedName("UserName")
    private String userName;
    @Expose
    @SerializedName("Password")
    private String password;

    /**
     * Values are set only here, since the class has getters and no setters.
     */
    public DeviceImportBean(String version, String deviceName, String deviceType, String deviceId,
                            String address, int port, String userName, String password) {
        this.version = version;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.deviceId = deviceId;
        this.address = address;
        this.port = port;
        this.userName = userName;
        this.password = password;
    }

    public String getVersion() {
        return version;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getAddress() {
        return address;
    }

    public int getPort() {
        return port;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}

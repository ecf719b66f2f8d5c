/*
 * Holds one discovered device as a plain bean. It is filled either by the five-value constructor
 * (name, type, P2P id, IP and port) or by the full constructor, which adds the other ports, the
 * API version, network data and the API-network flag. Every accessor stores or returns its field
 * unchanged, and two accessor pairs share the isSupportApiNetWork field.
 */
package com.dallatia.camviewplus.model;

/**
 * A device found by the LAN search (table of OnlineDeviceDetailDao).
 */
public class OnlineDeviceDetail {
    private String deviceName;
    private String deviceType;
    private String deviceP2P;
    private String deviceIp;
    /**
     * Ports are kept as strings, so no parsing or range check happens here; a caller needing a
     * number must convert it and handle bad text itself.
     */
    private String devicePort;
    private String httpsPort;
    private String apiVersion;
    private String webPort;
    /**
     * Written by both setIsSupportApiNetWork and setSupportApiNetWork and read by both
     * getIsSupportApiNetWork and isSupportApiNetWork, so either pair sees the other's change.
     */
    private boolean isSupportApiNetWork;
    /**
     * MacAddr, DevVersion, NetMask and Gateway start with a capital letter, and their accessors
     * follow that spelling, as in getMacAddr and setMacAddr.
     */
    private String MacAddr;
    private String DevVersion;
    private String NetMask;
    private String Gateway;

    public OnlineDeviceDetail() {
    }

    /**
     * Leaves httpsPort, apiVersion, webPort and the four network fields null, and
     * isSupportApiNetWork false.
     */
    public OnlineDeviceDetail(String deviceName, String deviceType, String deviceP2P, String deviceIp, String devicePort) {
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.deviceP2P = deviceP2P;
        this.deviceIp = deviceIp;
        this.devicePort = devicePort;
    }

    /**
     * Assigns all thirteen fields in declaration order, so callers must pass arguments in exactly
     * that order.
     */
    public OnlineDeviceDetail(String deviceName, String deviceType, String deviceP2P, String deviceIp, String devicePort, String httpsPort, String apiVersion, String webPort, boolean isSupportApiNetWork, String MacAddr, String DevVersion, String NetMask, String Gateway) {
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.deviceP2P = deviceP2P;
        this.deviceIp = deviceIp;
        this.devicePort = devicePort;
        this.httpsPort = httpsPort;
        this.apiVersion = apiVersion;
        this.webPort = webPort;
        this.isSupportApiNetWork = isSupportApiNetWork;
        this.MacAddr = MacAddr;
        this.DevVersion = DevVersion;
        this.NetMask = NetMask;
        this.Gateway = Gateway;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceP2P() {
        return deviceP2P;
    }

    public void setDeviceP2P(String deviceP2P) {
        this.deviceP2P = deviceP2P;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getDevicePort() {
        return devicePort;
    }

    public void setDevicePort(String devicePort) {
        this.devicePort = devicePort;
    }

    public String getHttpsPort() {
        return httpsPort;
    }

    public void setHttpsPort(String httpsPort) {
        this.httpsPort = httpsPort;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public String getWebPort() {
        return webPort;
    }

    public void setWebPort(String webPort) {
        this.webPort = webPort;
    }

    /**
     * Returns the same field as isSupportApiNetWork below.
     */
    public boolean getIsSupportApiNetWork() {
        return isSupportApiNetWork;
    }

    public void setIsSupportApiNetWork(boolean isSupportApiNetWork) {
        this.isSupportApiNetWork = isSupportApiNetWork;
    }

    public String getMacAddr() {
        return MacAddr;
    }

    public void setMacAddr(String MacAddr) {
        this.MacAddr = MacAddr;
    }

    public String getDevVersion() {
        return DevVersion;
    }

    public void setDevVersion(String DevVersion) {
        this.DevVersion = DevVersion;
    }

    public String getNetMask() {
        return NetMask;
    }

    public void setNetMask(String NetMask) {
        this.NetMask = NetMask;
    }

    public String getGateway() {
        return Gateway;
    }

    public void setGateway(String Gateway) {
        this.Gateway = Gateway;
    }

    /**
     * A second reader and writer for isSupportApiNetWork; setSupportApiNetWork here has the same
     * effect as setIsSupportApiNetWork.
     */
    public boolean isSupportApiNetWork() {
        return isSupportApiNetWork;
    }

    public void setSupportApiNetWork(boolean supportApiNetWork) {
        this.isSupportApiNetWork = supportApiNetWork;
    }
}

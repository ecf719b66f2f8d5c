/*
 * Holds one session's connection details and credentials as plain mutable fields. Setters store
 * values without checks and getters return them unchanged, so whatever fills the object decides
 * what is valid.
 */
package com.dallatia.network.dallatia.api;

/**
 * 一次API登录会话的设备地址与凭据（cookie与CSRF token），由登录状态信息填入。
 */
public class ApiLoginInfo {
    /**
     * ip/port and realIpOrId/realPort are two separate pairs; no method here derives one from the
     * other, so each must be set on its own.
     */
    private String ip;
    private int port;
    private int realPort;
    private String realIpOrId;
    /**
     * cookie and token start as null and stay null until setCookie and setToken run, so a caller
     * that reads them first gets null.
     */
    private String cookie;
    private String token;
    /**
     * https and protocol are stored independently, and no setter keeps them consistent with each
     * other.
     */
    private boolean https;
    private String protocol;
    /**
     * passwordEnc and the two recover-password flags default to false until they are set.
     */
    private boolean passwordEnc;
    private boolean supportRecoverPassword;
    private boolean useRecoverPassword;

    public String getCookie() {
        return cookie;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getRealIpOrId() {
        return realIpOrId;
    }

    public int getRealPort() {
        return realPort;
    }

    public String getToken() {
        return token;
    }

    public boolean isHttps() {
        return https;
    }

    public boolean isPasswordEnc() {
        return passwordEnc;
    }

    public boolean isSupportRecoverPassword() {
        return supportRecoverPassword;
    }

    public boolean isUseRecoverPassword() {
        return useRecoverPassword;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public void setHttps(boolean https) {
        this.https = https;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPasswordEnc(boolean passwordEnc) {
        this.passwordEnc = passwordEnc;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setRealIpOrId(String realIpOrId) {
        this.realIpOrId = realIpOrId;
    }

    public void setRealPort(int realPort) {
        this.realPort = realPort;
    }

    public void setSupportRecoverPassword(boolean supportRecoverPassword) {
        this.supportRecoverPassword = supportRecoverPassword;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUseRecoverPassword(boolean useRecoverPassword) {
        this.useRecoverPassword = useRecoverPassword;
    }
}

/*
 * Holds the identifying details of a hosting client as plain mutable fields, each set through its
 * setter and read through the HostingClientInfo getters; only the app id is checked on input.
 */
package com.amazon.whisperlink.platform;

import com.amazon.whisperplay.hosting.HostingClientInfo;

public class ClientInfo implements HostingClientInfo {
    private static final String DEFAULT_APP_ID = "APPID";
    private String accountHint;
    /**
     * Starts at DEFAULT_APP_ID, and setAppId ignores null, so getAppId never returns null.
     */
    private String appId = DEFAULT_APP_ID;
    private String channelId;
    private String uuid;
    /**
     * Written by its setter and read only by toString; no getter exposes it.
     */
    private String wpConnectionId;

    @Override
    public String getUuid() {
        return this.uuid;
    }

    @Override
    public String getChannelId() {
        return this.channelId;
    }

    @Override
    public String getAccountHint() {
        return this.accountHint;
    }

    public void setAccountHint(String accountHint) {
        this.accountHint = accountHint;
    }

    @Override
    public String getAppId() {
        return this.appId;
    }

    public void setAppId(String appId) {
        if (appId != null) {
            this.appId = appId;
        }
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setWpConnectionId(String wpConnectionId) {
        this.wpConnectionId = wpConnectionId;
    }

    @Override
    public String toString() {
        // Any field that was never set prints as null.
        return "ClientInfoImpl{uuid=" + this.uuid + " accountHint=" + this.accountHint + " wpConnectionId=" + this.wpConnectionId + " appId=" + this.appId + " channelId=" + this.channelId + "}";
    }
}

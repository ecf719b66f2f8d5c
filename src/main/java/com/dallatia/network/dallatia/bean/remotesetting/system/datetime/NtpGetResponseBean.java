/*
 * Gson-mapped NTP settings of a device: a custom server text, an on/off switch and a server
 * choice, each left null when its JSON key is absent. Equality and hash code cover all three
 * fields by value, so two instances holding the same three values are equal and hash alike.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.datetime;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class NtpGetResponseBean implements Serializable {
    @SerializedName("custom_server")
    private String customServer;
    @SerializedName("ntp_enable")
    private Boolean ntpEnable;
    @SerializedName("server")
    private String server;

    public String getCustomServer() {
        return customServer;
    }

    public void setCustomServer(String customServer) {
        this.customServer = customServer;
    }

    /**
     * Returns the boxed value, so a caller that unboxes it must first handle the null left by a
     * missing ntp_enable key.
     */
    public Boolean isNtpEnable() {
        return ntpEnable;
    }

    public void setNtpEnable(Boolean ntpEnable) {
        this.ntpEnable = ntpEnable;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NtpGetResponseBean that = (NtpGetResponseBean) o;
        return Objects.equals(customServer, that.customServer) &&
                Objects.equals(ntpEnable, that.ntpEnable) &&
                Objects.equals(server, that.server);
    }

    @Override
    public int hashCode() {
        return Objects.hash(customServer, ntpEnable, server);
    }
}

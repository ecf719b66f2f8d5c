/*
 * Gson-mapped general system settings: a device name, a menu timeout, a session timeout and a
 * preview session timeout flag, all boxed so a missing JSON key stays null. Equality and hash code
 * cover all four fields by value, and the setters change one instance in place, so an edited
 * instance can be set against another with equals to see whether any of the four values differ.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.general;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class GeneralGetResponseBean implements Serializable {
    @SerializedName("device_name")
    private String deviceName;
    @SerializedName("menu_timeouts")
    private Integer menuTimeouts;
    @SerializedName("preview_session_timeout")
    private Boolean previewSessionTimeout;
    @SerializedName("session_timeout")
    private Integer sessionTimeout;

    /**
     * Objects.equals counts two nulls as equal, so a field missing from both instances does not
     * break equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so an instance of a subclass never equals an instance
        // of this class.
        if (o == null || getClass() != o.getClass()) return false;
        GeneralGetResponseBean that = (GeneralGetResponseBean) o;
        return Objects.equals(deviceName, that.deviceName)
                && Objects.equals(menuTimeouts, that.menuTimeouts)
                && Objects.equals(previewSessionTimeout, that.previewSessionTimeout)
                && Objects.equals(sessionTimeout, that.sessionTimeout);
    }

    public String getDeviceName() {
        return deviceName;
    }

    public Integer getMenuTimeouts() {
        return menuTimeouts;
    }

    public Boolean getPreviewSessionTimeout() {
        return previewSessionTimeout;
    }

    public Integer getSessionTimeout() {
        return sessionTimeout;
    }

    /**
     * Hashes exactly the four fields that equals compares, so equal instances always share a hash
     * code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(deviceName, menuTimeouts, previewSessionTimeout, sessionTimeout);
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setMenuTimeouts(Integer menuTimeouts) {
        this.menuTimeouts = menuTimeouts;
    }

    public void setPreviewSessionTimeout(Boolean previewSessionTimeout) {
        this.previewSessionTimeout = previewSessionTimeout;
    }

    public void setSessionTimeout(Integer sessionTimeout) {
        this.sessionTimeout = sessionTimeout;
    }
}

package com.dallatia.network.dallatia.bean.remotesetting.system.general;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GeneralGetResponseBean implements Serializable {
    @SerializedName("device_name")
    private String deviceName;
    @SerializedName("menu_timeouts")
    private String menuTimeouts;
    @SerializedName("preview_session_timeout")
    private Boolean previewSessionTimeout;
    @SerializedName("session_timeout")
    private Integer sessionTimeout;

    public String getDeviceName() {
        return deviceName;
    }

    public String getMenuTimeouts() {
        return menuTimeouts;
    }

    public Boolean getPreviewSessionTimeout() {
        return previewSessionTimeout;
    }

    public Integer getSessionTimeout() {
        return sessionTimeout;
    }
}

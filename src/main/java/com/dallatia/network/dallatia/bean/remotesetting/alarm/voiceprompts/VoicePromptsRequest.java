/*
 * Request body with two string fields, download_mode and page, each filled through its setter and
 * null if never set.
 */
package com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VoicePromptsRequest implements Serializable {
    @SerializedName("download_mode")
    private String downloadMode;
    @SerializedName("page")
    private String page;

    public void setDownloadMode(String downloadMode) {
        this.downloadMode = downloadMode;
    }

    public void setPage(String page) {
        this.page = page;
    }
}

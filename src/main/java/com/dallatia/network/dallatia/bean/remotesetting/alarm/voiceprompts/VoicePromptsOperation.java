/*
 * Request body with four fields that only have setters, command, control_type, download_mode and
 * index, which Gson writes under those JSON keys.
 */
package com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VoicePromptsOperation implements Serializable {
    @SerializedName("command")
    private String command;
    @SerializedName("control_type")
    private String controlType;
    @SerializedName("download_mode")
    private String downloadMode;
    /**
     * index is a primitive int, so it is serialized as 0 when setIndex was never called, while the
     * String fields stay null instead.
     */
    @SerializedName("index")
    private int index;

    public void setCommand(String command) {
        this.command = command;
    }

    public void setControlType(String controlType) {
        this.controlType = controlType;
    }

    public void setDownloadMode(String downloadMode) {
        this.downloadMode = downloadMode;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}

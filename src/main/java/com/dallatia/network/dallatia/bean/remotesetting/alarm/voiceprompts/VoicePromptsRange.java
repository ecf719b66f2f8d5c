/*
 * Reply describing the allowed download_mode choices as a list of strings nested under
 * download_mode.items. getDownloadMode returns null when that key is absent from the JSON.
 */
package com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import java.util.List;

public class VoicePromptsRange implements Serializable {
    @SerializedName("download_mode")
    private DownloadModeBean downloadMode;

    public DownloadModeBean getDownloadMode() {
        return downloadMode;
    }

    public static class DownloadModeBean implements Serializable {
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }
    }
}

package com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoicePromptsRange {
    @SerializedName("download_mode")
    private DownloadModeBean downloadMode;

    public DownloadModeBean getDownloadMode() {
        return downloadMode;
    }

    public static class DownloadModeBean {
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }
    }
}

/*
 * Reply holding an audio_list of strings and an info object with an ipc_channel_info list of
 * integers and a url string. It has getters and no setters, so its values come from
 * deserialization.
 */
package com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import java.util.List;

public class VoicePromptsBean implements Serializable {
    @SerializedName("audio_list")
    private List<String> audioList;
    @SerializedName("info")
    private InfoBean info;

    public List<String> getAudioList() {
        return audioList;
    }

    public InfoBean getInfo() {
        return info;
    }

    /**
     * Gson leaves this null when the reply has no info key, so check for null before reading the
     * url or the channel list.
     */
    public static class InfoBean implements Serializable {
        @SerializedName("ipc_channel_info")
        private List<Integer> ipcChannelInfo;
        @SerializedName("url")
        private String url;

        public List<Integer> getIpcChannelInfo() {
            return ipcChannelInfo;
        }

        public String getUrl() {
            return url;
        }
    }
}

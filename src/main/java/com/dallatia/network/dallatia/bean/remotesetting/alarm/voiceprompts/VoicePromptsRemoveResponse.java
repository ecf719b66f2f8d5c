package com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts;

import com.google.gson.annotations.SerializedName;

public class VoicePromptsRemoveResponse {
    @SerializedName("audio_list")
    private String audioList;

    public String getAudioList() {
        return audioList;
    }
}

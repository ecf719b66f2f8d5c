/*
 * Reply bean carrying only an audio_list of strings, which is null when the JSON lacks that key.
 */
package com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import java.util.List;

public class VoicePromptsRemoveResponse implements Serializable {
    @SerializedName("audio_list")
    private List<String> audioList;

    public List<String> getAudioList() {
        return audioList;
    }
}

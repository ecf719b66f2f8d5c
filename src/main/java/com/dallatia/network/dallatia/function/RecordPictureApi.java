package com.dallatia.network.dallatia.function;

import com.google.gson.annotations.SerializedName;

public class RecordPictureApi {
    @SerializedName("playback_range")
    private String playbackRange;

    public String getPlaybackRange() {
        return playbackRange;
    }
}

/*
 * Holds a playback request's channel and stream type with no checks: both stay null until set, and
 * each getter returns whatever was last set.
 */
package com.dallatia.camviewplus.functions.playback;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;

/**
 * What a playback request plays: the channel and the stream type.
 */
public class PlayInfo {

    private RSChannel rsChannel;
    private RSDefine.StreamType streamType;

    public RSChannel getRsChannel() {
        return rsChannel;
    }

    public void setRsChannel(RSChannel rsChannel) {
        this.rsChannel = rsChannel;
    }

    public RSDefine.StreamType getStreamType() {
        return streamType;
    }

    public void setStreamType(RSDefine.StreamType streamType) {
        this.streamType = streamType;
    }
}

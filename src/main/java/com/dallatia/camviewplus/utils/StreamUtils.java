package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;

/**
 * The stream that remote playback asks a recorder for, and its name in the SDK's JSON.
 */
public class StreamUtils {

    private StreamUtils() {
    }

    /**
     * The sub stream where the recorder plays back both streams, else the main stream.
     */
    public static RSDefine.StreamType getStreamType(RSChannel channel) {
        if (channel != null && channel.getmDevice() != null && channel.getmDevice().isSupportDoubleStreamPlayback()) {
            return RSDefine.StreamType.SubStream;
        }
        return RSDefine.StreamType.MainStream;
    }

    /**
     * "main stream", "sub stream" or "mobile stream".
     */
    public static String getStreamType(RSDefine.StreamType streamType) {
        if (streamType == RSDefine.StreamType.SubStream) {
            return "sub stream";
        } else if (streamType == RSDefine.StreamType.MobileStream) {
            return "mobile stream";
        }
        return "main stream";
    }
}

package com.dallatia.network.dallatia.bean.remotesetting.record.encode;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * Default bitrate per resolution, frame rate and video encode type, read from the
 * "bitrate_default" range node: {"items": {resolution: {"items": {fps: {"items": {encodeType:
 * {"default": value}}}}}}}. RangeTypeAdapter picks this form when the frame-rate entries are
 * objects.
 */
public class BitrateDefaultWithMode implements Serializable {
    @SerializedName("items")
    public Map<String, ResolutionItem> resolutionMap;

    public static class ResolutionItem implements Serializable {
        @SerializedName("items")
        public Map<String, FpsItem> fpsMap;
    }

    public static class FpsItem implements Serializable {
        @SerializedName("items")
        public Map<String, ModeItem> videoModeMap;
    }

    public static class ModeItem implements Serializable {
        @SerializedName("default")
        public int defaultValue;
    }
}

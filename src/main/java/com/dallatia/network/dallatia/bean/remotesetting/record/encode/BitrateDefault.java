package com.dallatia.network.dallatia.bean.remotesetting.record.encode;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * Default bitrate per resolution and frame rate, read from the "bitrate_default" range node:
 * {"items": {resolution: {"items": {fps: {"default": value}}}}}. RangeTypeAdapter picks this form
 * when the frame-rate entries hold a plain value.
 */
public class BitrateDefault implements Serializable {
    @SerializedName("items")
    public Map<String, ResolutionItem> resolutionMap;

    public static class ResolutionItem implements Serializable {
        @SerializedName("items")
        public Map<String, FpsItem> fpsMap;
    }

    public static class FpsItem implements Serializable {
        @SerializedName("default")
        public int defaultValue;
    }
}

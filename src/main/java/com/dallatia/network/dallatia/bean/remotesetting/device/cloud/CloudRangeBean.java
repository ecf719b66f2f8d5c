/*
 * Decodes the option lists for cloud settings. cloud_over_write, cloud_type and video_type each
 * wrap an items list of strings. The three nested types have the same shape but stay separate
 * classes, one per JSON key. A wrapper or its list is null when its key is absent.
 */
package com.dallatia.network.dallatia.bean.remotesetting.device.cloud;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import java.util.List;

public class CloudRangeBean implements Serializable {
    @SerializedName("cloud_over_write")
    private CloudOverWriteBean cloudOverWrite;
    @SerializedName("cloud_type")
    private CloudTypeBean cloudType;
    @SerializedName("video_type")
    private VideoTypeBean videoType;

    public CloudOverWriteBean getCloudOverWrite() {
        return cloudOverWrite;
    }

    public CloudTypeBean getCloudType() {
        return cloudType;
    }

    public VideoTypeBean getVideoType() {
        return videoType;
    }

    /**
     * Strings keep the order of the JSON array.
     */
    public static class CloudTypeBean implements Serializable {
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }
    }

    public static class CloudOverWriteBean implements Serializable {
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }
    }

    public static class VideoTypeBean implements Serializable {
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }
    }
}

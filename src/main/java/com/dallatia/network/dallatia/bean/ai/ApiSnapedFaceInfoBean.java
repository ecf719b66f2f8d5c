/*
 * Reads one face record with chn, face_image, similarity, start_time and uuid fields.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

public class ApiSnapedFaceInfoBean {
    /**
     * The numeric fields are boxed Integer and Float, so each one reads null when its key is
     * absent, and unboxing it without a check throws NullPointerException.
     */
    @SerializedName("chn")
    private Integer chn;
    @SerializedName("face_image")
    private String faceImage;
    @SerializedName("similarity")
    private Float similarity;
    @SerializedName("start_time")
    private Integer startTime;
    @SerializedName("uuid")
    private String uuid;

    public Integer getChn() {
        return chn;
    }

    public String getFaceImage() {
        return faceImage;
    }

    public Float getSimilarity() {
        return similarity;
    }

    public Integer getStartTime() {
        return startTime;
    }

    public String getUuid() {
        return uuid;
    }
}

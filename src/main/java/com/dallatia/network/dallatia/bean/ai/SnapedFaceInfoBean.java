/*
 * Gson-parsed record of one item, with wrapper types throughout so that a missing key gives null
 * rather than 0; unboxing such a null into a primitive throws NullPointerException.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

public class SnapedFaceInfoBean {
    @SerializedName("age")
    private Integer age;
    @SerializedName("background")
    private String background;
    @SerializedName("chn")
    private Integer chn;
    @SerializedName("face_image")
    private String faceImage;
    @SerializedName("feature")
    private String feature;
    @SerializedName("s_uuid")
    private String sUuid;
    @SerializedName("start_time")
    private Long startTime;
    /**
     * Parsed as a Long here, while SnapedObjInfoBean reads the same uuid key into a String.
     */
    @SerializedName("uuid")
    private Long uuid;

    public Integer getAge() {
        return age;
    }

    public String getBackground() {
        return background;
    }

    /**
     * background and faceImage are the only fields with setters, so they are the only ones callers
     * can replace after parsing.
     */
    public void setBackground(String background) {
        this.background = background;
    }

    public Integer getChn() {
        return chn;
    }

    public String getFaceImage() {
        return faceImage;
    }

    public void setFaceImage(String faceImage) {
        this.faceImage = faceImage;
    }

    public String getFeature() {
        return feature;
    }

    public String getsUuid() {
        return sUuid;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Long getUuid() {
        return uuid;
    }
}

/*
 * Gson-parsed record shaped like SnapedFaceInfoBean but without age or feature, taking its picture
 * from object_image and its uuid as a String.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

public class SnapedObjInfoBean {
    @SerializedName("background")
    private String background;
    @SerializedName("chn")
    private Integer chn;
    @SerializedName("object_image")
    private String objectImage;
    @SerializedName("s_uuid")
    private String sUuid;
    @SerializedName("start_time")
    private Long startTime;
    /**
     * A String here, so a missing key gives null and the value is kept as text rather than as a
     * number.
     */
    @SerializedName("uuid")
    private String uuid;

    public String getBackground() {
        return background;
    }

    /**
     * Only background and objectImage can be replaced after Gson fills the object.
     */
    public void setBackground(String background) {
        this.background = background;
    }

    public Integer getChn() {
        return chn;
    }

    public String getObjectImage() {
        return objectImage;
    }

    public void setObjectImage(String objectImage) {
        this.objectImage = objectImage;
    }

    public String getsUuid() {
        return sUuid;
    }

    public Long getStartTime() {
        return startTime;
    }

    public String getUuid() {
        return uuid;
    }
}

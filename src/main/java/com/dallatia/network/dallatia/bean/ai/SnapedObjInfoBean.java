package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

public class SnapedObjInfoBean {
    @SerializedName("background")
    private String background;
    @SerializedName("object_image")
    private String objectImage;
    @SerializedName("s_uuid")
    private String sUuid;
    @SerializedName("uuid")
    private String uuid;

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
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

    public String getUuid() {
        return uuid;
    }
}

/*
 * Read-only Gson model of one snapped-object record; the keys chn, object_image, start_time and
 * uuid fill private fields that only getters expose.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

public class ApiSnapedObjInfoBean {
    /**
     * The int fields read as 0 when their key is absent.
     */
    @SerializedName("chn")
    private int chn;
    @SerializedName("object_image")
    private String objectImage;
    @SerializedName("start_time")
    private int startTime;
    @SerializedName("uuid")
    private String uuid;

    public int getChn() {
        return chn;
    }

    public String getObjectImage() {
        return objectImage;
    }

    public int getStartTime() {
        return startTime;
    }

    public String getUuid() {
        return uuid;
    }
}

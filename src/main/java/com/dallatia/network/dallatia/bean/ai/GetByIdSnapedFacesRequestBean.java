/*
 * Request body fetching snapped faces by uuid; the uuids list names the records and engine,
 * with_backgroud, with_body_image, with_face_image and with_feature are int fields sent beside it.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetByIdSnapedFacesRequestBean {
    @SerializedName("engine")
    private int engine;
    @SerializedName("uuids")
    private List<String> uuids;
    /**
     * Every int here is primitive, so Gson writes it as 0 when its setter was never called; only
     * the uuids list can be left out, by keeping it null.
     */
    @SerializedName("with_backgroud")
    private int withBackgroud;
    @SerializedName("with_body_image")
    private int withBodyImage;
    @SerializedName("with_face_image")
    private int withFaceImage;
    @SerializedName("with_feature")
    private int withFeature;

    public void setEngine(int engine) {
        this.engine = engine;
    }

    public void setUuids(List<String> uuids) {
        this.uuids = uuids;
    }

    public void setWithBackgroud(int withBackgroud) {
        this.withBackgroud = withBackgroud;
    }

    public void setWithBodyImage(int withBodyImage) {
        this.withBodyImage = withBodyImage;
    }

    public void setWithFaceImage(int withFaceImage) {
        this.withFaceImage = withFaceImage;
    }

    public void setWithFeature(int withFeature) {
        this.withFeature = withFeature;
    }
}

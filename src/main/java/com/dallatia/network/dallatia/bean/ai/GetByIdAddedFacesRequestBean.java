/*
 * Request body selecting added faces by id; faces_id carries the id list and simple_info,
 * with_feature and with_image are ints.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetByIdAddedFacesRequestBean {
    @SerializedName("faces_id")
    private List<Long> facesId;
    /**
     * These ints have no getters and are written even when unset, as 0.
     */
    @SerializedName("simple_info")
    private int simpleInfo;
    @SerializedName("with_feature")
    private int withFeature;
    @SerializedName("with_image")
    private int withImage;

    public void setFacesId(List<Long> facesId) {
        this.facesId = facesId;
    }

    public void setSimpleInfo(int simpleInfo) {
        this.simpleInfo = simpleInfo;
    }

    public void setWithFeature(int withFeature) {
        this.withFeature = withFeature;
    }

    public void setWithImage(int withImage) {
        this.withImage = withImage;
    }
}

/*
 * Request body for a face's extra images: a long face_id plus with_feature and with_image ints,
 * each sent as 0 if unset.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

public class GetExtraFacesRequestBean {
    @SerializedName("face_id")
    private long faceId;
    @SerializedName("with_feature")
    private int withFeature;
    @SerializedName("with_image")
    private int withImage;

    public void setFaceId(long faceId) {
        this.faceId = faceId;
    }

    public void setWithFeature(int withFeature) {
        this.withFeature = withFeature;
    }

    public void setWithImage(int withImage) {
        this.withImage = withImage;
    }
}

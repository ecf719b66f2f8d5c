/*
 * Request body for adding faces: a count, a list of FaceInfoBean under face_info, a msg_id string,
 * and with_feature and with_image as ints.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddCompareFacesRequestBean {
    /**
     * Nothing here ties count to faceInfo.size(), so the caller sets both.
     */
    @SerializedName("count")
    private int count;
    @SerializedName("face_info")
    private List<FaceInfoBean> faceInfo;
    @SerializedName("msg_id")
    private String msgId;
    /**
     * with_feature and with_image are sent as 0 when never set.
     */
    @SerializedName("with_feature")
    private int withFeature;
    @SerializedName("with_image")
    private int withImage;

    public void setCount(int count) {
        this.count = count;
    }

    public void setFaceInfo(List<FaceInfoBean> faceInfo) {
        this.faceInfo = faceInfo;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setWithFeature(int withFeature) {
        this.withFeature = withFeature;
    }

    public void setWithImage(int withImage) {
        this.withImage = withImage;
    }
}

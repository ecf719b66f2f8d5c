/*
 * Request body listing FaceInfoBean records under face_info; nothing else is sent.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RemoveFacesRequestBean {
    @SerializedName("face_info")
    private List<FaceInfoBean> faceInfo;

    public void setFaceInfo(List<FaceInfoBean> faceInfo) {
        this.faceInfo = faceInfo;
    }
}

/*
 * Write-only request body that pairs a list of face records under face_info with a target group id
 * under group.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChangeFacesGroupRequestBean {
    @SerializedName("face_info")
    private List<FaceInfoBean> faceInfo;
    /**
     * This is a primitive long, so it is written as 0 if setGroup is never called.
     */
    @SerializedName("group")
    private long group;

    public void setFaceInfo(List<FaceInfoBean> faceInfo) {
        this.faceInfo = faceInfo;
    }

    public void setGroup(long group) {
        this.group = group;
    }
}

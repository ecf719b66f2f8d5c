/*
 * Reads the face_info list of FaceInfoBean from the response; it is null when that key is missing.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddCompareFacesResponseBean {
    @SerializedName("face_info")
    private List<FaceInfoBean> faceInfo;

    public List<FaceInfoBean> getFaceInfo() {
        return faceInfo;
    }
}

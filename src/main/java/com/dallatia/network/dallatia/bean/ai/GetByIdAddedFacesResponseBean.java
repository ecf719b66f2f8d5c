/*
 * Response wrapping face_info_list as FaceInfoBean objects; null when the key is missing.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetByIdAddedFacesResponseBean {
    @SerializedName("face_info_list")
    private List<FaceInfoBean> faceInfoList;

    public List<FaceInfoBean> getFaceInfoList() {
        return faceInfoList;
    }
}

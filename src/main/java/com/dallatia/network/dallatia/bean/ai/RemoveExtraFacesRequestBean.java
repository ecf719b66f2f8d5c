/*
 * Request body listing extra face records under ext_face_info; null means the key is omitted.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RemoveExtraFacesRequestBean {
    @SerializedName("ext_face_info")
    private List<ExtFaceInfoBean> extFaceInfo;

    public void setExtFaceInfo(List<ExtFaceInfoBean> extFaceInfo) {
        this.extFaceInfo = extFaceInfo;
    }
}

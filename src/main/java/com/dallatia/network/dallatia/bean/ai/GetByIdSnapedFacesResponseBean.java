/*
 * Response wrapping api_snaped_face_info_list as ApiSnapedFaceInfoBean entries; the getter returns
 * null if absent.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetByIdSnapedFacesResponseBean {
    @SerializedName("api_snaped_face_info_list")
    private List<ApiSnapedFaceInfoBean> apiSnapedFaceInfoList;

    public List<ApiSnapedFaceInfoBean> getApiSnapedFaceInfoList() {
        return apiSnapedFaceInfoList;
    }
}

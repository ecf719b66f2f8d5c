/*
 * Response wrapping api_snaped_face_info_list and an Integer result.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetByIndexSnapedFacesResponseBean {
    @SerializedName("api_snaped_face_info_list")
    private List<ApiSnapedFaceInfoBean> apiSnapedFaceInfoList;
    /**
     * Boxed, so an absent result stays null rather than 0.
     */
    @SerializedName("result")
    private Integer result;

    public List<ApiSnapedFaceInfoBean> getApiSnapedFaceInfoList() {
        return apiSnapedFaceInfoList;
    }

    public Integer getResult() {
        return result;
    }
}

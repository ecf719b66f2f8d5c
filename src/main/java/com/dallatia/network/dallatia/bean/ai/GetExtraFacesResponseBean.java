/*
 * Response giving a count and an ext_face_info_list of ExtFaceInfoBean; both stay null if absent.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetExtraFacesResponseBean {
    @SerializedName("count")
    private Integer count;
    @SerializedName("ext_face_info_list")
    private List<ExtFaceInfoBean> extFaceInfoList;

    public Integer getCount() {
        return count;
    }

    public List<ExtFaceInfoBean> getExtFaceInfoList() {
        return extFaceInfoList;
    }
}

package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

public class GetExtraFacesResponseBean {
    @SerializedName("count")
    private Integer count;
    @SerializedName("ext_face_info_list")
    private String extFaceInfoList;

    public Integer getCount() {
        return count;
    }

    public String getExtFaceInfoList() {
        return extFaceInfoList;
    }
}

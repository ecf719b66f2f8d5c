/*
 * Response mapping snaped_obj_info to ApiSnapedObjInfoBean records; null when missing.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetByIdSnapedObjectResponse {
    @SerializedName("snaped_obj_info")
    private List<ApiSnapedObjInfoBean> snapedObjInfo;

    public List<ApiSnapedObjInfoBean> getSnapedObjInfo() {
        return snapedObjInfo;
    }
}

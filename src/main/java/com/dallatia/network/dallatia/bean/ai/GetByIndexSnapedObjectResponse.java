/*
 * Response holding a result code and a snaped_obj_info list of ApiSnapedObjInfoBean.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetByIndexSnapedObjectResponse {
    /**
     * Primitive int: an absent result reads as 0, indistinguishable from a sent 0.
     */
    @SerializedName("result")
    private int result;
    @SerializedName("snaped_obj_info")
    private List<ApiSnapedObjInfoBean> snapedObjInfo;

    public int getResult() {
        return result;
    }

    public List<ApiSnapedObjInfoBean> getSnapedObjInfo() {
        return snapedObjInfo;
    }
}

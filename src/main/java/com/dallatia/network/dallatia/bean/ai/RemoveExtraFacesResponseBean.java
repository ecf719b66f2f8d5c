/*
 * Response with an id_list of longs and a result list of ints; each getter returns null when
 * absent.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RemoveExtraFacesResponseBean {
    @SerializedName("id_list")
    private List<Long> idList;
    @SerializedName("result")
    private List<Integer> result;

    public List<Long> getIdList() {
        return idList;
    }

    public List<Integer> getResult() {
        return result;
    }
}

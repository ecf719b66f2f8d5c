/*
 * Response with an id list of longs and a result list of ints; null if missing.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RemoveFacesResponseBean {
    @SerializedName("id")
    private List<Long> id;
    @SerializedName("result")
    private List<Integer> result;

    public List<Long> getId() {
        return id;
    }

    public List<Integer> getResult() {
        return result;
    }
}

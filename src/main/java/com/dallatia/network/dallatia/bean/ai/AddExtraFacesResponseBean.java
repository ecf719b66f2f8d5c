/*
 * Reads id_list and result as two separate lists of Long, so they can hold values beyond int
 * range. Either list is null when its key is missing.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddExtraFacesResponseBean {
    @SerializedName("id_list")
    private List<Long> idList;
    @SerializedName("result")
    private List<Long> result;

    public List<Long> getIdList() {
        return idList;
    }

    public List<Long> getResult() {
        return result;
    }
}

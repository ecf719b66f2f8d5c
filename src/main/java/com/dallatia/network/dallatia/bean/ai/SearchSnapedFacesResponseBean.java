/*
 * Gson-parsed reply in which count reads 0 when its key is missing, while the Integer result stays
 * null.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

public class SearchSnapedFacesResponseBean {
    @SerializedName("count")
    private int count;
    @SerializedName("result")
    private Integer result;

    public int getCount() {
        return count;
    }

    public Integer getResult() {
        return result;
    }
}

package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

public class SearchSnapedFacesResponseBean {
    @SerializedName("count")
    private String count;
    @SerializedName("result")
    private Integer result;

    public String getCount() {
        return count;
    }

    public Integer getResult() {
        return result;
    }
}

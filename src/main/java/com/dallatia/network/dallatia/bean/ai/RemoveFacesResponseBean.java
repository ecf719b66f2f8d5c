package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

public class RemoveFacesResponseBean {
    @SerializedName("id")
    private Long id;
    @SerializedName("result")
    private String result;

    public Long getId() {
        return id;
    }

    public String getResult() {
        return result;
    }
}

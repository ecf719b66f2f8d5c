package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RemoveExtraFacesResponseBean {
    @SerializedName("id_list")
    private List<Integer> idList;
    @SerializedName("result")
    private String result;

    public List<Integer> getIdList() {
        return idList;
    }

    public String getResult() {
        return result;
    }
}

package com.dallatia.network.dallatia.bean.remotesetting.ai.addgroup;

import com.google.gson.annotations.SerializedName;

public class LicensePlateGroupBean {
    @SerializedName("name")
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}

package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

public class GroupBean<T> {
    @SerializedName("can_del")
    private String canDel;
    @SerializedName("channel")
    public String channel;
    @SerializedName("enabled")
    private String enabled;
    @SerializedName("id")
    private Long id;
    @SerializedName("name")
    public String name;
    @SerializedName("policy")
    private Integer policy;
    @SerializedName("similarity")
    private String similarity;

    public String getCanDel() {
        return canDel;
    }

    public String getEnabled() {
        return enabled;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public Integer getPolicy() {
        return policy;
    }

    public String getSimilarity() {
        return similarity;
    }
}

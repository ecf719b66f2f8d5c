package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFacesGroupResponseBean<T> {
    @SerializedName("channel")
    private String channel;
    @SerializedName("group")
    private List<GroupBean> group;

    public String getChannel() {
        return channel;
    }

    public List<GroupBean> getGroup() {
        return group;
    }
}

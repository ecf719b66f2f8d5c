package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The face groups of the device. P and A are the policy config and alarm-output types of its
 * groups (see GroupBean).
 */
public class GetFacesGroupResponseBean<P, A> {
    @SerializedName("channel")
    private List<String> channel;
    @SerializedName("group")
    private List<GroupBean<P, A>> group;

    public List<String> getChannel() {
        return channel;
    }

    public List<GroupBean<P, A>> getGroup() {
        return group;
    }
}

/*
 * Reads a group list and a result list of Integer.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddFacesGroupResponseBean {
    /**
     * Accepts either "Group" or "group" when parsing but writes "Group" when serialized; if both
     * keys appear, Gson keeps the last one it reads.
     */
    @SerializedName(value = "Group", alternate = "group")
    private List<GroupBean> groupBeanList;
    @SerializedName(value = "Result", alternate = "result")
    private List<Integer> result;

    public List<GroupBean> getGroupBeanList() {
        return groupBeanList;
    }

    public List<Integer> getResult() {
        return result;
    }
}

/*
 * Request body listing face groups under group, as raw GroupBean of any type arguments.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RemoveFacesGroupRequestBean {
    @SerializedName("group")
    private List<GroupBean> group;

    public void setGroup(List<GroupBean> group) {
        this.group = group;
    }
}

/*
 * Gson maps the Channel key onto mChannel despite the differing field name.
 */
package com.dallatia.network.dallatia.bean.pushtype;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LowBatteryInfoBean {
    @SerializedName("Channel")
    public List<Integer> mChannel;
}

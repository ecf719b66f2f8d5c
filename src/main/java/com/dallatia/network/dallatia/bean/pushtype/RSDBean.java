/*
 * Gson maps the "Channel" key to a list of integer channel numbers.
 */
package com.dallatia.network.dallatia.bean.pushtype;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RSDBean {
    @SerializedName("Channel")
    public List<Integer> channel;
}

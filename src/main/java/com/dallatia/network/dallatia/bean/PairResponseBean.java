/*
 * Reads the single "state" string, which is null when the key is missing.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

public class PairResponseBean {
    @SerializedName("state")
    private String state;

    public String getState() {
        return state;
    }
}

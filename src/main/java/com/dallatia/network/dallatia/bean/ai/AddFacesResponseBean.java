/*
 * Reads one "result" list of Integer, which is null when the key is missing.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddFacesResponseBean {
    @SerializedName("result")
    private List<Integer> result;

    public List<Integer> getResult() {
        return result;
    }
}

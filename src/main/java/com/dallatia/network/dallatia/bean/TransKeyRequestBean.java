/*
 * Request body whose "type" field is serialized from a Java array to a JSON array of strings.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

public class TransKeyRequestBean {
    @SerializedName("type")
    private String[] type;

    public void setType(String[] type) {
        this.type = type;
    }
}

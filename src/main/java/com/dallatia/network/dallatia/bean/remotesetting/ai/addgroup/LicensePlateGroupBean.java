/*
 * Request body holding only a group name, set by the caller and written by Gson under the name
 * key.
 */
package com.dallatia.network.dallatia.bean.remotesetting.ai.addgroup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LicensePlateGroupBean implements Serializable {
    @SerializedName("name")
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}

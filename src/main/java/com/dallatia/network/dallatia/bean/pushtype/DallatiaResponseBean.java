/*
 * Gson-parsed reply whose single field is read from the AccessToken key.
 */
package com.dallatia.network.dallatia.bean.pushtype;

import com.google.gson.annotations.SerializedName;

public class DallatiaResponseBean {
    @SerializedName("AccessToken")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}

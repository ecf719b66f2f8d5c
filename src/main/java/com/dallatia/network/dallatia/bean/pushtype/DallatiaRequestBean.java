/*
 * Request body written by Gson with a token and a flag; the flag is a primitive boolean, so it
 * goes out as false unless it is set.
 */
package com.dallatia.network.dallatia.bean.pushtype;

import com.google.gson.annotations.SerializedName;

public class DallatiaRequestBean {
    @SerializedName("SupportAiNotificationSubscribe")
    private boolean supportAiNotificationSubscribe;
    @SerializedName("Token")
    private String token;

    public void setSupportAiNotificationSubscribe(boolean supportAiNotificationSubscribe) {
        this.supportAiNotificationSubscribe = supportAiNotificationSubscribe;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

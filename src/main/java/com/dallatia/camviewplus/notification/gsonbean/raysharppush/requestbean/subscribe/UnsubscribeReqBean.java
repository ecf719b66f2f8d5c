package com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe;

import com.google.gson.annotations.SerializedName;

/**
 * Removes the phone's subscription of the access token (subType "Unsubscribe").
 */
public class UnsubscribeReqBean {
    @SerializedName("SubType")
    public String subType;
    @SerializedName("Token")
    public String token;
}

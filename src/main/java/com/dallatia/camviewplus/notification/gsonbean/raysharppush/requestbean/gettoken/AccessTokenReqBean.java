package com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.gettoken;

import com.google.gson.annotations.SerializedName;

/**
 * Asks the recorder for an access token tied to this phone's push token (subType
 * "GetAccessToken").
 */
public class AccessTokenReqBean {
    @SerializedName("SubType")
    public String subType;
    @SerializedName("Token")
    public String token;
}

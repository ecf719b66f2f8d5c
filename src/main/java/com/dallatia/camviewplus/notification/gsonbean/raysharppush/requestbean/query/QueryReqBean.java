package com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.query;

import com.google.gson.annotations.SerializedName;

/**
 * Asks the recorder for the push filter stored for this phone (subType "Query"); without a token
 * the recorder answers its defaults.
 */
public class QueryReqBean {
    @SerializedName("SubType")
    public String subType;
    @SerializedName("Token")
    public String token;
}

package com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.gettoken;

import com.google.gson.annotations.SerializedName;

/**
 * The recorder's answer to GetAccessToken: the access token under data.
 */
public class TokenBean {
    public String msgType;
    public DataBean data;

    public static class DataBean {
        @SerializedName("AccessToken")
        public String accessToken;
    }
}

package com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe;

import com.google.gson.annotations.SerializedName;

/**
 * The phone a subscription is for: its access token, the push channel ("FCM"), the app id and the
 * language of the messages.
 */
public class MobileBean {
    @SerializedName("Token")
    public String token;
    @SerializedName("PushChannel")
    public String pushChannel;
    @SerializedName("AppID")
    public String appid;
    @SerializedName("Language")
    public String language;
}

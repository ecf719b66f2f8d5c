package com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean;

import com.google.gson.annotations.SerializedName;

/**
 * The push-service message inside a passthrough request: msgType "PushService" and the request
 * itself (get token, query, subscribe or unsubscribe).
 */
public class DallatiaPushBean {
    public String msgType;
    public Object data;
}

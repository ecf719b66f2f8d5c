package com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe;

import com.dallatia.network.dallatia.bean.pushtype.query.FilterBean;
import com.dallatia.network.dallatia.bean.pushtype.query.NotificationBean;
import com.google.gson.annotations.SerializedName;

/**
 * Subscribes the phone (mobile) to the alarm types and channels of filter (subType "Subscribe"),
 * with the notification interval when one is set.
 */
public class SubscribeReqBean {
    @SerializedName("SubType")
    public String subType;
    @SerializedName("Mobile")
    public MobileBean mobile;
    @SerializedName("Filter")
    public FilterBean filter;
    @SerializedName("Notification")
    public NotificationBean notification;
}

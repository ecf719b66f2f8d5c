package com.dallatia.network.dallatia.bean.pushtype;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.bean.pushtype.query.FilterBean;
import com.dallatia.network.dallatia.bean.pushtype.query.NotificationBean;

public class DallatiaSubscribeRequestBean {
    @SerializedName("Filter")
    private FilterBean filter;
    @SerializedName("Mobile")
    private Mobile mobile;
    @SerializedName("Notification")
    private NotificationBean notification;

    public void setFilter(FilterBean filter) {
        this.filter = filter;
    }

    public void setMobile(Mobile mobile) {
        this.mobile = mobile;
    }

    public void setNotification(NotificationBean notification) {
        this.notification = notification;
    }

    public static class Mobile {
    }
}

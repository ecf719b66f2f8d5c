/*
 * Maps only the interval and its on/off switch, and the boxed types leave either one null when its
 * key is missing.
 */
package com.dallatia.network.dallatia.bean.pushtype.query;

import com.google.gson.annotations.SerializedName;

public class NotificationBean {

    @SerializedName("notification_interval")
    public Integer notificationInterval;
    @SerializedName("notification_interval_switch")
    public Boolean notificationIntervalSwitch;
}

/*
 * Maps the interval, its switch and its min and max bounds as boxed values, so each stays null
 * when absent, and nothing here enforces that min ≤ interval ≤ max.
 */
package com.dallatia.network.dallatia.bean.pushtype.query;

import com.google.gson.annotations.SerializedName;

public class NotificationIntervalTimeRangeBean {
    @SerializedName("notification_interval_min")
    public Integer notificationIntervalMin;
    @SerializedName("notification_interval_max")
    public Integer notificationIntervalMax;
    @SerializedName("notification_interval")
    public Integer notificationInterval;
    @SerializedName("notification_interval_switch")
    public Boolean notificationIntervalSwitch;
}

/*
 * Holds a query response that Gson fills from three JSON sections, Filter, Notification and
 * Default; any section missing from the JSON stays null.
 */
package com.dallatia.network.dallatia.bean.pushtype;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.bean.pushtype.query.DefaultBean;
import com.dallatia.network.dallatia.bean.pushtype.query.FilterBean;
import com.dallatia.network.dallatia.bean.pushtype.query.NotificationBean;

public class DallatiaQueryResBean {
    @SerializedName("Filter")
    public FilterBean filter;

    @SerializedName("Notification")
    public NotificationBean notification;

    @SerializedName("Default")
    public DefaultBean defaultBean;
}

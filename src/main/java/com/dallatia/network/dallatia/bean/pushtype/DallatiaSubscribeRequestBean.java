/*
 * Assembles a subscription request from a filter, a Mobile block, a notification part and a
 * subtype string, each filled through setters before Gson serializes the whole tree under
 * capitalized keys. Nothing here reads the values back, so the setters are the only way values get
 * in.
 */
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
    @SerializedName("SubType")
    private String subType;

    public void setFilter(FilterBean filter) {
        this.filter = filter;
    }

    public void setMobile(Mobile mobile) {
        this.mobile = mobile;
    }

    public void setNotification(NotificationBean notification) {
        this.notification = notification;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    /**
     * Nested block written under the Mobile key; its four string fields go out under AppID,
     * Language, PushChannel and Token, and any field left unset stays null.
     */
    public static class Mobile {
        @SerializedName("AppID")
        private String appID;
        @SerializedName("Language")
        private String language;
        @SerializedName("PushChannel")
        private String pushChannel;
        @SerializedName("Token")
        private String token;

        public void setAppID(String appID) {
            this.appID = appID;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setPushChannel(String pushChannel) {
            this.pushChannel = pushChannel;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}

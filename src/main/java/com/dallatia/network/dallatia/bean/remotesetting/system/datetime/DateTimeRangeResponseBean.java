/*
 * Gson-mapped read model sharing keys with DateTimeGetResponseBean: date_format, time_format and
 * time_zone are objects each wrapping an items list, time is a plain string, and there is no date
 * key. There are no setters, equals or hashCode.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.datetime;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import java.util.List;

public class DateTimeRangeResponseBean implements Serializable {
    @SerializedName("date_format")
    private DateFormatBean dateFormat;
    @SerializedName("time")
    private String time;
    @SerializedName("time_format")
    private TimeFormatBean timeFormat;
    @SerializedName("time_zone")
    private TimeZoneBean timeZone;

    public DateFormatBean getDateFormat() {
        return dateFormat;
    }

    public String getTime() {
        return time;
    }

    public TimeFormatBean getTimeFormat() {
        return timeFormat;
    }

    public TimeZoneBean getTimeZone() {
        return timeZone;
    }

    public static class DateFormatBean implements Serializable {
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }
    }

    public static class TimeZoneBean implements Serializable {
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }
    }

    public static class TimeFormatBean implements Serializable {
        /**
         * Integer items, unlike the two string lists, matching the Integer time_format field in
         * DateTimeGetResponseBean.
         */
        @SerializedName("items")
        private List<Integer> items;

        public List<Integer> getItems() {
            return items;
        }
    }
}

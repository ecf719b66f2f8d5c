/*
 * Gson-mapped read model using the keys of DstGetResponseBean minus the two hour keys. dst_enable,
 * end_date and start_date are plain strings, time_offset wraps an Integer list, and the mode,
 * month, week and weekday keys are objects each wrapping a string list under items. The eight
 * wrapper classes share that items-list shape but are distinct types. There are no setters, equals
 * or hashCode.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.datetime;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import java.util.List;

public class DstRangeResponseBean implements Serializable {
    /**
     * A String here but a Boolean under the same key in DstGetResponseBean; a JSON true read into
     * this field becomes the string "true".
     */
    @SerializedName("dst_enable")
    private String dstEnable;
    @SerializedName("dst_mode")
    private DstModeBean dstMode;
    /**
     * end_date and start_date are plain strings, not wrapped lists like the month, week and
     * weekday keys.
     */
    @SerializedName("end_date")
    private String endDate;
    @SerializedName("end_month")
    private EndMonthBean endMonth;
    @SerializedName("end_week")
    private EndWeekBean endWeek;
    @SerializedName("end_weekday")
    private EndWeekdayBean endWeekday;
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("start_month")
    private StartMonthBean startMonth;
    @SerializedName("start_week")
    private StartWeekBean startWeek;
    @SerializedName("start_weekday")
    private StartWeekdayBean startWeekday;
    @SerializedName("time_offset")
    private TimeOffsetBean timeOffset;

    public String getDstEnable() {
        return dstEnable;
    }

    public DstModeBean getDstMode() {
        return dstMode;
    }

    public String getEndDate() {
        return endDate;
    }

    public EndMonthBean getEndMonth() {
        return endMonth;
    }

    public EndWeekBean getEndWeek() {
        return endWeek;
    }

    public EndWeekdayBean getEndWeekday() {
        return endWeekday;
    }

    public String getStartDate() {
        return startDate;
    }

    public StartMonthBean getStartMonth() {
        return startMonth;
    }

    public StartWeekBean getStartWeek() {
        return startWeek;
    }

    public StartWeekdayBean getStartWeekday() {
        return startWeekday;
    }

    public TimeOffsetBean getTimeOffset() {
        return timeOffset;
    }

    /**
     * Each wrapper maps {"items": [...]}. A missing key makes the outer getter return null, and a
     * missing items makes getItems return null, so callers need checks at both levels.
     */
    public static class DstModeBean implements Serializable {
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }
    }

    public static class StartMonthBean implements Serializable {
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }
    }

    public static class StartWeekBean implements Serializable {
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }
    }

    public static class StartWeekdayBean implements Serializable {
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }
    }

    public static class EndMonthBean implements Serializable {
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }
    }

    public static class EndWeekBean implements Serializable {
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }
    }

    public static class EndWeekdayBean implements Serializable {
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }
    }

    public static class TimeOffsetBean implements Serializable {
        /**
         * Integer list, so entries compare directly with DstGetResponseBean.getTimeOffset()
         * through Integer.equals. A JSON 1.5 here makes Gson throw rather than truncate.
         */
        @SerializedName("items")
        private List<Integer> items;

        public List<Integer> getItems() {
            return items;
        }
    }
}

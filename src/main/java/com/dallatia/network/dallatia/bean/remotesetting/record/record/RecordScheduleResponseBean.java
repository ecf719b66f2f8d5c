/*
 * Gson-mapped response that maps string channel keys to a ChannelBean, which holds a category list
 * and a copy_ch string; each category carries a schedule_type and a list of week entries, and each
 * week entry holds a list of integer time values. Equality is structural at every level: the outer
 * equals compares maps, Map.equals calls ChannelBean.equals, which compares lists through
 * CategoryBean.equals, down to the integer lists in WeekBean. Two instances built from identical
 * JSON therefore compare equal, and a change made through setChannelInfo, setCategory or setTime
 * makes them differ.
 */
package com.dallatia.network.dallatia.bean.remotesetting.record.record;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;
import java.util.Map;

import java.util.List;

public class RecordScheduleResponseBean implements Serializable {
    @SerializedName("channel_info")
    private Map<String, ChannelBean> channelInfo;

    public Map<String, ChannelBean> getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(Map<String, ChannelBean> channelInfo) {
        this.channelInfo = channelInfo;
    }

    public static class ChannelBean implements Serializable {
        @SerializedName("category")
        private List<CategoryBean> category;
        @SerializedName("copy_ch")
        private String copyCh;

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public String getCopyCh() {
            return copyCh;
        }

        public static class CategoryBean implements Serializable {
            @SerializedName("schedule_type")
            private String scheduleType;
            @SerializedName("week")
            private List<CategoryBean.WeekBean> week;

            public String getScheduleType() {
                return scheduleType;
            }

            public List<CategoryBean.WeekBean> getWeek() {
                return week;
            }

            public static class WeekBean implements Serializable {
                @SerializedName("time")
                private List<Integer> time;

                public List<Integer> getTime() {
                    return time;
                }

                public void setTime(List<Integer> time) {
                    this.time = time;
                }

                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    // getClass() rather than instanceof keeps equals symmetric, because an
                    // instance of a subclass never equals a WeekBean.
                    if (o == null || getClass() != o.getClass()) return false;
                    WeekBean that = (WeekBean) o;
                    return Objects.equals(time, that.time);
                }

                @Override
                public int hashCode() {
                    // Covers the same single field as equals; since setTime can replace that
                    // field, changing it after storing the bean in a hash-based set or map leaves
                    // it under its old hash.
                    return Objects.hash(time);
                }
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                CategoryBean that = (CategoryBean) o;
                // week is compared through List.equals, which calls WeekBean.equals on each pair
                // in order.
                return Objects.equals(scheduleType, that.scheduleType)
                        && Objects.equals(week, that.week);
            }

            @Override
            public int hashCode() {
                return Objects.hash(scheduleType, week);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelBean that = (ChannelBean) o;
            // copyCh is part of the comparison, so two channels with identical schedules but
            // different copy_ch strings are unequal.
            return Objects.equals(category, that.category)
                    && Objects.equals(copyCh, that.copyCh);
        }

        @Override
        public int hashCode() {
            return Objects.hash(category, copyCh);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RecordScheduleResponseBean that = (RecordScheduleResponseBean) o;
        // Map.equals requires the same key set and, for each key, ChannelBean.equals on the two
        // values.
        return Objects.equals(channelInfo, that.channelInfo);
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps the one field in an array, so the result differs from
        // channelInfo.hashCode() but stays consistent with equals; a null map hashes to 31.
        return Objects.hash(channelInfo);
    }
}

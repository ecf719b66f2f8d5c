/*
 * Models per-channel AI schedules for Gson, mapping each channel_info key to a ChannelBean that
 * holds an ai_schedule flag, a list of CategoryBean schedules and an items object. Each
 * CategoryBean carries a schedule_type, a mutex_type list and a list of WeekBean, and each
 * WeekBean holds a time list of integers. Setters exist for the channel map, the ai_schedule flag,
 * a category's week list and a week's time list. Every level overrides equals and hashCode over
 * all its fields, so comparing two responses walks down to every time list.
 */
package com.dallatia.network.dallatia.bean.remotesetting.ai.setup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;
import java.util.Map;

import java.util.List;

public class AiScheduleResponseBean implements Serializable {
    @SerializedName("channel_info")
    private Map<String, ChannelBean> channelInfo;

    public Map<String, ChannelBean> getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(Map<String, ChannelBean> channelInfo) {
        this.channelInfo = channelInfo;
    }

    public static class ChannelBean implements Serializable {
        /**
         * Boolean wrapper, null when ai_schedule is absent, so unboxing it without a check throws
         * NullPointerException.
         */
        @SerializedName("ai_schedule")
        private Boolean aISchedule;
        /**
         * Gson builds one CategoryBean per element of the JSON array and keeps the array order,
         * which equals then depends on.
         */
        @SerializedName("category")
        private List<AiScheduleResponseBean.ChannelBean.CategoryBean> category;
        @SerializedName("items")
        private ItemsBean items;

        public Boolean getAISchedule() {
            return aISchedule;
        }

        public void setAISchedule(Boolean aISchedule) {
            this.aISchedule = aISchedule;
        }

        public List<AiScheduleResponseBean.ChannelBean.CategoryBean> getCategory() {
            return category;
        }

        public ItemsBean getItems() {
            return items;
        }

        public static class CategoryBean implements Serializable {
            @SerializedName("mutex_type")
            private List<String> mutexType;
            @SerializedName("schedule_type")
            private String scheduleType;
            @SerializedName("week")
            private List<WeekBean> week;

            public List<String> getMutexType() {
                return mutexType;
            }

            public String getScheduleType() {
                return scheduleType;
            }

            public List<WeekBean> getWeek() {
                return week;
            }

            /**
             * Stores the given list itself, so later changes made through the caller's reference
             * show up in this bean and shift its hashCode.
             */
            public void setWeek(List<WeekBean> week) {
                this.week = week;
            }

            public static class WeekBean implements Serializable {
                /**
                 * Each element must be a JSON integer; Gson rejects a value like 1.5 with a
                 * JsonSyntaxException.
                 */
                @SerializedName("time")
                private List<Integer> time;

                public List<Integer> getTime() {
                    return time;
                }

                public void setTime(List<Integer> time) {
                    this.time = time;
                }

                /**
                 * Two weeks are equal only when their time lists match in length, order and value,
                 * so [1,2] equals [1,2] but not [2,1]. Two null lists also count as equal.
                 */
                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    if (o == null || getClass() != o.getClass()) return false;
                    WeekBean that = (WeekBean) o;
                    return Objects.equals(time, that.time);
                }

                @Override
                public int hashCode() {
                    return Objects.hash(time);
                }
            }

            /**
             * Week lists are compared element by element through WeekBean.equals, so the result
             * turns on every time value in every week.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                CategoryBean that = (CategoryBean) o;
                return Objects.equals(mutexType, that.mutexType)
                        && Objects.equals(scheduleType, that.scheduleType)
                        && Objects.equals(week, that.week);
            }

            @Override
            public int hashCode() {
                return Objects.hash(mutexType, scheduleType, week);
            }
        }

        /**
         * Here category is read as a single string, while ChannelBean's category field reads the
         * same key name, one level up, as a list of objects.
         */
        public static class ItemsBean implements Serializable {
            @SerializedName("category")
            private String category;

            public String getCategory() {
                return category;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                ItemsBean that = (ItemsBean) o;
                return Objects.equals(category, that.category);
            }

            @Override
            public int hashCode() {
                return Objects.hash(category);
            }
        }

        /**
         * The getClass() check makes a subclass instance unequal even when every field matches.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelBean that = (ChannelBean) o;
            return Objects.equals(aISchedule, that.aISchedule)
                    && Objects.equals(category, that.category)
                    && Objects.equals(items, that.items);
        }

        @Override
        public int hashCode() {
            return Objects.hash(aISchedule, category, items);
        }
    }

    /**
     * Map.equals ignores entry order and compares each ChannelBean by value, so any changed time
     * entry in any channel makes two responses unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AiScheduleResponseBean that = (AiScheduleResponseBean) o;
        return Objects.equals(channelInfo, that.channelInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelInfo);
    }
}

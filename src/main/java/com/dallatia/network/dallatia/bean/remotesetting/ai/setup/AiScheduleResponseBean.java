package com.dallatia.network.dallatia.bean.remotesetting.ai.setup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import java.util.List;

public class AiScheduleResponseBean implements Serializable {

    public static class ChannelBean implements Serializable {
        @SerializedName("ai_schedule")
        private Boolean aISchedule;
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

            public void setWeek(List<WeekBean> week) {
                this.week = week;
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
            }
        }

        public static class ItemsBean implements Serializable {
            @SerializedName("category")
            private String category;

            public String getCategory() {
                return category;
            }
        }
    }
}

package com.dallatia.network.dallatia.bean.remotesetting.alarm.schedule;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import java.util.List;

public class AlarmScheduleResponseBean implements Serializable {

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
            }
        }
    }
}

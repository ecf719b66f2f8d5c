package com.dallatia.network.dallatia.bean.remotesetting.channel.intelligent;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import java.util.List;

public class IntelligentScheduleResponseBean implements Serializable {

    public static class ChannelBean implements Serializable {
        @SerializedName("category")
        private List<CategoryBean> category;

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public static class CategoryBean implements Serializable {
            @SerializedName("schedule_type")
            private String scheduleType;
            @SerializedName("week")
            private List<IntelligentScheduleResponseBean.ChannelBean.CategoryBean.WeekBean> week;

            public String getScheduleType() {
                return scheduleType;
            }

            public List<IntelligentScheduleResponseBean.ChannelBean.CategoryBean.WeekBean> getWeek() {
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

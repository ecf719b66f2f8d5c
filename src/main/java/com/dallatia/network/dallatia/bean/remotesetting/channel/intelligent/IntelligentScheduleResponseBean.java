/*
 * Per-channel schedule reply with the same tree as the alarm schedule bean minus copy_ch.
 * channel_info maps channel keys to ChannelBean, which holds CategoryBean entries. Each
 * CategoryBean has a schedule_type string and WeekBean rows of integer time lists. Setters on
 * channelInfo, category and time let the tree be edited in place. Every level defines value
 * equality, so an edited tree compares unequal to a parsed one as soon as any value differs.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.intelligent;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class IntelligentScheduleResponseBean implements Serializable {
    @SerializedName("channel_info")
    private Map<String, ChannelBean> channelInfo;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The top level compares getClass, while the nested levels below use instanceof.
        if (o == null || getClass() != o.getClass()) return false;
        IntelligentScheduleResponseBean that = (IntelligentScheduleResponseBean) o;
        return Objects.equals(channelInfo, that.channelInfo);
    }

    public Map<String, ChannelBean> getChannelInfo() {
        return channelInfo;
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelInfo);
    }

    public void setChannelInfo(Map<String, ChannelBean> channelInfo) {
        this.channelInfo = channelInfo;
    }

    public static class ChannelBean implements Serializable {
        @SerializedName("category")
        private List<CategoryBean> category;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // With instanceof, a subclass instance with an equal category list compares equal, and
            // a null argument returns false because instanceof is false for null.
            if (!(o instanceof ChannelBean)) return false;
            return Objects.equals(category, ((ChannelBean) o).category);
        }

        @Override
        public int hashCode() {
            return Objects.hash(category);
        }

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

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof CategoryBean)) return false;
                CategoryBean that = (CategoryBean) o;
                // Both schedule_type and the ordered week list must match; two categories with the
                // same rows in another order are unequal.
                return Objects.equals(scheduleType, that.scheduleType) && Objects.equals(week, that.week);
            }

            @Override
            public int hashCode() {
                return Objects.hash(scheduleType, week);
            }

            public String getScheduleType() {
                return scheduleType;
            }

            public List<IntelligentScheduleResponseBean.ChannelBean.CategoryBean.WeekBean> getWeek() {
                return week;
            }

            public static class WeekBean implements Serializable {
                @SerializedName("time")
                private List<Integer> time;

                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    if (!(o instanceof WeekBean)) return false;
                    return Objects.equals(time, ((WeekBean) o).time);
                }

                @Override
                public int hashCode() {
                    return Objects.hash(time);
                }

                public List<Integer> getTime() {
                    return time;
                }

                /**
                 * Stores the given list itself without copying it, so later changes to that list
                 * show up through getTime and shift equals and hashCode.
                 */
                public void setTime(List<Integer> time) {
                    this.time = time;
                }
            }
        }
    }
}

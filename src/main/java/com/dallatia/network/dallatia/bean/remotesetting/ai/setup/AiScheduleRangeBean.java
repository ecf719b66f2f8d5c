package com.dallatia.network.dallatia.bean.remotesetting.ai.setup;

import com.google.gson.annotations.SerializedName;
import java.util.Map;

public class AiScheduleRangeBean {
    @SerializedName("channel_info")
    private ChannelInfoBean channelInfo;

    public ChannelInfoBean getChannelInfo() {
        return channelInfo;
    }

    public static class ChannelInfoBean {
        @SerializedName("items")
        private Map<String,ChannelBean> items;

        public Map<String,ChannelBean> getItems() {
            return items;
        }

        public static class ChannelBean {
            @SerializedName("items")
            private ItemsBean items;

            public ItemsBean getItems() {
                return items;
            }

            public static class ItemsBean {
                @SerializedName("ai_schedule")
                private String aiSchedule;

                public String getAiSchedule() {
                    return aiSchedule;
                }
            }
        }
    }
}

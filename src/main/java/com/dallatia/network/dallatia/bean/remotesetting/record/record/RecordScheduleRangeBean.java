/*
 * Gson-mapped read model of a nested JSON object: channel_info holds an items map from string keys
 * to per-channel entries, and each entry holds an items object carrying one category string. Data
 * only comes in through Gson deserialization, since there are no setters.
 */
package com.dallatia.network.dallatia.bean.remotesetting.record.record;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class RecordScheduleRangeBean implements Serializable {
    @SerializedName("channel_info")
    private ChannelInfoBean channelInfo;

    public ChannelInfoBean getChannelInfo() {
        return channelInfo;
    }

    public static class ChannelInfoBean implements Serializable {
        @SerializedName("items")
        private Map<String,ChannelBean> items;

        public Map<String,ChannelBean> getItems() {
            return items;
        }

        public static class ChannelBean implements Serializable {
            @SerializedName("items")
            private ItemsBean items;

            public ItemsBean getItems() {
                return items;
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
}

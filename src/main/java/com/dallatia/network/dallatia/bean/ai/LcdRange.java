/*
 * Nested range model: channel_info holds an items map from string key to ChannelDetail, each with
 * its own items object and a switch flag. Reading goes getChannelInfo, getItems, then the entry;
 * any level is null when its key is absent.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;
import java.util.Map;

public class LcdRange {
    @SerializedName("channel_info")
    private ChannelInfo channelInfo;

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    public static class ChannelInfo {
        @SerializedName("items")
        private Map<String, ChannelDetail> items;

        public Map<String, ChannelDetail> getItems() {
            return items;
        }

        public static class ChannelDetail {
            @SerializedName("items")
            private ItemsBean items;
            /**
             * Maps the JSON key switch, reserved in Java; absent reads as false.
             */
            @SerializedName("switch")
            private boolean switchX;

            public ItemsBean getItems() {
                return items;
            }

            public boolean isSwitchX() {
                return switchX;
            }

            public void setSwitchX(boolean switchX) {
                this.switchX = switchX;
            }

            /**
             * Has no fields, so Gson drops every key inside items.
             */
            public static class ItemsBean {
            }
        }
    }
}

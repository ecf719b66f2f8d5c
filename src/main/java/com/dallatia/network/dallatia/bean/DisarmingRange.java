/*
 * Parses {"disarming_channel":{"items":{"items":[...]}}}, where the inner list holds strings.
 * Reaching them takes getDisarmingChannel().getItems().getItems(), and each step may be null.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DisarmingRange implements Serializable {
    @SerializedName("disarming_channel")
    private DisarmingChannelBean disarmingChannel;

    public DisarmingChannelBean getDisarmingChannel() {
        return disarmingChannel;
    }

    /**
     * Each nested class implements Serializable as well, because Java serialization of the outer
     * object throws NotSerializableException on any referenced object whose class does not.
     */
    public static class DisarmingChannelBean implements Serializable {
        @SerializedName("items")
        private ItemsBean items;

        public ItemsBean getItems() {
            return items;
        }

        public static class ItemsBean implements Serializable {
            @SerializedName("items")
            private List<String> items;

            public List<String> getItems() {
                return items;
            }
        }
    }
}

package com.dallatia.network.dallatia.api;

import com.google.gson.annotations.SerializedName;

public class AbilityCapability {
    @SerializedName("normal")
    private NormalBean normal;

    public NormalBean getNormal() {
        return normal;
    }

    public static class NormalBean {
        @SerializedName("display_mode")
        private String displayMode;
        @SerializedName("items")
        private ItemsBean items;

        public String getDisplayMode() {
            return displayMode;
        }

        public ItemsBean getItems() {
            return items;
        }

        public static class ItemsBean {
        }
    }
}

/*
 * Gson-mapped limits for the general settings: a maximum device name length, a list of menu
 * timeout values, a min and max for the session timeout, and a plain flag for the preview session
 * timeout. Each limit other than the flag is a nested JSON object and so gets its own small class,
 * read through getters only.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.general;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import java.util.List;

public class GeneralRangeResponseBean implements Serializable {
    @SerializedName("device_name")
    private DeviceNameBean deviceName;
    @SerializedName("menu_timeouts")
    private MenuTimeoutsBean menuTimeouts;
    @SerializedName("preview_session_timeout")
    private Boolean previewSessionTimeout;
    @SerializedName("session_timeout")
    private SessionTimeoutBean sessionTimeout;

    public DeviceNameBean getDeviceName() {
        return deviceName;
    }

    public MenuTimeoutsBean getMenuTimeouts() {
        return menuTimeouts;
    }

    public Boolean getPreviewSessionTimeout() {
        return previewSessionTimeout;
    }

    public SessionTimeoutBean getSessionTimeout() {
        return sessionTimeout;
    }

    public static class DeviceNameBean implements Serializable {
        /**
         * A primitive int, so a missing max_len key reads as 0 rather than null.
         */
        @SerializedName("max_len")
        private int maxLen;

        public int getMaxLen() {
            return maxLen;
        }
    }

    public static class MenuTimeoutsBean implements Serializable {
        @SerializedName("menu_timeouts_items")
        private List<Integer> menuTimeoutsItems;

        public List<Integer> getMenuTimeoutsItems() {
            return menuTimeoutsItems;
        }
    }

    public static class SessionTimeoutBean implements Serializable {
        /**
         * Primitive ints: a missing max or min key reads as 0, which makes both bounds 0.
         */
        @SerializedName("max")
        private int max;
        @SerializedName("min")
        private int min;

        public int getMax() {
            return max;
        }

        public int getMin() {
            return min;
        }
    }
}

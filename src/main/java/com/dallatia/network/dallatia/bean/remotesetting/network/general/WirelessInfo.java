/*
 * Carries the list of wireless networks read from the wifi_info JSON key, each entry giving an
 * SSID, a signal strength and a security type. Neither class defines equals or hashCode, so
 * instances compare by identity.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.general;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WirelessInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java serialization streams readable after compatible changes
     * to the class; the nested class declares its own.
     */
    private static final long serialVersionUID = -5740944763789534248L;
    @SerializedName("wifi_info")
    private List<WifiInfo> wifiInfos;

    public List<WifiInfo> getWifiInfos() {
        return wifiInfos;
    }

    public void setWifiInfos(List<WifiInfo> wifiInfos) {
        this.wifiInfos = wifiInfos;
    }

    public static class WifiInfo implements Serializable {
        private static final long serialVersionUID = -8873747396851670495L;
        @SerializedName("ssid")
        private String ssid; // WIFI名称
        /**
         * A boxed Integer that stays null when the key is missing.
         */
        @SerializedName("signal_strength")
        private Integer signalStrength; // wifi信号强度
        @SerializedName("security")
        private String security; // 加密方式

        public String getSecurity() {
            return security;
        }

        public Integer getSignalStrength() {
            return signalStrength;
        }

        public String getSsid() {
            return ssid;
        }

        public void setSecurity(String security) {
            this.security = security;
        }

        public void setSignalStrength(Integer signalStrength) {
            this.signalStrength = signalStrength;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }
    }
}

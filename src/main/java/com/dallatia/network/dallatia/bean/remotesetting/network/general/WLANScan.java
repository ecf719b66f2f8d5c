/*
 * Groups the JSON shapes for a WLAN exchange: a response that wraps one wifi_info record, and that
 * record with SSID, security, password, signal strength and encrypted password.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.general;

import com.google.gson.annotations.SerializedName;

import model.EncryptedPassword;

public class WLANScan {

    public static class GetSuccessfulResponse{
        @SerializedName("wifi_info") public SetRequestWifiInfo wifiInfo;

    }

    public static class SetRequestWifiInfo{
        @SerializedName("ssid") public String ssid;
        @SerializedName("security") public String security;
        @SerializedName("password") public String password;
        /**
         * A primitive int, so a missing key reads as 0.
         */
        @SerializedName("signal_strength") public int signalStrength;
        @SerializedName("base_enc_password") public EncryptedPassword baseEncPassword;
    }
}

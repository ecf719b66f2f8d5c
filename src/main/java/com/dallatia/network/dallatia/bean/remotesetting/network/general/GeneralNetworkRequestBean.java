/*
 * Holds the general network settings as a request body for Gson, with each field bound to a
 * snake_case JSON key by @SerializedName and filled by callers through the setters. It reuses the
 * same value types as NetWorkBaseInfo for the shared keys: Lan for lan, NetWorkBaseInfo.Lan1 and
 * Lan2 for lan1 and lan2, and the package-level Wan for wan. Values held in a NetWorkBaseInfo can
 * therefore be passed across field by field without conversion. The accessors only read and store
 * fields; nothing is checked or copied.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.general;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GeneralNetworkRequestBean implements Serializable {
    /**
     * Keep this unchanged while serialized instances must stay readable; changing it makes
     * existing streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 7879483477087012201L;
    @SerializedName("page_type")
    private String pageType;
    /**
     * dns1 and dns2 start as empty strings, not null. Gson skips null fields by default, so these
     * are written even when never set. A missing key on parse keeps the empty default, because the
     * implicit no-arg constructor runs.
     */
    @SerializedName("dns1")
    private String dns1 = "";
    @SerializedName("dns2")
    private String dns2 = "";
    @SerializedName("default_route")
    private String defaultRoute;

    @SerializedName("lan")
    private Lan lan;
    /**
     * lan1 and lan2 use the NetWorkBaseInfo nested types, which extend Wan, so each of them has
     * the same JSON shape as the wan block.
     */
    @SerializedName("lan1")
    private NetWorkBaseInfo.Lan1 lan1;
    @SerializedName("lan2")
    private NetWorkBaseInfo.Lan2 lan2;

    @SerializedName("wan")
    private Wan wan;

    public String getDefaultRoute() {
        return defaultRoute;
    }

    public String getDns1() {
        return dns1;
    }

    public String getDns2() {
        return dns2;
    }

    public Lan getLan() {
        return lan;
    }

    public NetWorkBaseInfo.Lan1 getLan1() {
        return lan1;
    }

    public NetWorkBaseInfo.Lan2 getLan2() {
        return lan2;
    }

    public String getNetCardMode() {
        return netCardMode;
    }

    public String getNetCardSelect() {
        return netCardSelect;
    }

    public Boolean getP2pSwitch() {
        return p2pSwitch;
    }

    public String getPageType() {
        return pageType;
    }

    public List<String> getVideoEncryptTransfer() {
        return videoEncryptTransfer;
    }

    public Wan getWan() {
        return wan;
    }

    public Boolean getWebCompatibilityMode() {
        return webCompatibilityMode;
    }

    public void setDefaultRoute(String defaultRoute) {
        this.defaultRoute = defaultRoute;
    }

    public void setDns1(String dns1) {
        this.dns1 = dns1;
    }

    public void setDns2(String dns2) {
        this.dns2 = dns2;
    }

    public void setLan(Lan lan) {
        this.lan = lan;
    }

    public void setLan1(NetWorkBaseInfo.Lan1 lan1) {
        this.lan1 = lan1;
    }

    public void setLan2(NetWorkBaseInfo.Lan2 lan2) {
        this.lan2 = lan2;
    }

    public void setNetCardMode(String netCardMode) {
        this.netCardMode = netCardMode;
    }

    public void setNetCardSelect(String netCardSelect) {
        this.netCardSelect = netCardSelect;
    }

    public void setP2pSwitch(Boolean p2pSwitch) {
        this.p2pSwitch = p2pSwitch;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setVideoEncryptTransfer(List<String> videoEncryptTransfer) {
        this.videoEncryptTransfer = videoEncryptTransfer;
    }

    public void setWan(Wan wan) {
        this.wan = wan;
    }

    public void setWebCompatibilityMode(Boolean webCompatibilityMode) {
        this.webCompatibilityMode = webCompatibilityMode;
    }

    @SerializedName("net_card_select")
    private String netCardSelect;
    @SerializedName("net_card_mode")
    private String netCardMode;
    /**
     * Boolean wrappers let null mean not set, and Gson then leaves the key out. Unboxing a null
     * getter result in a boolean context throws NullPointerException.
     */
    @SerializedName("p2p_switch")
    private Boolean p2pSwitch;
    @SerializedName("web_compatibility_mode")
    private Boolean webCompatibilityMode;
    /**
     * The setter stores the caller's list itself, so later changes to that list appear in the
     * serialized body.
     */
    @SerializedName("video_encrypt_transfer")
    private List<String> videoEncryptTransfer; //视频加密权限

}

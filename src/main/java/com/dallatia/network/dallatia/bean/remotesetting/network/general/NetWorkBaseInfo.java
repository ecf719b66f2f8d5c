/*
 * Models the full general network state as Gson reads it from JSON. This covers DNS, default
 * route, the WAN and LAN blocks, PPPoE, the 3g and Wi-Fi sections, the port list and several
 * feature switches. The nested classes Lan1 and Lan2 give the lan1 and lan2 keys their own types
 * with Wan's fields. equals and hashCode work over a fixed set of nineteen fields, so two parsed
 * states compare equal when those match. pageType, dns1 and dns2 are outside that set.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.general;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class NetWorkBaseInfo implements Serializable {
    @SerializedName("page_type")
    private String pageType;
    /**
     * The empty-string defaults survive when the JSON lacks the key, because Gson uses the
     * implicit no-arg constructor. An explicit JSON null still overwrites them with null.
     */
    @SerializedName("dns1")
    private String dns1 = "";
    @SerializedName("dns2")
    private String dns2 = "";
    @SerializedName("default_route")
    private String defaultRoute;

    @SerializedName("wan")
    private Wan wan;
    @SerializedName("lan")
    private Lan lan;
    @SerializedName("lan1")
    private Lan1 lan1;
    @SerializedName("lan2")
    private Lan2 lan2;
    @SerializedName("pppoe")
    private Pppoe pppoe;
    @SerializedName("3g")
    private ThirdGeneation thirdGeneation;
    @SerializedName("wifi")
    private Wifi wifi;
    /**
     * equals compares this with List.equals, so the same ports in a different order make two
     * instances unequal.
     */
    @SerializedName("port")
    private List<PortInfo> ports;

    @SerializedName("extern_ip")
    private String externIp;
    @SerializedName("p2p_switch")
    private Boolean p2pSwitch;
    @SerializedName("ipeye_switch")
    private Boolean ipEyeSwitch;
    @SerializedName("device_instruction")
    private String deviceInstruction;
    @SerializedName("web_compatibility_mode")
    private Boolean webCompatibilityMode;
    @SerializedName("toe")
    private Boolean toe;
    @SerializedName("forward_port")
    private Boolean forwardPort;
    @SerializedName("video_encrypt_transfer")
    private List<String> videoEncryptTransfer;
    @SerializedName("net_card_mode")
    private String netCardMode;
    @SerializedName("net_card_select")
    private String netCardSelect;

    public String getDefaultRoute() {
        return defaultRoute;
    }

    public String getDeviceInstruction() {
        return deviceInstruction;
    }

    /**
     * dns1, dns2, lan, pppoe, thirdGeneation and ports have getters but no setters here. Their
     * values come from Gson, which writes fields directly by reflection.
     */
    public String getDns1() {
        return dns1;
    }

    public String getDns2() {
        return dns2;
    }

    public String getExternIp() {
        return externIp;
    }

    public Boolean getForwardPort() {
        return forwardPort;
    }

    public Lan getLan() {
        return lan;
    }

    public Lan1 getLan1() {
        return lan1;
    }

    public Lan2 getLan2() {
        return lan2;
    }

    public String getNetCardMode() {
        return netCardMode;
    }

    public String getNetCardSelect() {
        return netCardSelect;
    }

    public String getPageType() {
        return pageType;
    }

    public List<PortInfo> getPorts() {
        return ports;
    }

    public Pppoe getPppoe() {
        return pppoe;
    }

    public ThirdGeneation getThirdGeneation() {
        return thirdGeneation;
    }

    public Boolean getToe() {
        return toe;
    }

    public List<String> getVideoEncryptTransfer() {
        return videoEncryptTransfer;
    }

    public Wan getWan() {
        return wan;
    }

    public Wifi getWifi() {
        return wifi;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NetWorkBaseInfo that = (NetWorkBaseInfo) o;

        // Compares nineteen fields null-safely, so states that differ only in pageType, dns1 or
        // dns2 still count as equal. Any field added to this chain must also be added to hashCode,
        // or equal objects could hash differently.
        return Objects.equals(wan, that.wan) &&
                Objects.equals(lan, that.lan) &&
                Objects.equals(lan1, that.lan1) &&
                Objects.equals(lan2, that.lan2) &&
                Objects.equals(pppoe, that.pppoe) &&
                Objects.equals(thirdGeneation, that.thirdGeneation) &&
                Objects.equals(wifi, that.wifi) &&
                Objects.equals(ports, that.ports) &&
                Objects.equals(externIp, that.externIp) &&
                Objects.equals(p2pSwitch, that.p2pSwitch) &&
                Objects.equals(ipEyeSwitch, that.ipEyeSwitch) &&
                Objects.equals(deviceInstruction, that.deviceInstruction) &&
                Objects.equals(webCompatibilityMode, that.webCompatibilityMode) &&
                Objects.equals(toe, that.toe) &&
                Objects.equals(forwardPort, that.forwardPort) &&
                Objects.equals(videoEncryptTransfer, that.videoEncryptTransfer) &&
                Objects.equals(netCardMode, that.netCardMode) &&
                Objects.equals(netCardSelect, that.netCardSelect) &&
                Objects.equals(defaultRoute, that.defaultRoute);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal instances always produce equal
        // hashes.
        return Objects.hash(wan, lan, lan1, lan2, pppoe, thirdGeneation, wifi, ports, externIp, p2pSwitch, ipEyeSwitch, deviceInstruction, webCompatibilityMode, toe, forwardPort, videoEncryptTransfer, netCardMode, netCardSelect, defaultRoute);
    }

    /**
     * Returns the Boolean itself, which is null when the key was absent. Using it directly in an
     * if or with ! then throws NullPointerException.
     */
    public Boolean isIpEyeSwitch() {
        return ipEyeSwitch;
    }

    public Boolean isP2pSwitch() {
        return p2pSwitch;
    }

    public Boolean isWebCompatibilityMode() {
        return webCompatibilityMode;
    }

    public void setDefaultRoute(String defaultRoute) {
        this.defaultRoute = defaultRoute;
    }

    public void setDeviceInstruction(String deviceInstruction) {
        this.deviceInstruction = deviceInstruction;
    }

    public void setExternIp(String externIp) {
        this.externIp = externIp;
    }

    public void setForwardPort(Boolean forwardPort) {
        this.forwardPort = forwardPort;
    }

    public void setIpEyeSwitch(Boolean ipEyeSwitch) {
        this.ipEyeSwitch = ipEyeSwitch;
    }

    public void setLan1(Lan1 lan1) {
        this.lan1 = lan1;
    }

    public void setLan2(Lan2 lan2) {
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

    public void setToe(Boolean toe) {
        this.toe = toe;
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

    public void setWifi(Wifi wifi) {
        this.wifi = wifi;
    }

    @Override
    public String toString() {
        // Prints only some fields. lan1, lan2, dns1, dns2, pageType, defaultRoute, forwardPort,
        // netCardMode and netCardSelect do not appear in the output.
        return "NetWorkBaseInfo{" +
                "wan=" + wan +
                ", lan=" + lan +
                ", pppoe=" + pppoe +
                ", thirdGeneation=" + thirdGeneation +
                ", wifi=" + wifi +
                ", ports=" + ports +
                ", externIp='" + externIp + '\'' +
                ", p2pSwitch=" + p2pSwitch +
                ", ipEyeSwitch=" + ipEyeSwitch +
                ", deviceInstruction='" + deviceInstruction + '\'' +
                ", webCompatibilityMode=" + webCompatibilityMode +
                ", toe=" + toe +
                ", videoEncryptTransfer=" + videoEncryptTransfer +
                '}';
    }

    /**
     * Empty subclasses of the package-level Wan. lan1 and lan2 parse with exactly Wan's fields,
     * yet their runtime classes differ from Wan and from each other.
     */
    public static class Lan1 extends Wan {}
    public static class Lan2 extends Wan {}
}

/*
 * Gathers the fields of one port settings request: page type, forwarding and p2p switches,
 * external IP, a WAN section, two LAN sections and the list of port entries under the JSON key
 * port. Fields left unset stay null and, under Gson's default settings, are left out of the
 * produced JSON.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.general;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PortRequestBean {
    @SerializedName("page_type")
    private String pageType;

    @SerializedName("forward_port")
    private Boolean forwardPort;

    @SerializedName("p2p_switch")
    private Boolean p2pSwitch;

    @SerializedName("extern_ip")
    private String externIp;

    @SerializedName("wan")
    private Wan wan;

    @SerializedName("lan1")
    private NetWorkBaseInfo.Lan1 lan1;

    @SerializedName("lan2")
    private NetWorkBaseInfo.Lan2 lan2;

    /**
     * The setter stores the caller's list reference and the getter hands back that same reference,
     * so later changes to the list show up in this bean.
     */
    @SerializedName("port")
    private List< PortInfo > portInfos;

    public String getExternIp() {
        return externIp;
    }

    public Boolean getForwardPort() {
        return forwardPort;
    }

    public Boolean getP2pSwitch() {
        return p2pSwitch;
    }

    public String getPageType() {
        return pageType;
    }

    public List< PortInfo > getPortInfos() {
        return portInfos;
    }

    public Wan getWan() {
        return wan;
    }

    public void setExternIp(String externIp) {
        this.externIp = externIp;
    }

    public void setForwardPort(Boolean forwardPort) {
        this.forwardPort = forwardPort;
    }

    public void setP2pSwitch(Boolean p2pSwitch) {
        this.p2pSwitch = p2pSwitch;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setPortInfos(List< PortInfo > portInfos) {
        this.portInfos = portInfos;
    }

    public void setWan(Wan wan) {
        this.wan = wan;
    }

    public void setLan1(NetWorkBaseInfo.Lan1 lan1) {
        this.lan1 = lan1;
    }

    public void setLan2(NetWorkBaseInfo.Lan2 lan2) {
        this.lan2 = lan2;
    }
}

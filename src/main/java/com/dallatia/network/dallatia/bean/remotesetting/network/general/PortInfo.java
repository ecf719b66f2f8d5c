/*
 * Holds one port-mapping entry as a plain Gson-mapped value. Each field is bound to its JSON key
 * by its annotation and is read and written through getters and setters. equals, hashCode and
 * toString all cover the same seven fields, so two entries parsed from identical JSON compare
 * equal and hash alike. That lets entries be matched in lists or used as set and map keys.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.general;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class PortInfo implements Serializable {
    /**
     * Text fields start as empty text, while the port numbers and the upnp flag have no default
     * and stay null until set or parsed.
     */
    @SerializedName("service")
    private String service = "";
    @SerializedName("protocol")
    private String protocol = "";
    @SerializedName("internal_port")
    private Integer internalPort;
    @SerializedName("external_port")
    private Integer externalPort;
    @SerializedName("upnp_status")
    private String upnpStatus = "";
    @SerializedName("upnp")
    private Boolean upnp;
    @SerializedName("maping_strategy")
    private String mapingStrategy = "";

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;

        // Comparing with getClass rather than instanceof means a subclass instance never equals a
        // PortInfo, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        PortInfo portInfo = (PortInfo) o;

        // Objects.equals treats two nulls as equal and never throws, so an entry whose service was
        // set to null equals another null one but not one still holding its empty default.
        return Objects.equals(service, portInfo.service)
                && Objects.equals(protocol, portInfo.protocol)
                && Objects.equals(internalPort, portInfo.internalPort)
                && Objects.equals(externalPort, portInfo.externalPort)
                && Objects.equals(upnpStatus, portInfo.upnpStatus)
                && Objects.equals(upnp, portInfo.upnp)
                && Objects.equals(mapingStrategy, portInfo.mapingStrategy);
    }

    public Integer getExternalPort() {
        return externalPort;
    }

    public Integer getInternalPort() {
        return internalPort;
    }

    public String getMapingStrategy() {
        return mapingStrategy;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getService() {
        return service;
    }

    public String getUpnpStatus() {
        return upnpStatus;
    }

    @Override
    public int hashCode() {

        // Hashes exactly the fields equals compares, which keeps equal entries at equal hashes;
        // changing a field after the entry is put in a HashSet leaves it filed under its old hash.
        return Objects.hash(service, protocol, internalPort, externalPort, upnpStatus, upnp, mapingStrategy);
    }

    /**
     * Returns the boxed flag as stored, so it is null when never set, and unboxing it in a
     * condition then throws NullPointerException.
     */
    public Boolean isUpnp() {
        return upnp;
    }

    public void setExternalPort(Integer externalPort) {
        this.externalPort = externalPort;
    }

    public void setInternalPort(Integer internalPort) {
        this.internalPort = internalPort;
    }

    public void setMapingStrategy(String mapingStrategy) {
        this.mapingStrategy = mapingStrategy;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setUpnp(Boolean upnp) {
        this.upnp = upnp;
    }

    public void setUpnpStatus(String upnpStatus) {
        this.upnpStatus = upnpStatus;
    }

    @Override
    public String toString() {
        return "PortInfo{" +
                "service='" + service + '\'' +
                ", protocol='" + protocol + '\'' +
                ", internalPort=" + internalPort +
                ", externalPort=" + externalPort +
                ", upnpStatus='" + upnpStatus + '\'' +
                ", upnp=" + upnp +
                ", mapingStrategy='" + mapingStrategy + '\'' +
                '}';
    }
}

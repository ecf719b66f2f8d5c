/*
 * Holds one LAN interface's IP address and subnet mask as Gson-mapped strings, with value equality
 * over both strings.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.general;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class Lan implements Serializable {
    @SerializedName("ip_address")
    private String ipAddress = "";
    @SerializedName("subnet_mask")
    private String subNetMask = "";

    @Override
    public String toString() {
        return "Lan{" +
                "ipAddress='" + ipAddress + '\'' +
                ", subNetMask='" + subNetMask + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so a subclass instance never equals a Lan even
        // when the strings match.
        if (o == null || getClass() != o.getClass()) return false;

        Lan lan = (Lan) o;
        // Objects.equals treats two nulls as equal, so fields set to null still compare without
        // throwing.
        return Objects.equals(ipAddress, lan.ipAddress) && Objects.equals(subNetMask, lan.subNetMask);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ipAddress, subNetMask);
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getSubNetMask() {
        return subNetMask;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setSubNetMask(String subNetMask) {
        this.subNetMask = subNetMask;
    }
}

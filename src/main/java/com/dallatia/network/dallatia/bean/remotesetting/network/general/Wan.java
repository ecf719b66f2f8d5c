/*
 * Holds the WAN-side network settings exchanged as JSON through Gson, with each field bound to a
 * snake_case key by @SerializedName. It covers IPv4 and IPv6 addressing, DNS servers, two
 * multicast groups and several on/off flags. Getters and setters pass values through unchanged and
 * check nothing. equals and hashCode cover every field except macAddress, so two instances that
 * differ only in MAC compare equal and hash alike. toString also leaves macAddress out.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.general;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Implements Serializable without declaring a serialVersionUID, so the JVM derives one from the
 * class shape and any added or removed field changes it.
 */
public class Wan implements Serializable {
    /**
     * Flags are boxed Boolean, so a key missing from the JSON leaves null rather than false, and
     * callers that unbox into boolean get a NullPointerException in that case.
     */
    @SerializedName("dhcp")
    private Boolean dhcp; // 动态分配 IP
    /**
     * String fields given "" start out empty when the object is built through its no-argument
     * constructor, which Gson uses for this class, so a key missing from the JSON reads back as ""
     * rather than null. subnetMask, gateway and macAddress have no initializer and stay null
     * instead.
     */
    @SerializedName("ip_address")
    private String ipAddress = ""; // 本地 IPv4 地址
    @SerializedName("subnet_mask")
    private String subnetMask; // 子网掩码
    @SerializedName("gateway")
    private String gateway; // 网关
    @SerializedName("ipv6_address")
    private String ipv6Address = ""; // 本地 IPv6 地址
    /**
     * A boxed Integer with no range check, so null means the key was absent.
     */
    @SerializedName("ipv6_prefixlen")
    private Integer ipv6Prefixlen; // IPv6 前缀长度
    @SerializedName("ipv6_gateway")
    private String ipv6Gateway = ""; // IPv6 网关
    @SerializedName("dhcpv6")
    private Boolean dhcpv6; // 动态分配 IPv6
    @SerializedName("dns1")
    private String dns1 = ""; // 首选 DNS 服务器
    @SerializedName("dns2")
    private String dns2 = ""; // 备用 DNS 服务器
    @SerializedName("ipv6_dns1")
    private String ipv6Dns1 = ""; // IPv6 地址的 DNS1
    @SerializedName("ipv6_dns2")
    private String ipv6Dns2 = ""; // IPv6 地址的 DNS2
    @SerializedName("main_multicast_enable")
    private Boolean mainMulticastEnable; // 组播
    @SerializedName("main_multicast_address")
    private String mainMulticastAddress = ""; // 地址（组播地址，范围：224.0.0.0~239.255.255.255）
    /**
     * Only the main multicast group has a port field; the sub group carries just an enable flag
     * and an address.
     */
    @SerializedName("main_multicast_port")
    private Integer mainMulticastPort; // 端口
    @SerializedName("sub_multicast_enable")
    private Boolean subMulticastEnable; // 组播
    @SerializedName("sub_multicast_address")
    private String subMulticastAddress = ""; // 地址（组播地址，范围：224.0.0.0~239.255.255.255）
    @SerializedName("mac_address")
    private String macAddress; // MAC 地址
    @SerializedName("dhcp_enable")
    private Boolean dhcpEnable; // 空闲 IP 自动更新
    @SerializedName("encryption")
    private Boolean encryption;

    /**
     * Compares nineteen fields with Objects.equals, so two nulls match but null never matches "".
     * For example, one Wan with dns1 "" and another with dns1 null are not equal. The getClass
     * check means a subclass instance never equals a plain Wan.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Wan wan = (Wan) o;
        return Objects.equals(dhcp, wan.dhcp) &&
                Objects.equals(ipAddress, wan.ipAddress) &&
                Objects.equals(subnetMask, wan.subnetMask) &&
                Objects.equals(gateway, wan.gateway) &&
                Objects.equals(ipv6Address, wan.ipv6Address) &&
                Objects.equals(ipv6Prefixlen, wan.ipv6Prefixlen) &&
                Objects.equals(ipv6Gateway, wan.ipv6Gateway) &&
                Objects.equals(dhcpv6, wan.dhcpv6) &&
                Objects.equals(dns1, wan.dns1) &&
                Objects.equals(dns2, wan.dns2) &&
                Objects.equals(ipv6Dns1, wan.ipv6Dns1) &&
                Objects.equals(ipv6Dns2, wan.ipv6Dns2) &&
                Objects.equals(mainMulticastEnable, wan.mainMulticastEnable) &&
                Objects.equals(mainMulticastAddress, wan.mainMulticastAddress) &&
                Objects.equals(mainMulticastPort, wan.mainMulticastPort) &&
                Objects.equals(subMulticastEnable, wan.subMulticastEnable) &&
                Objects.equals(subMulticastAddress, wan.subMulticastAddress) &&
                Objects.equals(dhcpEnable, wan.dhcpEnable) &&
                Objects.equals(encryption, wan.encryption);
    }

    public Boolean getDhcpv6() {
        return dhcpv6;
    }

    public String getDns1() {
        return dns1;
    }

    public String getDns2() {
        return dns2;
    }

    public String getGateway() {
        return gateway;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getIpv6Address() {
        return ipv6Address;
    }

    public String getIpv6Dns1() {
        return ipv6Dns1;
    }

    public String getIpv6Dns2() {
        return ipv6Dns2;
    }

    public String getIpv6Gateway() {
        return ipv6Gateway;
    }

    public Integer getIpv6Prefixlen() {
        return ipv6Prefixlen;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getMainMulticastAddress() {
        return mainMulticastAddress;
    }

    public Integer getMainMulticastPort() {
        return mainMulticastPort;
    }

    public String getSubMulticastAddress() {
        return subMulticastAddress;
    }

    public String getSubnetMask() {
        return subnetMask;
    }

    /**
     * Hashes the same nineteen fields that equals compares, which keeps equal objects at equal
     * hashes; a field added to one method must also be added to the other.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                dhcp,
                ipAddress,
                subnetMask,
                gateway,
                ipv6Address,
                ipv6Prefixlen,
                ipv6Gateway,
                dhcpv6,
                dns1,
                dns2,
                ipv6Dns1,
                ipv6Dns2,
                mainMulticastEnable,
                mainMulticastAddress,
                mainMulticastPort,
                subMulticastEnable,
                subMulticastAddress,
                dhcpEnable,
                encryption
        );
    }

    /**
     * Boolean getters use the is prefix and return the boxed value as stored, null included.
     */
    public Boolean isDhcp() {
        return dhcp;
    }

    public Boolean isDhcpEnable() {
        return dhcpEnable;
    }

    public Boolean isEncryption() {
        return encryption;
    }

    public Boolean isMainMulticastEnable() {
        return mainMulticastEnable;
    }

    public Boolean isSubMulticastEnable() {
        return subMulticastEnable;
    }

    public void setDhcp(Boolean dhcp) {
        this.dhcp = dhcp;
    }

    public void setDhcpEnable(Boolean dhcpEnable) {
        this.dhcpEnable = dhcpEnable;
    }

    public void setDhcpv6(Boolean dhcpv6) {
        this.dhcpv6 = dhcpv6;
    }

    public void setDns1(String dns1) {
        this.dns1 = dns1;
    }

    public void setDns2(String dns2) {
        this.dns2 = dns2;
    }

    public void setEncryption(Boolean encryption) {
        this.encryption = encryption;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setIpv6Address(String ipv6Address) {
        this.ipv6Address = ipv6Address;
    }

    public void setIpv6Dns1(String ipv6Dns1) {
        this.ipv6Dns1 = ipv6Dns1;
    }

    public void setIpv6Dns2(String ipv6Dns2) {
        this.ipv6Dns2 = ipv6Dns2;
    }

    public void setIpv6Gateway(String ipv6Gateway) {
        this.ipv6Gateway = ipv6Gateway;
    }

    public void setIpv6Prefixlen(Integer ipv6Prefixlen) {
        this.ipv6Prefixlen = ipv6Prefixlen;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    /**
     * Stores the address unchecked, so nothing here enforces the multicast range noted on the
     * field.
     */
    public void setMainMulticastAddress(String mainMulticastAddress) {
        this.mainMulticastAddress = mainMulticastAddress;
    }

    public void setMainMulticastEnable(Boolean mainMulticastEnable) {
        this.mainMulticastEnable = mainMulticastEnable;
    }

    /**
     * Any Integer is accepted, null or outside the usual port range included.
     */
    public void setMainMulticastPort(Integer mainMulticastPort) {
        this.mainMulticastPort = mainMulticastPort;
    }

    public void setSubMulticastAddress(String subMulticastAddress) {
        this.subMulticastAddress = subMulticastAddress;
    }

    public void setSubMulticastEnable(Boolean subMulticastEnable) {
        this.subMulticastEnable = subMulticastEnable;
    }

    public void setSubnetMask(String subnetMask) {
        this.subnetMask = subnetMask;
    }

    /**
     * String values are wrapped in single quotes while numbers and flags are not, so a null string
     * prints as 'null' and an empty one as ''.
     */
    @Override
    public String toString() {
        return "Wan{" +
                "dhcp=" + dhcp +
                ", ipAddress='" + ipAddress + '\'' +
                ", subnetMask='" + subnetMask + '\'' +
                ", gateway='" + gateway + '\'' +
                ", ipv6Address='" + ipv6Address + '\'' +
                ", ipv6Prefixlen=" + ipv6Prefixlen +
                ", ipv6Gateway='" + ipv6Gateway + '\'' +
                ", dhcpv6=" + dhcpv6 +
                ", dns1='" + dns1 + '\'' +
                ", dns2='" + dns2 + '\'' +
                ", ipv6Dns1='" + ipv6Dns1 + '\'' +
                ", ipv6Dns2='" + ipv6Dns2 + '\'' +
                ", mainMulticastEnable=" + mainMulticastEnable +
                ", mainMulticastAddress='" + mainMulticastAddress + '\'' +
                ", mainMulticastPort=" + mainMulticastPort +
                ", subMulticastEnable=" + subMulticastEnable +
                ", subMulticastAddress='" + subMulticastAddress + '\'' +
                ", dhcpEnable=" + dhcpEnable +
                ", encryption=" + encryption +
                '}';
    }
}

/*
 * Holds one wireless network's settings exchanged as JSON through Gson @SerializedName keys: an
 * enable flag, the SSID, the password in plain and encrypted form, IPv4 addressing, DNS servers
 * and a status text. Getters and setters pass values through untouched. equals, hashCode and
 * toString each cover all eleven fields, so both password forms take part in comparisons.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.general;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

import model.EncryptedPassword;

public class Wifi implements Serializable {
    @SerializedName("enable")
    private Boolean enable; // 启用
    @SerializedName("ssid")
    private String ssid = ""; // WIFI 名称
    @SerializedName("password")
    private String password = ""; // 密码
    /**
     * Kept as a String rather than a Boolean, so it is compared as text and null differs from any
     * value.
     */
    @SerializedName("password_empty")
    private String passwordEmpty;  // 是否无密码
    @SerializedName("ip_address")
    private String ipAddress = ""; // IP 地址
    @SerializedName("subnet_mask")
    private String subnetMask; // 子网掩码
    @SerializedName("gateway")
    private String gateway; // 网关
    /**
     * Unlike the matching fields in Wan, dns1 and dns2 here have no initializer and stay null when
     * their key is absent.
     */
    @SerializedName("dns1")
    private String dns1; // 首选 DNS 服务器
    @SerializedName("dns2")
    private String dns2; // 备用 DNS 服务器
    @SerializedName("status")
    private String status = ""; // 状态
    /**
     * Gson fills this from the base_enc_password JSON object through the EncryptedPassword class,
     * and equality here relies on that class's own equals.
     */
    @SerializedName("base_enc_password")
    private EncryptedPassword baseEncPassword; // WIFI 加密密码

    /**
     * Uses Objects.equals field by field, so null matches only null. A Wifi with password "" and
     * one with password null are therefore unequal, even though both carry no password text.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Wifi wifi = (Wifi) o;
        return Objects.equals(enable, wifi.enable) &&
                Objects.equals(ssid, wifi.ssid) &&
                Objects.equals(password, wifi.password) &&
                Objects.equals(passwordEmpty, wifi.passwordEmpty) &&
                Objects.equals(ipAddress, wifi.ipAddress) &&
                Objects.equals(subnetMask, wifi.subnetMask) &&
                Objects.equals(gateway, wifi.gateway) &&
                Objects.equals(dns1, wifi.dns1) &&
                Objects.equals(dns2, wifi.dns2) &&
                Objects.equals(status, wifi.status) &&
                Objects.equals(baseEncPassword, wifi.baseEncPassword);
    }

    public EncryptedPassword getBaseEncPassword() {
        return baseEncPassword;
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

    public String getPassword() {
        return password;
    }

    public String getPasswordEmpty() {
        return passwordEmpty;
    }

    public String getSsid() {
        return ssid;
    }

    public String getStatus() {
        return status;
    }

    public String getSubnetMask() {
        return subnetMask;
    }

    /**
     * Hashes the same eleven fields that equals compares, which keeps equal objects at equal
     * hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                enable,
                ssid,
                password,
                passwordEmpty,
                ipAddress,
                subnetMask,
                gateway,
                dns1,
                dns2,
                status,
                baseEncPassword
        );
    }

    /**
     * Returns the boxed flag, which is null when the key was absent, so unboxing needs a null
     * check.
     */
    public Boolean isEnable() {
        return enable;
    }

    public void setBaseEncPassword(EncryptedPassword baseEncPassword) {
        this.baseEncPassword = baseEncPassword;
    }

    public void setDns1(String dns1) {
        this.dns1 = dns1;
    }

    public void setDns2(String dns2) {
        this.dns2 = dns2;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordEmpty(String passwordEmpty) {
        this.passwordEmpty = passwordEmpty;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubnetMask(String subnetMask) {
        this.subnetMask = subnetMask;
    }

    @Override
    public String toString() {
        return "Wifi{" +
                "enable=" + enable +
                ", ssid='" + ssid + '\'' +
                ", password='" + password + '\'' +
                ", passwordEmpty='" + passwordEmpty + '\'' +
                ", ipAddress='" + ipAddress + '\'' +
                ", subnetMask='" + subnetMask + '\'' +
                ", gateway='" + gateway + '\'' +
                ", dns1='" + dns1 + '\'' +
                ", dns2='" + dns2 + '\'' +
                ", status='" + status + '\'' +
                ", baseEncPassword=" + baseEncPassword +
                '}';
    }
}

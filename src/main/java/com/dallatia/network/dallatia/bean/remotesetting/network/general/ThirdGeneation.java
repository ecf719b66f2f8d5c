/*
 * Holds the mobile data connection settings exchanged as JSON: an enable flag, APN and dial code,
 * credentials, static addressing, DNS and an encrypted password object. Getters and setters read
 * and write the fields directly, with no checks. equals, hashCode and toString all use the same
 * eleven fields. Two instances built from identical JSON are therefore equal and hash alike.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.general;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

import model.EncryptedPassword;

public class ThirdGeneation implements Serializable {
    /**
     * Boxed, so it stays null until set or parsed; isEnable returns it unchanged, and unboxing a
     * null throws NullPointerException.
     */
    @SerializedName("enable")
    private Boolean enable;
    /**
     * Text fields start as empty text rather than null; a setter given null still stores null.
     */
    @SerializedName("apn")
    private String apn = "";
    @SerializedName("dial_code")
    private String dialCode = "";
    @SerializedName("username")
    private String username = "";
    @SerializedName("password")
    private String password = "";
    @SerializedName("ip_address")
    private String ipAddress = "";
    @SerializedName("subnet_mask")
    private String subNetMask = "";
    @SerializedName("gateway")
    private String gateway = "";
    @SerializedName("dns1")
    private String dns1 = "";
    @SerializedName("dns2")
    private String dns2 = "";
    /**
     * Has no default and stays null when absent. Equality and hashing then rely on Objects.equals
     * and Objects.hash accepting null, and otherwise on EncryptedPassword's own methods.
     */
    @SerializedName("base_enc_password")
    private EncryptedPassword baseEncPassword;

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;

        // The getClass check means a subclass instance is never equal to a ThirdGeneation, which
        // keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        ThirdGeneation that = (ThirdGeneation) o;

        // Example: two instances that differ only in dns2, one holding empty text and the other
        // null, are unequal, because Objects.equals of an empty string and null is false.
        return Objects.equals(enable, that.enable)
                && Objects.equals(apn, that.apn)
                && Objects.equals(dialCode, that.dialCode)
                && Objects.equals(username, that.username)
                && Objects.equals(password, that.password)
                && Objects.equals(ipAddress, that.ipAddress)
                && Objects.equals(subNetMask, that.subNetMask)
                && Objects.equals(gateway, that.gateway)
                && Objects.equals(dns1, that.dns1)
                && Objects.equals(dns2, that.dns2)
                && Objects.equals(baseEncPassword, that.baseEncPassword);
    }

    public String getApn() {
        return apn;
    }

    public EncryptedPassword getBaseEncPassword() {
        return baseEncPassword;
    }

    public String getDialCode() {
        return dialCode;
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

    public String getSubNetMask() {
        return subNetMask;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public int hashCode() {

        // Uses the same eleven fields as equals, so equal objects hash equal; mutating an instance
        // after adding it to a hashed collection leaves it under a stale hash.
        return Objects.hash(enable, apn, dialCode, username, password, ipAddress, subNetMask, gateway, dns1, dns2, baseEncPassword);
    }

    public Boolean isEnable() {
        return enable;
    }

    public void setApn(String apn) {
        this.apn = apn;
    }

    public void setBaseEncPassword(EncryptedPassword baseEncPassword) {
        this.baseEncPassword = baseEncPassword;
    }

    public void setDialCode(String dialCode) {
        this.dialCode = dialCode;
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

    public void setSubNetMask(String subNetMask) {
        this.subNetMask = subNetMask;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        return "ThirdGeneation{" +
                "enable=" + enable +
                ", apn='" + apn + '\'' +
                ", dialCode='" + dialCode + '\'' +
                ", username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", ipAddress='" + ipAddress + '\'' +
                ", subNetMask='" + subNetMask + '\'' +
                ", gateway='" + gateway + '\'' +
                ", dns1='" + dns1 + '\'' +
                ", dns2='" + dns2 + '\'' +
                ", baseEncPassword=" + baseEncPassword +
                '}';
    }
}

/*
 * Carries the PPPoE dial settings exchanged as JSON: enable flag, credentials, static addressing,
 * DNS, an encrypted password object and a network card name. equals and hashCode give value
 * semantics over all twelve fields. isPasswordEmpt and isPppoenewstruct collapse a missing flag to
 * false, whereas isEnable returns the stored Boolean unchanged.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.general;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

import model.EncryptedPassword;

public class Pppoe implements Serializable {
    @SerializedName("enable")
    private Boolean enable;
    /**
     * Text fields start as empty text so a new instance holds no null text; a setter given null
     * still stores null, which then compares unequal to the default.
     */
    @SerializedName("username")
    private String username = "";
    @SerializedName("password")
    private String password = "";
    /**
     * Null when never set or absent from the JSON; isPasswordEmpt reports that case as false.
     */
    @SerializedName("password_empty")
    private Boolean passwordEmpty;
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
    @SerializedName("pppoenewstruct")
    private Boolean pppoenewstruct;
    /**
     * Compared, hashed and printed through the EncryptedPassword type's own equals, hashCode and
     * toString. Java serialization of a Pppoe needs this field to be null or of a serializable
     * type.
     */
    @SerializedName("base_enc_password")
    private EncryptedPassword baseEncPassword;
    @SerializedName("pppoe_net_card")
    private String netCard;

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        Pppoe pppoe = (Pppoe) o;

        // All twelve fields take part, so two settings that differ only in netCard, or only in the
        // nested encrypted password, are unequal.
        return Objects.equals(enable, pppoe.enable) && Objects.equals(username, pppoe.username) && Objects.equals(password, pppoe.password) && Objects.equals(passwordEmpty, pppoe.passwordEmpty) && Objects.equals(ipAddress, pppoe.ipAddress) && Objects.equals(subNetMask, pppoe.subNetMask) && Objects.equals(gateway, pppoe.gateway) && Objects.equals(dns1, pppoe.dns1) && Objects.equals(dns2, pppoe.dns2) && Objects.equals(pppoenewstruct, pppoe.pppoenewstruct) && Objects.equals(baseEncPassword, pppoe.baseEncPassword) && Objects.equals(netCard, pppoe.netCard);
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

    public String getNetCard() {
        return netCard;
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

        return Objects.hash(enable, username, password, passwordEmpty, ipAddress, subNetMask, gateway, dns1, dns2, pppoenewstruct, baseEncPassword, netCard);
    }

    /**
     * Returns the stored Boolean as is, so it may be null, unlike the two flag readers below it.
     */
    public Boolean isEnable() {
        return enable;
    }

    public Boolean isPasswordEmpt() {
        // Null-safe: null or FALSE gives false and only TRUE gives true, so callers can unbox the
        // result without checking.
        return passwordEmpty != null && passwordEmpty;
    }

    public Boolean isPppoenewstruct() {
        return pppoenewstruct != null && pppoenewstruct;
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

    public void setNetCard(String netCard) {
        this.netCard = netCard;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Stores the value as given, null included, and the reader above then turns a null into false.
     */
    public void setPasswordEmpt(Boolean passwordEmpty) {
        this.passwordEmpty = passwordEmpty;
    }

    public void setPppoenewstruct(Boolean pppoenewstruct) {
        this.pppoenewstruct = pppoenewstruct;
    }

    public void setSubNetMask(String subNetMask) {
        this.subNetMask = subNetMask;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        // Prints every field in declared order, using the nested encrypted password object's own
        // string form.
        return "Pppoe{" +
                "enable=" + enable +
                ", username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", passwordEmpt=" + passwordEmpty +
                ", ipAddress='" + ipAddress + '\'' +
                ", subNetMask='" + subNetMask + '\'' +
                ", gateway='" + gateway + '\'' +
                ", dns1='" + dns1 + '\'' +
                ", dns2='" + dns2 + '\'' +
                ", pppoenewstruct=" + pppoenewstruct +
                ", baseEncPassword=" + baseEncPassword +
                ", netcard=" + netCard +
                '}';
    }
}

/*
 * Groups the values Gson maps to JSON for a network setup: an SSID, its encryption type, a cloud
 * host and port, and an EncryptedPassword object nested under base_enc_password. Every value is
 * stored and returned unchanged.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

import model.EncryptedPassword;

public class StaParameterBean {
    @SerializedName("base_enc_password")
    private EncryptedPassword baseEncPassword;
    @SerializedName("cloudhost")
    private String cloudhost;
    /**
     * The port is a String, so it travels as a JSON string and is never parsed or range-checked
     * here.
     */
    @SerializedName("cloudport")
    private String cloudport;
    /**
     * This key is camelCase, unlike the snake_case keys around it, so renaming it to match them
     * would change the JSON format.
     */
    @SerializedName("encryptionType")
    private String encryptionType;
    @SerializedName("ssid")
    private String ssid;

    public EncryptedPassword getBaseEncPassword() {
        return this.baseEncPassword;
    }

    public String getCloudhost() {
        return this.cloudhost;
    }

    public String getCloudport() {
        return this.cloudport;
    }

    public String getEncryptionType() {
        return this.encryptionType;
    }

    public String getSsid() {
        return this.ssid;
    }

    public void setBaseEncPassword(EncryptedPassword baseEncPassword) {
        this.baseEncPassword = baseEncPassword;
    }

    public void setCloudhost(String cloudhost) {
        this.cloudhost = cloudhost;
    }

    public void setCloudport(String cloudport) {
        this.cloudport = cloudport;
    }

    public void setEncryptionType(String encryptionType) {
        this.encryptionType = encryptionType;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}

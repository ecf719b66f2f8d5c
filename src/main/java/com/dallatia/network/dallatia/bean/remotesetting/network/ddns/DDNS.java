/*
 * Carries a device's dynamic DNS settings through Gson, using public fields annotated with their
 * JSON keys. The password can appear as plain text in password or as an EncryptedPassword under
 * base_enc_password. password_empty is a separate flag, and nothing here keeps it in step with
 * either password field.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.ddns;

import com.google.gson.annotations.SerializedName;

import model.EncryptedPassword;

public class DDNS {

    @SerializedName("ddns_enable")
    public boolean ddnsEnable;
    @SerializedName("server")
    public String server;
    @SerializedName("domain")
    public String domain;
    @SerializedName("domain_suffix")
    public String domainSuffix;
    @SerializedName("service_id")
    public String serviceId;
    @SerializedName("username")
    public String username;
    @SerializedName("password")
    public String password;
    @SerializedName("password_empty")
    public boolean passwordEmpty;
    @SerializedName("test_befault_save")
    public boolean testBefaultSave;
    @SerializedName("base_enc_password")
    public EncryptedPassword baseEncPassword;

}

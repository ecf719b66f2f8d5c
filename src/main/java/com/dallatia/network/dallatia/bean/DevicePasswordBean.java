/*
 * Request body that nests one EncryptedPassword under "base_enc_password"; Gson writes that object
 * using EncryptedPassword's own field mapping.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;
import model.EncryptedPassword;

public class DevicePasswordBean {
    @SerializedName("base_enc_password")
    private EncryptedPassword baseEncPassword;

    public void setBaseEncPassword(EncryptedPassword baseEncPassword) {
        this.baseEncPassword = baseEncPassword;
    }
}

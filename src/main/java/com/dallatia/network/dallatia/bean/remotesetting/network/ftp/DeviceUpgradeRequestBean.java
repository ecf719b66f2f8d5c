/*
 * Request body that carries only the secondary-authentication block, a cipher string and a seq
 * number set through setters before Gson serializes it. It has the same shape as the block in
 * DiskFormatRequestBean but is a separate type, so the two cannot be swapped for each other.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.ftp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceUpgradeRequestBean implements Serializable {
    @SerializedName("base_secondary_authentication")
    private BaseSecondaryAuthentication baseSecondaryAuthentication;

    public void setBaseSecondaryAuthentication(BaseSecondaryAuthentication baseSecondaryAuthentication) {
        this.baseSecondaryAuthentication = baseSecondaryAuthentication;
    }

    public static class BaseSecondaryAuthentication implements Serializable {
        @SerializedName("cipher")
        private String cipher;
        @SerializedName("seq")
        private Integer seq;

        public void setCipher(String cipher) {
            this.cipher = cipher;
        }

        public void setSeq(Integer seq) {
            this.seq = seq;
        }
    }
}

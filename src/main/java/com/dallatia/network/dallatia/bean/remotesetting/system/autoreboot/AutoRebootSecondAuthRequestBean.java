/*
 * Outgoing request body that nests a cipher string and an Integer seq under
 * secondary_authentication. It is write-only, with setters filling the fields that Gson then
 * serializes.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.autoreboot;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AutoRebootSecondAuthRequestBean implements Serializable {
    @SerializedName("secondary_authentication")
    private BaseSecondaryAuthentication secondaryAuthentication;

    public void setSecondaryAuthentication(BaseSecondaryAuthentication secondaryAuthentication) {
        this.secondaryAuthentication = secondaryAuthentication;
    }

    public static class BaseSecondaryAuthentication implements Serializable {
        @SerializedName("cipher")
        private String cipher;
        /**
         * Integer rather than int, so an unset seq stays null instead of 0.
         */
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

/*
 * Builds an upgrade request from a channel list under "upgrade_channels" and a nested object under
 * "base_secondary_authentication". The nested object carries a "cipher" string and a "seq" number.
 * Every member has a setter and no getter, and with Gson's default settings any field left null is
 * omitted from the output.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.ftp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import java.util.List;

public class IpcUpgradeRequestBean implements Serializable {
    @SerializedName("base_secondary_authentication")
    private BaseSecondaryAuthentication baseSecondaryAuthentication;
    @SerializedName("upgrade_channels")
    private List<String> upgradeChannels;

    public void setBaseSecondaryAuthentication(BaseSecondaryAuthentication baseSecondaryAuthentication) {
        this.baseSecondaryAuthentication = baseSecondaryAuthentication;
    }

    public void setUpgradeChannels(List<String> upgradeChannels) {
        this.upgradeChannels = upgradeChannels;
    }

    /**
     * Both values must be set before serialization for the nested object to carry them; seq is an
     * Integer, so an unset value stays null rather than 0.
     */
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

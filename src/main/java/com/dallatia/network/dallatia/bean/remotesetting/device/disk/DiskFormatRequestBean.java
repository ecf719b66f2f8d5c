/*
 * Builds the request body for formatting disks. Callers set the format type, the disk ids and the
 * secondary-authentication values through setters, and Gson then serializes the object. There are
 * no getters, so the object only carries data outward.
 */
package com.dallatia.network.dallatia.bean.remotesetting.device.disk;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DiskFormatRequestBean implements Serializable {
    @SerializedName("base_secondary_authentication")
    private BaseSecondaryAuthentication baseSecondaryAuthentication;
    @SerializedName("hdd_format_type")
    private String hddFormatType;
    /**
     * A boxed array that Gson writes as a JSON array, so {1, 2} becomes [1,2].
     */
    @SerializedName("hdd_id")
    private Integer[] hddId;
    @SerializedName("secondary_authentication")
    private String secondaryAuthentication;

    public void setBaseSecondaryAuthentication(BaseSecondaryAuthentication baseSecondaryAuthentication) {
        this.baseSecondaryAuthentication = baseSecondaryAuthentication;
    }

    public void setHddFormatType(String hddFormatType) {
        this.hddFormatType = hddFormatType;
    }

    public void setHddId(Integer[] hddId) {
        this.hddId = hddId;
    }

    public void setSecondaryAuthentication(String secondaryAuthentication) {
        this.secondaryAuthentication = secondaryAuthentication;
    }

    /**
     * A cipher and seq pair. Both are boxed, so either one stays null until it is set.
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

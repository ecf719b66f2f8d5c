/*
 * Describes the JSON body for formatting the storage of IP camera channels, written by Gson
 * through the @SerializedName keys. channel_info maps a channel key to a ChannelFormatInfo
 * carrying that channel's format flag and state. base_secondary_authentication carries a cipher
 * string plus a sequence number. Gson leaves out null fields by default, so any object part left
 * unset does not appear in the body.
 */
package com.dallatia.network.dallatia.bean.remotesetting.device.disk;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class IpcDiskFormatRequestBean {
    @SerializedName("hdd_format_type")
    private String hddFormatType;
    @SerializedName("channel_info")
    private Map<String, ChannelFormatInfo> channel_info;
    @SerializedName("base_secondary_authentication")
    private BaseSecondaryAuthentication baseSecondaryAuthentication;

    public BaseSecondaryAuthentication getBaseSecondaryAuthentication() {
        return baseSecondaryAuthentication;
    }

    public Map<String, ChannelFormatInfo> getChannel_info() {
        return channel_info;
    }

    public void setBaseSecondaryAuthentication(BaseSecondaryAuthentication baseSecondaryAuthentication) {
        this.baseSecondaryAuthentication = baseSecondaryAuthentication;
    }

    public void setChannel_info(Map<String, ChannelFormatInfo> channel_info) {
        this.channel_info = channel_info;
    }

    /**
     * Holds the cipher string and the seq number, which are written together under
     * base_secondary_authentication; both are boxed, so either one left unset is omitted by
     * default.
     */
    public static class BaseSecondaryAuthentication {

        @SerializedName("cipher")
        private String cipher;
        @SerializedName("seq")
        private Integer seq;

        public String getCipher() {
            return cipher;
        }

        public Integer getSeq() {
            return seq;
        }

        public void setCipher(String cipher) {
            this.cipher = cipher;
        }

        public void setSeq(Integer seq) {
            this.seq = seq;
        }
    }

    /**
     * Uses a primitive boolean, so a formatEnable that is never set is still written, as false,
     * rather than left out.
     */
    public static class ChannelFormatInfo {
        @SerializedName("format_enable")
        public boolean formatEnable;

        @SerializedName("state")
        public String state;

        public String getState() {
            return state;
        }

        public boolean isFormatEnable() {
            return formatEnable;
        }

        public void setFormatEnable(boolean formatEnable) {
            this.formatEnable = formatEnable;
        }

        public void setState(String state) {
            this.state = state;
        }
    }


}

/*
 * Maps a reply that holds per-channel settings under "channel_info" and a "check_for_updates"
 * flag. Gson fills the map, keyed by the JSON object's member names, with a nested ChannelInfoBean
 * for each entry. Value equality covers both fields and reaches into each channel entry through
 * the map's own equals.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.ftp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;
import java.util.Map;

public class FtpResponseBean implements Serializable {
    @SerializedName("channel_info")
    private Map<String, ChannelInfoBean> channelInfo;
    @SerializedName("check_for_updates")
    private Boolean checkForUpdates;

    public Map<String, ChannelInfoBean> getChannelInfo() {
        return channelInfo;
    }

    public Boolean getCheckForUpdates() {
        return checkForUpdates;
    }

    public void setCheckForUpdates(Boolean checkForUpdates) {
        this.checkForUpdates = checkForUpdates;
    }

    /**
     * Equal only when both the channel map and the flag match; two nulls count as equal, and
     * getClass is compared, so a subclass instance never equals a base one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FtpResponseBean that = (FtpResponseBean) o;
        return Objects.equals(channelInfo, that.channelInfo) &&
                Objects.equals(checkForUpdates, that.checkForUpdates);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelInfo, checkForUpdates);
    }

    public static class ChannelInfoBean implements Serializable {
        @SerializedName("ftp_auto_upgrade")
        private Boolean ftpAutoUpgrade;
        @SerializedName("ftp_ipc_new_version")
        private Boolean ftpIpcNewVersion;

        public Boolean getFtpAutoUpgrade() {
            return ftpAutoUpgrade;
        }

        /**
         * Returns the wrapper, so it is null when "ftp_ipc_new_version" is absent and must be
         * checked before unboxing.
         */
        public Boolean isFtpIpcNewVersion() {
            return ftpIpcNewVersion;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelInfoBean that = (ChannelInfoBean) o;
            return Objects.equals(ftpAutoUpgrade, that.ftpAutoUpgrade) &&
                    Objects.equals(ftpIpcNewVersion, that.ftpIpcNewVersion);
        }

        @Override
        public int hashCode() {
            return Objects.hash(ftpAutoUpgrade, ftpIpcNewVersion);
        }
    }
}

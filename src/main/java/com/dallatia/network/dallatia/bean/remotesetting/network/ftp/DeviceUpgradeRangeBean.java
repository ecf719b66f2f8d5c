/*
 * Decodes the limits for the FTP upgrade form. It holds maximum lengths for the username, password
 * and FTP path, a list of button strings, a check_for_updates string and a nullable support_edit
 * flag. Each length sits in its own wrapper under max_len, so a missing wrapper gives null while a
 * wrapper without max_len gives 0.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.ftp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import java.util.List;

public class DeviceUpgradeRangeBean implements Serializable {
    @SerializedName("check_for_updates")
    private String checkForUpdates;
    @SerializedName("ftp_buttons")
    private FtpButtonsBean ftpButtons;
    @SerializedName("ftp_path")
    private FtpPathBean ftpPath;
    /**
     * Null when absent, and unboxing it into a boolean would throw NullPointerException.
     */
    @SerializedName("support_edit")
    private Boolean supportEdit;
    @SerializedName("user_pwd")
    private UserPwdBean userPwd;
    @SerializedName("username")
    private UsernameBean username;

    public String getCheckForUpdates() {
        return checkForUpdates;
    }

    public FtpButtonsBean getFtpButtons() {
        return ftpButtons;
    }

    public FtpPathBean getFtpPath() {
        return ftpPath;
    }

    public Boolean getSupportEdit() {
        return supportEdit;
    }

    public UserPwdBean getUserPwd() {
        return userPwd;
    }

    public UsernameBean getUsername() {
        return username;
    }

    public static class UsernameBean implements Serializable {
        @SerializedName("max_len")
        private int maxLen;

        public int getMaxLen() {
            return maxLen;
        }
    }

    public static class UserPwdBean implements Serializable {
        @SerializedName("max_len")
        private int maxLen;

        public int getMaxLen() {
            return maxLen;
        }
    }

    public static class FtpPathBean implements Serializable {
        @SerializedName("max_len")
        private int maxLen;

        public int getMaxLen() {
            return maxLen;
        }
    }

    /**
     * Strings keep the order of the JSON array.
     */
    public static class FtpButtonsBean implements Serializable {
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }
    }
}

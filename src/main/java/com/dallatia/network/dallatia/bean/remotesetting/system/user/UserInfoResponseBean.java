/*
 * Gson bean for the values of user entries, which mirrors the key layout that UserInfoRangeBean
 * describes. At the top level it holds a type, secondary authentication stored both as a plain
 * string and as an EncryptedPassword object, and user_info, a map of UserInfo keyed by the JSON
 * property names. Several UserInfo keys (confirm_password, ipc_dev_password_sync, login_num,
 * password, password_empty, user_enable, username) match the keys of UserInfoRangeBean's Items
 * descriptors. There is no logic: Gson fills and writes the fields through their annotations.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.user;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import model.EncryptedPassword;

public class UserInfoResponseBean {
    /**
     * base_secondary_authentication and secondary_authentication are independent fields. Setting
     * one leaves the other as it was.
     */
    @SerializedName("base_secondary_authentication")
    private EncryptedPassword baseSecondaryAuthentication;
    @SerializedName("secondary_authentication")
    private String secondaryAuthentication;
    @SerializedName("type")
    private String type;
    /**
     * Keys are the property names of the JSON user_info object. The map is null when that key is
     * absent.
     */
    @SerializedName("user_info")
    private Map<String,UserInfo> userInfo;

    public EncryptedPassword getBaseSecondaryAuthentication() {
        return baseSecondaryAuthentication;
    }
    public String getSecondaryAuthentication() {
        return secondaryAuthentication;
    }

    public String getType() {
        return type;
    }

    public Map<String, UserInfo> getUserInfo() {
        return userInfo;
    }
    public void setBaseSecondaryAuthentication(EncryptedPassword baseSecondaryAuthentication) {
        this.baseSecondaryAuthentication = baseSecondaryAuthentication;
    }

    public void setSecondaryAuthentication(String secondaryAuthentication) {
        this.secondaryAuthentication = secondaryAuthentication;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserInfo(Map<String, UserInfo> userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * One user entry. Its fields mix primitive booleans with Boolean and Integer wrappers, which
     * changes how missing keys and serialization behave.
     */
    public static class UserInfo {
        @SerializedName("base_enc_password")
        private EncryptedPassword baseEncPassword;
        @SerializedName("confirm_password")
        private String confirmPassword;
        @SerializedName("ipc_dev_password_sync")
        private Boolean ipcDevPasswordSync;
        @SerializedName("login_num")
        private Integer loginNum;
        @SerializedName("password")
        private String password;
        /**
         * Primitive boolean, so a missing password_empty reads as false, and Gson writes it on
         * serialization even when false. The Boolean fields, by contrast, stay null and are left
         * out by Gson's default settings.
         */
        @SerializedName("password_empty")
        private boolean passwordEmpty;
        @SerializedName("password_enable")
        private Boolean passwordEnable ;
        @SerializedName("user_enable")
        private boolean userEnable;
        @SerializedName("user_state")
        private String userState;
        @SerializedName("username")
        private String username;
        @SerializedName("username_enable")
        private Boolean usernameEnable;

        public EncryptedPassword getBaseEncPassword() {
            return baseEncPassword;
        }

        public String getConfirmPassword() {
            return confirmPassword;
        }

        public Boolean getIpcDevPasswordSync() {
            return ipcDevPasswordSync;
        }

        public Integer getLoginNum() {
            return loginNum;
        }

        public String getPassword() {
            return password;
        }

        /**
         * May return null when password_enable was absent. Using it directly in a condition
         * unboxes it and throws NullPointerException.
         */
        public Boolean getPasswordEnable() {
            return passwordEnable;
        }

        public String getUserState() {
            return userState;
        }

        public String getUsername() {
            return username;
        }

        public Boolean getUsernameEnable() {
            return usernameEnable;
        }

        /**
         * Uses the is- prefix because the field is a primitive boolean. This getter can never
         * return null.
         */
        public boolean isPasswordEmpty() {
            return passwordEmpty;
        }

        public boolean isUserEnable() {
            return userEnable;
        }

        public void setBaseEncPassword(EncryptedPassword baseEncPassword) {
            this.baseEncPassword = baseEncPassword;
        }

        public void setConfirmPassword(String confirmPassword) {
            this.confirmPassword = confirmPassword;
        }

        public void setIpcDevPasswordSync(Boolean ipcDevPasswordSync) {
            this.ipcDevPasswordSync = ipcDevPasswordSync;
        }

        public void setLoginNum(Integer loginNum) {
            this.loginNum = loginNum;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPasswordEmpty(boolean passwordEmpty) {
            this.passwordEmpty = passwordEmpty;
        }

        public void setPasswordEnable(Boolean passwordEnable) {
            this.passwordEnable = passwordEnable;
        }

        public void setUserEnable(boolean userEnable) {
            this.userEnable = userEnable;
        }

        public void setUserState(String userState) {
            this.userState = userState;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setUsernameEnable(Boolean usernameEnable) {
            this.usernameEnable = usernameEnable;
        }
    }
}

package com.dallatia.network.dallatia.bean.remotesetting.system.user;

import com.google.gson.annotations.SerializedName;

public class UserPermission {

    public static class UserInfo {
        @SerializedName("permission")
        private UserPermissionInfo permission;

        public UserPermissionInfo getPermission() {
            return permission;
        }
    }
}

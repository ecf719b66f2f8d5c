/*
 * Holder for the nested UserInfo type, which wraps one UserPermissionInfo under the permission
 * key; the outer class itself has no fields.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserPermission implements Serializable {

    public static class UserInfo implements Serializable {
        @SerializedName("permission")
        private UserPermissionInfo permission;

        public UserPermissionInfo getPermission() {
            return permission;
        }
    }
}

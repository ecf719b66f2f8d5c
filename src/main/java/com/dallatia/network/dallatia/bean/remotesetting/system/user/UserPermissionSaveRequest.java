/*
 * Gson-mapped save request: a type string and a map from string keys to UserInfo entries, each
 * wrapping one permission set under permission. The map reference is stored as given, so later
 * changes to it show in the serialized body.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class UserPermissionSaveRequest implements Serializable {
    @SerializedName("type")
    private String type;
    @SerializedName("user_info")
    private Map<String, UserPermission.UserInfo> userInfo;

    public void setType(String type) {
        this.type = type;
    }

    public void setUserInfo(Map<String, UserPermission.UserInfo> userInfo) {
        this.userInfo = userInfo;
    }
}

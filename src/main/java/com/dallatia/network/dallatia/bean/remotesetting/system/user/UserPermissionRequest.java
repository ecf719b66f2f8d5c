/*
 * Gson-mapped request with a type string and a user_level string, filled through write-only
 * setters; with no getters, its values are read only when it is serialized.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserPermissionRequest implements Serializable {
    @SerializedName("type")
    private String type;
    @SerializedName("user_level")
    private String userLevel;

    public void setType(String type) {
        this.type = type;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }
}

package com.dallatia.network.dallatia.bean.remotesetting.system.user;

import com.google.gson.annotations.SerializedName;
import java.util.Map;

public class UserPermissionSaveRequest {
    @SerializedName("type")
    private String type;
    @SerializedName("user_info")
    private Map<String,UserInfo> userInfo;

    public void setType(String type) {
        this.type = type;
    }

    public void setUserInfo(Map<String,UserInfo> userInfo) {
        this.userInfo = userInfo;
    }

    public static class UserInfo {
    }
}

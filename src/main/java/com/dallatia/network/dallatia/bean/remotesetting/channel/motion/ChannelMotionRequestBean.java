/*
 * Write-only request body with one page_type string, filled through its only setter before Gson
 * serializes it.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.motion;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChannelMotionRequestBean implements Serializable {
    @SerializedName("page_type")
    private String pageType;

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }
}

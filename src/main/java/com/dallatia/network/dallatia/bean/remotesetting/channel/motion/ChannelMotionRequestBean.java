package com.dallatia.network.dallatia.bean.remotesetting.channel.motion;

import com.google.gson.annotations.SerializedName;

public class ChannelMotionRequestBean {
    @SerializedName("page_type")
    private String pageType;

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }
}

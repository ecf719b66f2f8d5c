/*
 * Request body holding a list of channel strings under "channel" and a "page_type" string; a
 * default Gson leaves out whichever field is still null.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChannelListRequestBean {
    @SerializedName("channel")
    private List<String> channel;
    @SerializedName("page_type")
    private String pageType;

    public void setChannel(List<String> channel) {
        this.channel = channel;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }
}

/*
 * Request body naming a channel and a list of integer ids, which Gson maps to the keys channel and
 * DeleteId.
 */
package com.dallatia.network.dallatia.bean.remotesetting.ai.setup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TempertureRulesRequest implements Serializable {

    @SerializedName("channel")
    private String channel;

    /**
     * The key is the case-sensitive DeleteId; with Gson's default settings, a null list is left
     * out of the output, while an empty list is written as [].
     */
    @SerializedName("DeleteId")
    private List<Integer> deleteIdList;

    public String getChannel() {
        return channel;
    }

    public List<Integer> getDeleteIdList() {
        return deleteIdList;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDeleteIdList(List<Integer> deleteIdList) {
        this.deleteIdList = deleteIdList;
    }
}

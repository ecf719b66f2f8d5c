/*
 * Request body for reading added faces by position: start_index and count are ints, msg_id is a
 * string, and simple_info, with_feature and with_image are further int values.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

public class GetByIndexAddedFacesRequestBean {
    @SerializedName("count")
    private int count;
    /**
     * msgId is the only nullable field; Gson's defaults drop it when null, while each int is
     * written, 0 if unset.
     */
    @SerializedName("msg_id")
    private String msgId;
    @SerializedName("simple_info")
    private int simpleInfo;
    @SerializedName("start_index")
    private int startIndex;
    @SerializedName("with_feature")
    private int withFeature;
    @SerializedName("with_image")
    private int withImage;

    public void setCount(int count) {
        this.count = count;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setSimpleInfo(int simpleInfo) {
        this.simpleInfo = simpleInfo;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setWithFeature(int withFeature) {
        this.withFeature = withFeature;
    }

    public void setWithImage(int withImage) {
        this.withImage = withImage;
    }
}

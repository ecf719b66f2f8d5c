/*
 * Write-only request body for snapped objects by position, with ints count, engine, simple_info,
 * start_index, with_backgroud and with_object_image and a msg_id of any type.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

public class GetByIndexSnapedObjectRequest {
    @SerializedName("count")
    private int count;
    @SerializedName("engine")
    private int engine;
    /**
     * Declared as Object, so Gson writes whatever runtime value is set, a string or number alike,
     * and drops it when null under default settings.
     */
    @SerializedName("msg_id")
    private Object msgId;
    @SerializedName("simple_info")
    private int simpleInfo;
    @SerializedName("start_index")
    private int startIndex;
    @SerializedName("with_backgroud")
    private int withBackgroud;
    @SerializedName("with_object_image")
    private int withObjectImage;

    public void setCount(int count) {
        this.count = count;
    }

    public void setEngine(int engine) {
        this.engine = engine;
    }

    public void setMsgId(Object msgId) {
        this.msgId = msgId;
    }

    public void setSimpleInfo(int simpleInfo) {
        this.simpleInfo = simpleInfo;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setWithBackgroud(int withBackgroud) {
        this.withBackgroud = withBackgroud;
    }

    public void setWithObjectImage(int withObjectImage) {
        this.withObjectImage = withObjectImage;
    }
}

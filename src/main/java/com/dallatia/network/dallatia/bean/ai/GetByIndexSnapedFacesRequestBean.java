/*
 * Write-only request body for reading snapped faces by position. It carries nine primitive ints
 * (count, engine, matched_faces, simple_info, start_index and four with_ values) and a string
 * msg_id. No field has a getter, so the bean only exists to be serialized.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

public class GetByIndexSnapedFacesRequestBean {
    @SerializedName("count")
    private int count;
    @SerializedName("engine")
    private int engine;
    /**
     * Like the other ints, matched_faces goes out as 0 unless setMatchedFaces is called, so a
     * caller must set each nonzero value explicitly.
     */
    @SerializedName("matched_faces")
    private int matchedFaces;
    /**
     * The one reference-typed field: left null, it is omitted under Gson's default settings rather
     * than sent empty.
     */
    @SerializedName("msg_id")
    private String msgId;
    @SerializedName("simple_info")
    private int simpleInfo;
    @SerializedName("start_index")
    private int startIndex;
    @SerializedName("with_backgroud")
    private int withBackgroud;
    @SerializedName("with_body_image")
    private int withBodyImage;
    @SerializedName("with_face_image")
    private int withFaceImage;
    @SerializedName("with_feature")
    private int withFeature;

    public void setCount(int count) {
        this.count = count;
    }

    public void setEngine(int engine) {
        this.engine = engine;
    }

    public void setMatchedFaces(int matchedFaces) {
        this.matchedFaces = matchedFaces;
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

    public void setWithBackgroud(int withBackgroud) {
        this.withBackgroud = withBackgroud;
    }

    public void setWithBodyImage(int withBodyImage) {
        this.withBodyImage = withBodyImage;
    }

    public void setWithFaceImage(int withFaceImage) {
        this.withFaceImage = withFaceImage;
    }

    public void setWithFeature(int withFeature) {
        this.withFeature = withFeature;
    }
}

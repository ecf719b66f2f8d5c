/*
 * Write-only request body for searching snapped faces. It combines list filters (alarm_group ids,
 * chn values, face_info records), a start_time and end_time pair held as strings, engine,
 * similarity and with_record ints, and a msg_id string. Null lists and strings are omitted under
 * Gson's defaults, while the three ints are always sent, 0 when unset.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchSnapedFacesRequestBean {
    @SerializedName("alarm_group")
    private List<Long> alarmGroup;
    @SerializedName("chn")
    private List<Integer> chn;
    /**
     * Times are plain strings passed through as given; nothing here checks their format or that
     * end follows start.
     */
    @SerializedName("end_time")
    private String endTime;
    @SerializedName("engine")
    private int engine;
    @SerializedName("face_info")
    private List<FaceInfoBean> faceInfo;
    @SerializedName("msg_id")
    private String msgId;
    /**
     * An int, so it is sent as 0 unless setSimilarity is called.
     */
    @SerializedName("similarity")
    private int similarity;
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("with_record")
    private int withRecord;

    public void setAlarmGroup(List<Long> alarmGroup) {
        this.alarmGroup = alarmGroup;
    }

    public void setChn(List<Integer> chn) {
        this.chn = chn;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEngine(int engine) {
        this.engine = engine;
    }

    public void setFaceInfo(List<FaceInfoBean> faceInfo) {
        this.faceInfo = faceInfo;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setSimilarity(int similarity) {
        this.similarity = similarity;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setWithRecord(int withRecord) {
        this.withRecord = withRecord;
    }
}

package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchSnapedFacesRequestBean {
    @SerializedName("alarm_group")
    private List<Long> alarmGroup;
    @SerializedName("engine")
    private int engine;
    @SerializedName("msg_id")
    private String msgId;
    @SerializedName("with_record")
    private int withRecord;

    public void setAlarmGroup(List<Long> alarmGroup) {
        this.alarmGroup = alarmGroup;
    }

    public void setEngine(int engine) {
        this.engine = engine;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setWithRecord(int withRecord) {
        this.withRecord = withRecord;
    }
}

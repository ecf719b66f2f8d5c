/*
 * Built by the caller through setters and then serialized by Gson, with each field written under
 * its snake_case JSON key.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchSnapedObjectRequest {
    @SerializedName("chn")
    private List<Integer> chn;
    @SerializedName("end_time")
    private String endTime;
    /**
     * A primitive, so it goes out as 0 when setEngine is never called, unlike the list and string
     * fields, which stay null.
     */
    @SerializedName("engine")
    private int engine;
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("type")
    private List<Integer> type;

    public void setChn(List<Integer> chn) {
        this.chn = chn;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEngine(int engine) {
        this.engine = engine;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setType(List<Integer> type) {
        this.type = type;
    }
}

/*
 * Request body that Gson writes with PascalCase keys: plate id strings, a channel list, alarm
 * group ids, a start and end time, and the integer options Engine, MaxErrorCharCnt and SortType.
 * Nothing is validated, so values reach the JSON exactly as set.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchPlateRequestBean {
    /**
     * Alarm groups are Long values, so ids above Integer.MAX_VALUE fit, while Chn holds Integer
     * values and would need a wider type for the same range.
     */
    @SerializedName("AlarmGroup")
    private List<Long> alarmGroup;
    @SerializedName("Chn")
    private List<Integer> chn;
    /**
     * The start and end times are free strings passed through unchanged; neither their format nor
     * their order is checked here.
     */
    @SerializedName("EndTime")
    private String endTime;
    /**
     * The options are boxed Integers. A null option is left out of default Gson output, which
     * differs from sending 0.
     */
    @SerializedName("Engine")
    private Integer engine;
    @SerializedName("MaxErrorCharCnt")
    private Integer maxErrorCharCnt;
    @SerializedName("PlatesId")
    private List<String> platesId;
    @SerializedName("SortType")
    private Integer sortType;
    @SerializedName("StartTime")
    private String startTime;

    public List<Long> getAlarmGroup() {
        return this.alarmGroup;
    }

    public List<Integer> getChn() {
        return this.chn;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public Integer getEngine() {
        return this.engine;
    }

    public Integer getMaxErrorCharCnt() {
        return this.maxErrorCharCnt;
    }

    public List<String> getPlatesId() {
        return this.platesId;
    }

    public Integer getSortType() {
        return this.sortType;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public void setAlarmGroup(List<Long> alarmGroup) {
        this.alarmGroup = alarmGroup;
    }

    public void setChn(List<Integer> chn) {
        this.chn = chn;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEngine(Integer engine) {
        this.engine = engine;
    }

    public void setMaxErrorCharCnt(Integer maxErrorCharCnt) {
        this.maxErrorCharCnt = maxErrorCharCnt;
    }

    public void setPlatesId(List<String> platesId) {
        this.platesId = platesId;
    }

    public void setSortType(Integer sortType) {
        this.sortType = sortType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}

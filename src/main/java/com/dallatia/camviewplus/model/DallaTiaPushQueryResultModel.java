/*
 * Holds one push query result row as a plain bean, with a no-argument constructor, a full
 * constructor and accessors that copy values in and out unchecked.
 */
package com.dallatia.camviewplus.model;

/**
 * A device's push subscription as last queried (table of DallaTiaPushQueryResultModelDao).
 */
public class DallaTiaPushQueryResultModel {
    /**
     * Null until set, like the two boxed fields below; deviceKey is primitive and reads 0 when
     * never set.
     */
    private Long primaryKey;
    private long deviceKey;
    /**
     * Held as an opaque string; nothing in this class parses or validates it.
     */
    private String filterBean;
    /**
     * Boxed Integer and Boolean, so callers that unbox these getters must handle null, which the
     * no-argument constructor leaves in place.
     */
    private Integer pushIntervalTime;
    private Boolean pushIntervalTimeIsOn;

    public DallaTiaPushQueryResultModel() {
    }

    public DallaTiaPushQueryResultModel(Long primaryKey, long deviceKey, String filterBean, Integer pushIntervalTime, Boolean pushIntervalTimeIsOn) {
        this.primaryKey = primaryKey;
        this.deviceKey = deviceKey;
        this.filterBean = filterBean;
        this.pushIntervalTime = pushIntervalTime;
        this.pushIntervalTimeIsOn = pushIntervalTimeIsOn;
    }

    public Long getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(Long primaryKey) {
        this.primaryKey = primaryKey;
    }

    public long getDeviceKey() {
        return deviceKey;
    }

    public void setDeviceKey(long deviceKey) {
        this.deviceKey = deviceKey;
    }

    public String getFilterBean() {
        return filterBean;
    }

    public void setFilterBean(String filterBean) {
        this.filterBean = filterBean;
    }

    public Integer getPushIntervalTime() {
        return pushIntervalTime;
    }

    public void setPushIntervalTime(Integer pushIntervalTime) {
        this.pushIntervalTime = pushIntervalTime;
    }

    public Boolean getPushIntervalTimeIsOn() {
        return pushIntervalTimeIsOn;
    }

    public void setPushIntervalTimeIsOn(Boolean pushIntervalTimeIsOn) {
        this.pushIntervalTimeIsOn = pushIntervalTimeIsOn;
    }
}

/*
 * Holds one push token row as a plain bean of constructors and accessors, with nothing checked or
 * transformed.
 */
package com.dallatia.camviewplus.model;

/**
 * The push access token a device gave for this phone (table of DallaTiaPushTokenModelDao).
 */
public class DallaTiaPushTokenModel {
    /**
     * Boxed so it can be null; deviceKey is a primitive long and reads 0 until set.
     */
    private Long primaryKey;
    private long deviceKey;
    /**
     * Stored as given; setAccessToken accepts null or empty text without complaint.
     */
    private String accessToken;

    public DallaTiaPushTokenModel() {
    }

    public DallaTiaPushTokenModel(Long primaryKey, long deviceKey, String accessToken) {
        this.primaryKey = primaryKey;
        this.deviceKey = deviceKey;
        this.accessToken = accessToken;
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

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}

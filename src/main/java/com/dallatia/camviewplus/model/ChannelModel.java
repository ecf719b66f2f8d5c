/*
 * Holds one channel row as a plain bean: a no-argument constructor, a full constructor, and
 * accessors that store values with no checks or conversion.
 */
package com.dallatia.camviewplus.model;

/**
 * A stored channel of a device (table CHANNEL_MODEL); streamType holds a
 * RSDefine.StreamType ordinal.
 */
public class ChannelModel {
    /**
     * Boxed so it can be null, unlike the primitive fields below, which read 0 when the
     * no-argument constructor is used.
     */
    private Long primaryKey;
    private long deviceKey;
    private String channelName;
    private int channelNO;
    /**
     * Kept as an int rather than the enum, so 0, 1 and 2 map to MainStream, SubStream and
     * MobileStream by ordinal, and any other number is stored here without a check.
     */
    private int streamType;

    public ChannelModel() {
    }

    public ChannelModel(Long primaryKey, long deviceKey, String channelName, int channelNO, int streamType) {
        this.primaryKey = primaryKey;
        this.deviceKey = deviceKey;
        this.channelName = channelName;
        this.channelNO = channelNO;
        this.streamType = streamType;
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

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getChannelNO() {
        return channelNO;
    }

    public void setChannelNO(int channelNO) {
        this.channelNO = channelNO;
    }

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }
}

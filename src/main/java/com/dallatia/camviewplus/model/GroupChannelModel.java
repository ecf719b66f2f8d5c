/*
 * Holds one group-to-channel link row as a plain bean; each instance pairs a single groupKey with
 * a single channelKey, and nothing here stops duplicate pairs.
 */
package com.dallatia.camviewplus.model;

/**
 * Links a channel (ChannelModel key) to a favourite group (GroupModel key); table
 * GROUP_CHANNEL_MODEL.
 */
public class GroupChannelModel {
    /**
     * Boxed so it can be null; both link keys are primitive and read 0 until set.
     */
    private Long primaryKey;
    private long groupKey;
    private long channelKey;

    public GroupChannelModel() {
    }

    public GroupChannelModel(Long primaryKey, long groupKey, long channelKey) {
        this.primaryKey = primaryKey;
        this.groupKey = groupKey;
        this.channelKey = channelKey;
    }

    public Long getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(Long primaryKey) {
        this.primaryKey = primaryKey;
    }

    public long getGroupKey() {
        return groupKey;
    }

    public void setGroupKey(long groupKey) {
        this.groupKey = groupKey;
    }

    public long getChannelKey() {
        return channelKey;
    }

    public void setChannelKey(long channelKey) {
        this.channelKey = channelKey;
    }
}

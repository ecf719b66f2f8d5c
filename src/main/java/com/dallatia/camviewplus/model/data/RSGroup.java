package com.dallatia.camviewplus.model.data;

import androidx.databinding.ObservableField;

import com.dallatia.camviewplus.model.GroupModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A favourite group and the channels linked to it.
 */
public class RSGroup {
    /** The name shown; follows the model through changeGroupName(). */
    public final ObservableField<String> groupName = new ObservableField<>("");
    private GroupModel model;
    private List<RSGroupChannel> channelList = new ArrayList<>();

    public RSGroup(GroupModel model) {
        this.model = model;
        groupName.set(model.getGroupName());
    }

    /**
     * Shows the name now set in the model.
     */
    public void changeGroupName() {
        groupName.set(model.getGroupName());
    }

    public GroupModel getModel() {
        return model;
    }

    public List<RSGroupChannel> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<RSGroupChannel> channelList) {
        this.channelList = channelList;
    }

    public void insertChannel(RSGroupChannel channel) {
        channelList.add(channel);
    }

    public void deleteChannel(RSGroupChannel channel) {
        channelList.remove(channel);
    }

    /**
     * The link of the given channel, matched by the channel's primary key; null when it has none.
     */
    public RSGroupChannel findGroupChannel(RSChannel channel) {
        if (channel == null || channel.getModel().getPrimaryKey() == null) {
            return null;
        }
        long key = channel.getModel().getPrimaryKey();
        for (RSGroupChannel groupChannel : channelList) {
            if (groupChannel.getModel().getChannelKey() == key) {
                return groupChannel;
            }
        }
        return null;
    }

    public boolean isChannelInGroup(RSChannel channel) {
        return findGroupChannel(channel) != null;
    }
}

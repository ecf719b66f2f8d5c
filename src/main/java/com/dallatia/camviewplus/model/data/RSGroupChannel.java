package com.dallatia.camviewplus.model.data;

import com.dallatia.camviewplus.model.GroupChannelModel;

/**
 * One channel in a favourite group: the stored link and the live objects it points at.
 */
public class RSGroupChannel {
    private GroupChannelModel model;
    private RSChannel rsChannel;
    private RSGroup rsGroup;

    public RSGroupChannel(GroupChannelModel model) {
        this.model = model;
    }

    public GroupChannelModel getModel() {
        return model;
    }

    public RSChannel getRsChannel() {
        return rsChannel;
    }

    public void setRsChannel(RSChannel rsChannel) {
        this.rsChannel = rsChannel;
    }

    public RSGroup getRsGroup() {
        return rsGroup;
    }

    public void setRsGroup(RSGroup rsGroup) {
        this.rsGroup = rsGroup;
    }
}

package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean;

import java.util.ArrayList;
import java.util.List;

/**
 * The "data" of an AI parameter: one entry per channel.
 */
public class ChannelData<C> {

    private List<C> channel = new ArrayList<>();

    public List<C> getChannel() {
        return channel;
    }

    public void setChannel(List<C> channel) {
        this.channel = channel;
    }
}

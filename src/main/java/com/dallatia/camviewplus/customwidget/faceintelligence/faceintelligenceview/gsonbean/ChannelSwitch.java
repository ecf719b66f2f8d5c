package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean;

/**
 * The part of a channel's entry in an AI parameter that the panel edits: the channel number and
 * whether the detection is on there (1) or off (0).
 */
public class ChannelSwitch {

    private int channel;
    private int chnSwitch;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getChnSwitch() {
        return chnSwitch;
    }

    public void setChnSwitch(int chnSwitch) {
        this.chnSwitch = chnSwitch;
    }
}

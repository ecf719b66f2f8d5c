package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean;

/**
 * The heat map parameter (getHeatMapInfo / setHeatMapInfo) of an older recorder.
 */
public class HeatMapInfo extends BaseBean {

    public static class Channel extends ChannelSwitch {
    }

    private ChannelData<Channel> data;

    public ChannelData<Channel> getData() {
        return data;
    }

    public void setData(ChannelData<Channel> data) {
        this.data = data;
    }
}

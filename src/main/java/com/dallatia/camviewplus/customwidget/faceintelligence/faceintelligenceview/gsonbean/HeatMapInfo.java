package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean;

/**
 * The heat map parameter (getHeatMapInfo / setHeatMapInfo) of an older recorder.
 */
public class HeatMapInfo extends BaseBean<ChannelData<HeatMapInfo.Channel>> {

    public static class Channel extends ChannelSwitch {
    }
}

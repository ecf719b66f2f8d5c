package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean;

/**
 * The left or lost object parameter (getGoodsLostLegacyInfo / setGoodsLostLegacyInfo) of an older recorder.
 */
public class GoodsLostLegacyInfo extends BaseBean<ChannelData<GoodsLostLegacyInfo.Channel>> {

    public static class Channel extends ChannelSwitch {
    }
}

package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean;

/**
 * The left or lost object parameter (getGoodsLostLegacyInfo / setGoodsLostLegacyInfo) of an older recorder.
 */
public class GoodsLostLegacyInfo extends BaseBean {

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

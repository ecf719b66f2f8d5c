package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean;

/**
 * The line crossing parameter (getPerimeterLineInfo / setPerimeterLineInfo) of an older recorder;
 * IPCPerimeterLineInfo is the same parameter of an IPC.
 */
public class PerimeterLineInfo extends BaseBean<ChannelData<PerimeterLineInfo.Channel>> {

    public static class Channel extends ChannelSwitch {
    }

    public static class IPCPerimeterLineInfo extends BaseBean<ChannelData<PerimeterLineInfo.IPCPerimeterLineInfo.Channel>> {

        public static class Channel extends ChannelSwitch {
        }
    }
}

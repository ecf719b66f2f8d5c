package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean;

/**
 * The line crossing parameter (getPerimeterLineInfo / setPerimeterLineInfo) of an older recorder;
 * IPCPerimeterLineInfo is the same parameter of an IPC.
 */
public class PerimeterLineInfo extends BaseBean {

    public static class Channel extends ChannelSwitch {
    }

    private ChannelData<Channel> data;

    public ChannelData<Channel> getData() {
        return data;
    }

    public void setData(ChannelData<Channel> data) {
        this.data = data;
    }

    public static class IPCPerimeterLineInfo extends BaseBean {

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
}

package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean;

/**
 * The cross counting parameter (getCrossCountInfo / setCrossCountInfo) of an older recorder. A recorder (NVR) gives per-channel values as lists, an IPC gives single values; the
 * type parameters of Channel say which.
 */
public class CrossCountInfo {

    public static class Channel<A, B> extends ChannelSwitch {
    }

    public static class NVRCrossCountInfo extends BaseBean {
        private ChannelData<Channel<java.util.List<Integer>, java.util.List<Integer>>> data;

        public ChannelData<Channel<java.util.List<Integer>, java.util.List<Integer>>> getData() {
            return data;
        }

        public void setData(ChannelData<Channel<java.util.List<Integer>, java.util.List<Integer>>> data) {
            this.data = data;
        }
    }

    public static class IPCCrossCountInfo extends BaseBean {
        private ChannelData<Channel<Integer, java.util.List<Integer>>> data;

        public ChannelData<Channel<Integer, java.util.List<Integer>>> getData() {
            return data;
        }

        public void setData(ChannelData<Channel<Integer, java.util.List<Integer>>> data) {
            this.data = data;
        }
    }
}

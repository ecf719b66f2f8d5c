package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean;

/**
 * The cross counting parameter (getCrossCountInfo / setCrossCountInfo) of an older recorder. A recorder (NVR) gives per-channel values as lists, an IPC gives single values; the
 * type parameters of Channel say which.
 */
public class CrossCountInfo {

    public static class Channel<A, B> extends ChannelSwitch {
    }

    public static class NVRCrossCountInfo extends BaseBean<ChannelData<CrossCountInfo.Channel<java.util.List<Integer>, java.util.List<Integer>>>> {
    }

    public static class IPCCrossCountInfo extends BaseBean<ChannelData<CrossCountInfo.Channel<Integer, java.util.List<Integer>>>> {
    }
}

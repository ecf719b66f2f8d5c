package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean;

/**
 * The human and vehicle detection parameter (getPedestrianInfo / setPedestrianInfo) of an older recorder. A recorder (NVR) gives per-channel values as lists, an IPC gives single values; the
 * type parameters of Channel say which.
 */
public class PedestrianInfo {

    public static class Channel<A, B> extends ChannelSwitch {
    }

    public static class NVRPedestrianInfo extends BaseBean<ChannelData<PedestrianInfo.Channel<java.util.List<Integer>, java.util.List<Integer>>>> {
    }

    public static class IPCPedestrianInfo extends BaseBean<ChannelData<PedestrianInfo.Channel<Integer, java.util.List<Integer>>>> {
    }
}

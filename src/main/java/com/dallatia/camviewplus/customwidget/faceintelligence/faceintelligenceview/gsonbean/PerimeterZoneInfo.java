package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean;

/**
 * The perimeter intrusion parameter (getPerimeterZoneInfo / setPerimeterZoneInfo) of an older recorder. A recorder (NVR) gives per-channel values as lists, an IPC gives single values; the
 * type parameters of Channel say which.
 */
public class PerimeterZoneInfo {

    public static class Channel<A, B> extends ChannelSwitch {
    }

    public static class NVRPerimeterZoneInfo extends BaseBean<ChannelData<PerimeterZoneInfo.Channel<java.util.List<Integer>, java.util.List<Integer>>>> {
    }

    public static class IPCPerimeterZoneInfo extends BaseBean<ChannelData<PerimeterZoneInfo.Channel<Integer, Integer>>> {
    }
}

package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean;

/**
 * The face detection parameter (getFaceInfo / setFaceInfo) of an older recorder. A recorder (NVR) gives per-channel values as lists, an IPC gives single values; the
 * type parameters of ChannelInfo say which.
 */
public class FaceInfoBean {

    public static class ChannelInfo<A, B> extends ChannelSwitch {
    }

    public static class NVRFaceInfoBean extends BaseBean<ChannelData<ChannelInfo<java.util.List<Integer>, java.util.List<Integer>>>> {
    }

    public static class IPCFaceInfoBean extends BaseBean<ChannelData<ChannelInfo<Integer, Integer>>> {
    }
}

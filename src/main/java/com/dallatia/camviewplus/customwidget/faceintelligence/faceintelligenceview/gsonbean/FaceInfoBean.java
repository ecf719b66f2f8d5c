package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean;

/**
 * The face detection parameter (getFaceInfo / setFaceInfo) of an older recorder. A recorder (NVR) gives per-channel values as lists, an IPC gives single values; the
 * type parameters of ChannelInfo say which.
 */
public class FaceInfoBean {

    public static class ChannelInfo<A, B> extends ChannelSwitch {
    }

    public static class NVRFaceInfoBean extends BaseBean {
        private ChannelData<ChannelInfo<java.util.List<Integer>, java.util.List<Integer>>> data;

        public ChannelData<ChannelInfo<java.util.List<Integer>, java.util.List<Integer>>> getData() {
            return data;
        }

        public void setData(ChannelData<ChannelInfo<java.util.List<Integer>, java.util.List<Integer>>> data) {
            this.data = data;
        }
    }

    public static class IPCFaceInfoBean extends BaseBean {
        private ChannelData<ChannelInfo<Integer, Integer>> data;

        public ChannelData<ChannelInfo<Integer, Integer>> getData() {
            return data;
        }

        public void setData(ChannelData<ChannelInfo<Integer, Integer>> data) {
            this.data = data;
        }
    }
}

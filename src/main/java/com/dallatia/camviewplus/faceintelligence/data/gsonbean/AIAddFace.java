/*
 * A request body for storing or changing library faces. The caller sets msgType to the command and
 * fills data with the message id, a count, the image and feature flags and the FaceInfoBean list.
 * The top-level fields have no @SerializedName, so Gson writes them as "msgType" and "data".
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;

import java.util.List;

/**
 * Request AI_addFaces / AI_modifyFaces: faces to store in (or change in) the face library.
 */
public class AIAddFace {

    private String msgType;
    private DataBean data;

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("MsgId")
        private Object msgId;
        /**
         * The caller sets this; it is not derived from faceInfo, so the two must be kept in step
         * by hand.
         */
        @SerializedName("Count")
        private int count;
        /**
         * The flags are ints, so they go out as JSON numbers, not true/false. Left unset, each is
         * sent as 0.
         */
        @SerializedName("WithImage")
        private int withImage;
        @SerializedName("WithFeature")
        private int withFeature;
        /**
         * The faces themselves. A null list is left out of the JSON by Gson's default null
         * handling.
         */
        @SerializedName("FaceInfo")
        private List<FaceInfoBean> faceInfo;

        public Object getMsgId() {
            return msgId;
        }

        public void setMsgId(Object msgId) {
            this.msgId = msgId;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getWithImage() {
            return withImage;
        }

        public void setWithImage(int withImage) {
            this.withImage = withImage;
        }

        public int getWithFeature() {
            return withFeature;
        }

        public void setWithFeature(int withFeature) {
            this.withFeature = withFeature;
        }

        public List<FaceInfoBean> getFaceInfo() {
            return faceInfo;
        }

        public void setFaceInfo(List<FaceInfoBean> faceInfo) {
            this.faceInfo = faceInfo;
        }
    }
}

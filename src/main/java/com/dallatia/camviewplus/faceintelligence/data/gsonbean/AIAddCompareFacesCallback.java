/*
 * Gson fills this reply from the recorder's JSON. The data block carries the message id, a result
 * code, a count and the extracted faces as FaceInfoBean entries. Any key missing from the reply
 * leaves its field at the default: 0 or null.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;

import java.util.List;

/**
 * Reply of AI_addCompareFaces: the face (feature) the recorder extracted from a picture, to search snapshots with.
 */
public class AIAddCompareFacesCallback extends AIMsgId {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Declared as Object so any JSON type fits. Gson reads a number here as a Double, a string
         * as a String.
         */
        @SerializedName("MsgId")
        private Object msgId;
        @SerializedName("Result")
        private int result;
        /**
         * Read as sent; nothing here checks that it equals the size of faceInfo.
         */
        @SerializedName("Count")
        private int count;
        /**
         * Null when the reply has no "FaceInfo" key, so readers must check before looping.
         */
        @SerializedName("FaceInfo")
        private List<FaceInfoBean> faceInfo;

        public Object getMsgId() {
            return msgId;
        }

        public void setMsgId(Object msgId) {
            this.msgId = msgId;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<FaceInfoBean> getFaceInfo() {
            return faceInfo;
        }

        public void setFaceInfo(List<FaceInfoBean> faceInfo) {
            this.faceInfo = faceInfo;
        }
    }
}

/*
 * Gson fills this reply from the recorder's JSON. The data block holds the message id, a result
 * code, a count and the ExtFaceInfoBean list. Any missing key leaves its field at 0 or null, so
 * callers check before use.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.bean.ai.ExtFaceInfoBean;

import java.util.List;

/**
 * Reply of AI_getExtraFaces: the extra pictures of one face of the library.
 */
public class AIGetExtFacesCallback extends AIMsgId {

    private DataBean data;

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
         * An int that stays 0 when "Result" is absent from the reply.
         */
        @SerializedName("Result")
        private int result;
        /**
         * Read as sent; nothing here checks it against the size of extFaceInfo.
         */
        @SerializedName("Count")
        private int count;
        /**
         * Null when the reply has no "ExtFaceInfo" key.
         */
        @SerializedName("ExtFaceInfo")
        private List<ExtFaceInfoBean> extFaceInfo;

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

        public List<ExtFaceInfoBean> getExtFaceInfo() {
            return extFaceInfo;
        }

        public void setExtFaceInfo(List<ExtFaceInfoBean> extFaceInfo) {
            this.extFaceInfo = extFaceInfo;
        }
    }
}

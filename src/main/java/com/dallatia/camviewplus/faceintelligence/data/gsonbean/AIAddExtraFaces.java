/*
 * A request body that the caller fills before it is serialized. msgType names the command, and
 * data holds the message id, a count and the ExtFaceInfoBean list. msgType and data have no
 * @SerializedName, so Gson writes them under their Java names "msgType" and "data".
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.bean.ai.ExtFaceInfoBean;

import java.util.List;

/**
 * Request AI_addExtraFaces / AI_deleteExtraFaces: extra pictures of a face of the library.
 */
public class AIAddExtraFaces {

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
         * Set on its own by the caller; nothing here keeps it equal to the size of extFaceInfo.
         */
        @SerializedName("Count")
        private int count;
        /**
         * Left null, it is left out of the JSON, since Gson by default skips null fields.
         */
        @SerializedName("ExtFaceInfo")
        private List<ExtFaceInfoBean> extFaceInfo;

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

        public List<ExtFaceInfoBean> getExtFaceInfo() {
            return extFaceInfo;
        }

        public void setExtFaceInfo(List<ExtFaceInfoBean> extFaceInfo) {
            this.extFaceInfo = extFaceInfo;
        }
    }
}

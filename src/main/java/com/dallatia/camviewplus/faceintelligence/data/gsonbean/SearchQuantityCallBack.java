package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of a search (AI_searchSnapedFaces, AI_searchAddedFaces, AI_searchSnapedObjects): the
 * result code and how many records the device found; the records are then fetched by index.
 */
public class SearchQuantityCallBack extends AIMsgId {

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
        @SerializedName("Result")
        private int result;
        @SerializedName("Count")
        private int count;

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
    }
}

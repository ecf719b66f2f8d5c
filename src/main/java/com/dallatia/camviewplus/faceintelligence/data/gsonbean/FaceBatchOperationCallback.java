/*
 * Holds the parsed reply to a face or group batch request: msgType from AIMsgId and, under data,
 * the MsgId, the Count, and the Result and Id lists.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of a batch operation on faces or groups (AI_addFaces, AI_modifyFaces, AI_deleteFaces,
 * AI_changeFacesGroup, AI_addExtraFaces, AI_deleteExtraFaces, AI_modifyGroup): one result and one
 * id per item sent.
 */
public class FaceBatchOperationCallback extends AIMsgId {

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
        @SerializedName("Count")
        private int count;
        /**
         * Count and the two lists are filled separately from their own keys. A missing key leaves
         * its list null, and a list's size need not equal Count.
         */
        @SerializedName("Result")
        private List<Integer> result;
        /**
         * Typed String, so Gson reads JSON numbers here as their text, as well as taking JSON
         * strings.
         */
        @SerializedName("Id")
        private List<String> id;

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

        public List<Integer> getResult() {
            return result;
        }

        public void setResult(List<Integer> result) {
            this.result = result;
        }

        public List<String> getId() {
            return id;
        }

        public void setId(List<String> id) {
            this.id = id;
        }
    }
}

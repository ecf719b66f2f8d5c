/*
 * Builds the AI_getSnapedObjectsById request body that Gson turns into JSON. msgType and data have
 * no @SerializedName, so they go out under their field names, and the ids and image flags sit in
 * the DataBean. The type parameter lets one class carry either Long or String UUIds, as the caller
 * chooses.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request AI_getSnapedObjectsById: snapped objects by their UUIds (numbers, or strings on newer recorders: T).
 */
public class AIGetSnapedObjectsById<T> {

    private String msgType;
    private DataBean<T> data;

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public DataBean<T> getData() {
        return data;
    }

    public void setData(DataBean<T> data) {
        this.data = data;
    }

    /**
     * Gson writes each field under its annotated key. The int flags always go out, as 0 when never
     * set, while a null msgId or UUIds list is left out under Gson's default of skipping nulls.
     */
    public static class DataBean<T> {
        @SerializedName("MsgId")
        private Object msgId;
        @SerializedName("Engine")
        private int engine;
        /**
         * Declared as List<T>, so Gson writes each element by its runtime type: a Long list gives
         * JSON numbers and a String list gives JSON strings.
         */
        @SerializedName("UUIds")
        private List<T> UUIds;
        @SerializedName("WithBackgroud")
        private int withBackgroud;
        @SerializedName("WithObjectImage")
        private int withObjectImage;

        public Object getMsgId() {
            return msgId;
        }

        public void setMsgId(Object msgId) {
            this.msgId = msgId;
        }

        public int getEngine() {
            return engine;
        }

        public void setEngine(int engine) {
            this.engine = engine;
        }

        public List<T> getUUIds() {
            return UUIds;
        }

        public void setUUIds(List<T> UUIds) {
            this.UUIds = UUIds;
        }

        public int getWithBackgroud() {
            return withBackgroud;
        }

        public void setWithBackgroud(int withBackgroud) {
            this.withBackgroud = withBackgroud;
        }

        public int getWithObjectImage() {
            return withObjectImage;
        }

        public void setWithObjectImage(int withObjectImage) {
            this.withObjectImage = withObjectImage;
        }
    }
}

/*
 * A request body asking for snapped faces by their ids. The type parameter lets one class carry
 * numeric ids or string ids. Gson writes each element by its runtime type, so a Long goes out as a
 * JSON number and a String as a JSON string. The caller sets msgType and fills data: the message
 * id, the engine, the id list and four int flags.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request AI_getSnapedFacesById: snapped faces by their UUIds (numbers, or strings on newer recorders: T).
 */
public class AIGetSnapedFacesById<T> {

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

    public static class DataBean<T> {
        @SerializedName("MsgId")
        private Object msgId;
        /**
         * An int sent as given; it defaults to 0 when never set.
         */
        @SerializedName("Engine")
        private int engine;
        /**
         * The field name matches the JSON key "UUIds". The element type T fixes whether the ids
         * are sent as numbers or as strings.
         */
        @SerializedName("UUIds")
        private List<T> UUIds;
        /**
         * The four With... flags are ints, sent as JSON numbers and defaulting to 0 when not set.
         */
        @SerializedName("WithFaceImage")
        private int withFaceImage;
        @SerializedName("WithBodyImage")
        private int withBodyImage;
        /**
         * Gson sends exactly this key string; changing the spelling here changes the key that goes
         * out.
         */
        @SerializedName("WithBackgroud")
        private int withBackgroud;
        @SerializedName("WithFeature")
        private int withFeature;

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

        public int getWithFaceImage() {
            return withFaceImage;
        }

        public void setWithFaceImage(int withFaceImage) {
            this.withFaceImage = withFaceImage;
        }

        public int getWithBodyImage() {
            return withBodyImage;
        }

        public void setWithBodyImage(int withBodyImage) {
            this.withBodyImage = withBodyImage;
        }

        public int getWithBackgroud() {
            return withBackgroud;
        }

        public void setWithBackgroud(int withBackgroud) {
            this.withBackgroud = withBackgroud;
        }

        public int getWithFeature() {
            return withFeature;
        }

        public void setWithFeature(int withFeature) {
            this.withFeature = withFeature;
        }
    }
}

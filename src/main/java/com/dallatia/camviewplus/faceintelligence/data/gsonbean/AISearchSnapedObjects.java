/*
 * Builds the search request for snapped people or vehicles. Gson writes msgType and, under data, a
 * DataBean holding the type codes, time range, channels, engine and count. Unlike the face search
 * it has no similarity, group or face filter.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request AI_searchSnapedObjects: snapped objects (people, vehicles) of some types in a time range on some channels.
 */
public class AISearchSnapedObjects {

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

    /**
     * Setters store the given lists themselves. A null list is left out of the JSON under Gson's
     * defaults, while engine and count always go out, as 0 if unset.
     */
    public static class DataBean {
        @SerializedName("MsgId")
        private Object msgId;
        /**
         * Object type codes travel as a JSON array of integers under the key Type; the values are
         * passed through unchanged.
         */
        @SerializedName("Type")
        private List<Integer> type;
        @SerializedName("StartTime")
        private String startTime;
        @SerializedName("EndTime")
        private String endTime;
        @SerializedName("Chn")
        private List<Integer> chn;
        @SerializedName("Engine")
        private int engine;
        @SerializedName("Count")
        private int count;

        public Object getMsgId() {
            return msgId;
        }

        public void setMsgId(Object msgId) {
            this.msgId = msgId;
        }

        public List<Integer> getType() {
            return type;
        }

        public void setType(List<Integer> type) {
            this.type = type;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public List<Integer> getChn() {
            return chn;
        }

        public void setChn(List<Integer> chn) {
            this.chn = chn;
        }

        public int getEngine() {
            return engine;
        }

        public void setEngine(int engine) {
            this.engine = engine;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}

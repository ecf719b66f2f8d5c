/*
 * Builds the search request for snapped faces: Gson writes msgType and, under data, a DataBean
 * holding the filters. The reply it gets is a SearchQuantityCallBack with a count, so this class
 * only carries what to search for.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;

import java.util.List;

/**
 * Request AI_searchSnapedFaces: snapped faces in a time range on some channels, optionally matching groups or a face.
 */
public class AISearchSnapedFaces {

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
     * Only reference fields can be absent from the JSON. Under Gson's defaults a null list or
     * string is left out, while similarity, withRecord, engine and count are primitives and are
     * always written, as 0 if never set.
     */
    public static class DataBean {
        @SerializedName("MsgId")
        private Object msgId;
        /**
         * Start and end times are sent as the strings given; this class does no parsing or
         * ordering check on them.
         */
        @SerializedName("StartTime")
        private String startTime;
        @SerializedName("EndTime")
        private String endTime;
        /**
         * Channel numbers go out as a JSON array of integers. An empty list is still written as
         * [], while a null one is dropped.
         */
        @SerializedName("Chn")
        private List<Integer> chn;
        /**
         * Group ids are Long, so ids beyond the int range still go out as plain JSON numbers.
         */
        @SerializedName("AlarmGroup")
        private List<Long> alarmGroup;
        @SerializedName("Similarity")
        private int similarity;
        @SerializedName("WithRecord")
        private int withRecord;
        @SerializedName("Engine")
        private int engine;
        @SerializedName("Count")
        private int count;
        /**
         * The face to match is sent as whole FaceInfoBean objects, serialised with that bean's own
         * key names. A null list drops the FaceInfo key entirely.
         */
        @SerializedName("FaceInfo")
        private List<FaceInfoBean> faceInfo;

        public Object getMsgId() {
            return msgId;
        }

        public void setMsgId(Object msgId) {
            this.msgId = msgId;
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

        public List<Long> getAlarmGroup() {
            return alarmGroup;
        }

        public void setAlarmGroup(List<Long> alarmGroup) {
            this.alarmGroup = alarmGroup;
        }

        public int getSimilarity() {
            return similarity;
        }

        public void setSimilarity(int similarity) {
            this.similarity = similarity;
        }

        public int getWithRecord() {
            return withRecord;
        }

        public void setWithRecord(int withRecord) {
            this.withRecord = withRecord;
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

        public List<FaceInfoBean> getFaceInfo() {
            return faceInfo;
        }

        public void setFaceInfo(List<FaceInfoBean> faceInfo) {
            this.faceInfo = faceInfo;
        }
    }
}

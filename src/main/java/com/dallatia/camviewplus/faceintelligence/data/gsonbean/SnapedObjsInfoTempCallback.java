/*
 * Carries one saved search result in a form Gson can write and read back: msgType from AIMsgId,
 * and a DataBean holding the counts plus a face list and an object list. Whichever list is not set
 * stays null and, under Gson's defaults, is left out of the JSON.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.bean.ai.SnapedFaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.SnapedObjInfoBean;

import java.util.List;

/**
 * One search result, face or object, in the form the search screens keep (stored as JSON between screens by FaceIntelligenceUtil.putJosn).
 */
public class SnapedObjsInfoTempCallback extends AIMsgId {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * msgId is typed Object, so after a write and read through Gson a numeric id comes back as a
     * Double. Compare it by value, not by type.
     */
    public static class DataBean {
        @SerializedName("MsgId")
        private Object msgId;
        /**
         * result, count and totalCount are primitives, so they are always written, and they read
         * back as 0 when absent.
         */
        @SerializedName("Result")
        private int result;
        @SerializedName("Count")
        private int count;
        @SerializedName("TotalCount")
        private int totalCount;
        /**
         * Because both lists sit in one bean, a caller must check which one is non-null to tell
         * whether the result is a face or an object.
         */
        @SerializedName("SnapedFaceInfo")
        private List<SnapedFaceInfoBean> snapedFaceInfo;
        @SerializedName("SnapedObjInfo")
        private List<SnapedObjInfoBean> snapedObjInfo;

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

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<SnapedFaceInfoBean> getSnapedFaceInfo() {
            return snapedFaceInfo;
        }

        public void setSnapedFaceInfo(List<SnapedFaceInfoBean> snapedFaceInfo) {
            this.snapedFaceInfo = snapedFaceInfo;
        }

        public List<SnapedObjInfoBean> getSnapedObjInfo() {
            return snapedObjInfo;
        }

        public void setSnapedObjInfo(List<SnapedObjInfoBean> snapedObjInfo) {
            this.snapedObjInfo = snapedObjInfo;
        }
    }
}

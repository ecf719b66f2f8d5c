/*
 * A request body that moves faces into another group. The caller sets msgType and fills data with
 * the message id, a count, the target group id and the faces to move. The top-level fields are
 * written under their Java names.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;

import java.util.List;

/**
 * Request AI_changeFacesGroup: moves faces of the library into another group.
 */
public class AIChangeFacesGroup {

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
         * Set by the caller; nothing here ties it to the size of faceInfo.
         */
        @SerializedName("Count")
        private int count;
        /**
         * A long, so the group id is written as a plain JSON number. Left unset, it is sent as 0.
         */
        @SerializedName("Group")
        private long group;
        /**
         * Each entry stands for one face to move into the given group.
         */
        @SerializedName("FaceInfo")
        private List<FaceInfoBean> faceInfo;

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

        public long getGroup() {
            return group;
        }

        public void setGroup(long group) {
            this.group = group;
        }

        public List<FaceInfoBean> getFaceInfo() {
            return faceInfo;
        }

        public void setFaceInfo(List<FaceInfoBean> faceInfo) {
            this.faceInfo = faceInfo;
        }
    }
}

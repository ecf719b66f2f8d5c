/*
 * Carries one request body for adding, changing or deleting library groups. msgType names the
 * operation, and data holds the MsgId and the GroupBean list, written by Gson under the annotated
 * keys.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.bean.ai.GroupBean;

import java.util.List;

/**
 * Request AI_addGroup / AI_modifyGroup / AI_deleteGroup: groups of the face library.
 */
public class AIModifyGroup {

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
         * One request can carry several groups. The setter keeps the caller's list itself, so
         * changes made to that list before serialisation are sent too.
         */
        @SerializedName("Group")
        private List<GroupBean> group;

        public Object getMsgId() {
            return msgId;
        }

        public void setMsgId(Object msgId) {
            this.msgId = msgId;
        }

        public List<GroupBean> getGroup() {
            return group;
        }

        public void setGroup(List<GroupBean> group) {
            this.group = group;
        }
    }
}

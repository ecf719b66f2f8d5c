package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.bean.ai.GroupBean;

import java.util.List;

/**
 * Reply of AI_getGroupConfig: the groups of the face library.
 * P is the policy bean of a group (PolicyConfigsBean or NormalAlarmoutPolicyConfigsBean), A the
 * type of its alarm-out value (AlarmOut, or List<String> on recorders with trigger channels).
 */
public class AIGetGroupConfigCallback<P, A> extends AIMsgId {

    private DataBean<P, A> data;

    public DataBean<P, A> getData() {
        return data;
    }

    public void setData(DataBean<P, A> data) {
        this.data = data;
    }

    public static class DataBean<P, A> {
        @SerializedName("MsgId")
        private Object msgId;
        @SerializedName("Result")
        private int result;
        @SerializedName("Count")
        private int count;
        @SerializedName("Group")
        private List<GroupBean<P, A>> group;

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

        public List<GroupBean<P, A>> getGroup() {
            return group;
        }

        public void setGroup(List<GroupBean<P, A>> group) {
            this.group = group;
        }
    }
}

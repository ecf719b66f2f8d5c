package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.bean.ai.GroupBean;

import java.util.List;

/**
 * Reply of AI_addGroup: one result per group sent, and the groups as stored (with their ids).
 * P is the policy bean of a group (PolicyConfigsBean or NormalAlarmoutPolicyConfigsBean), A the
 * type of its alarm-out value (AlarmOut, or List<String> on recorders with trigger channels).
 */
public class AIAddGroupCallback<P, A> extends AIMsgId {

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
        private List<Integer> result;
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

        public List<Integer> getResult() {
            return result;
        }

        public void setResult(List<Integer> result) {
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

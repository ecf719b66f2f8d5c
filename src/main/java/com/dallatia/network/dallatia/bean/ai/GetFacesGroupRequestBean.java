/*
 * Request body whose PascalCase keys Gson writes from these fields: a list of group ids, several
 * integer options and a message id. Every field is boxed, so a default Gson omits any left null
 * rather than sending 0, and the receiver sees an absent key.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFacesGroupRequestBean {
    @SerializedName("DefaultVal")
    private Integer defaultVal;
    @SerializedName("GroupsId")
    private List<Integer> groupsId;
    /**
     * Declared as Object, so Gson serializes whatever runtime type was set. When JSON is read into
     * this field, Gson yields a generic value, such as a Double for a number or a map for an
     * object.
     */
    @SerializedName("MsgId")
    private Object msgId;
    @SerializedName("SimpleInfo")
    private Integer simpleInfo;
    @SerializedName("TypeFlags")
    private Integer typeFlags;
    @SerializedName("WithInternal")
    private Integer withInternal;

    public Integer getDefaultVal() {
        return this.defaultVal;
    }

    public List<Integer> getGroupsId() {
        return this.groupsId;
    }

    public Object getMsgId() {
        return this.msgId;
    }

    public Integer getSimpleInfo() {
        return this.simpleInfo;
    }

    public Integer getTypeFlags() {
        return this.typeFlags;
    }

    public Integer getWithInternal() {
        return this.withInternal;
    }

    public void setDefaultVal(Integer defaultVal) {
        this.defaultVal = defaultVal;
    }

    public void setGroupsId(List<Integer> groupsId) {
        this.groupsId = groupsId;
    }

    public void setMsgId(Object msgId) {
        this.msgId = msgId;
    }

    public void setSimpleInfo(Integer simpleInfo) {
        this.simpleInfo = simpleInfo;
    }

    public void setTypeFlags(Integer typeFlags) {
        this.typeFlags = typeFlags;
    }

    public void setWithInternal(Integer withInternal) {
        this.withInternal = withInternal;
    }
}

/*
 * Receives a reply with MsgId, Result and a GroupsId list; Gson leaves each field null when its
 * key is absent.
 */
package com.dallatia.network.dallatia.bean.remotesetting.ai.addgroup;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AiUploadFunctionGetIdResponseBean {

    /**
     * GroupsId : [123,1234]
     * MsgId : 0
     * Result : 0
     */

    @SerializedName("MsgId")
    private String msgId;
    @SerializedName("Result")
    private Integer result;

    /**
     * Integer elements limit each id to 2,147,483,647, and a larger JSON number fails to parse.
     */
    @SerializedName("GroupsId")
    private List<Integer> groupsId;

    public List<Integer> getGroupsId() {
        return groupsId;
    }

    public String getMsgId() {
        return msgId;
    }

    public Integer getResult() {
        return result;
    }

    public void setGroupsId(List<Integer> groupsId) {
        this.groupsId = groupsId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setResult(Integer result) {
        this.result = result;
    }


}

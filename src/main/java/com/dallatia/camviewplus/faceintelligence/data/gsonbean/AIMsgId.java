package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

/**
 * The part of every face-intelligence reply that says which request it answers: its msgType,
 * for example "AI_addFaces".
 */
public class AIMsgId {

    private String msgType;

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
}

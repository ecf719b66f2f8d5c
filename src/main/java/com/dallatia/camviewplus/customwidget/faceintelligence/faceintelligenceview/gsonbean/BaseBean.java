package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean;

/**
 * The envelope of an AI parameter of an older recorder (parameter 429/900): the message type,
 * for example "getFaceInfo" or "setFaceInfo".
 */
public class BaseBean {

    private String msgType;

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
}

package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean;

/**
 * The envelope of an AI parameter of an older recorder (parameter 429/900): the message type,
 * for example "getFaceInfo" or "setFaceInfo", and its data T.
 */
public class BaseBean<T> {

    private String msgType;
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
}

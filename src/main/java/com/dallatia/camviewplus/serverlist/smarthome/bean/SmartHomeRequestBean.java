/*
 * Builds the smart-home info request. The caller sets msgType and a Data whose type names the
 * assistant, and the object is then serialized to the JSON shape described below.
 */
package com.dallatia.camviewplus.serverlist.smarthome.bean;

/**
 * Legacy JSON request that asks the device for its smart-home state:
 * {"msgType":"getSmarthomeInfo","data":{"type":"Google"|"Amazon"}}.
 */
public class SmartHomeRequestBean {

    private String msgType;
    private Data data;

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public Data getData() {
        return data;
    }

    /**
     * Until this is called, getData returns null and the request has no type.
     */
    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}

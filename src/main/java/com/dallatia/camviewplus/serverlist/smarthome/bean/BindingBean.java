/*
 * Plain holders with getters and setters: the outer object carries the message type, and the inner
 * one carries the four command fields. Every field stays null until its setter is called.
 */
package com.dallatia.camviewplus.serverlist.smarthome.bean;

/**
 * Legacy JSON request that binds, unbinds or applies a smart-home account:
 * {"msgType":"activeSmarthome","data":{"command":..,"type":..,"user":..,"screenStream":..}}.
 */
public class BindingBean {

    private String msgType;
    /**
     * Until setData is called, the request has no data object.
     */
    private BindingDataBean data;

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public BindingDataBean getData() {
        return data;
    }

    public void setData(BindingDataBean data) {
        this.data = data;
    }

    /**
     * Static, so the data part can be built on its own and then attached with setData.
     */
    public static class BindingDataBean {
        private String command;
        private String type;
        private String user;
        private String screenStream;

        public String getCommand() {
            return command;
        }

        public void setCommand(String command) {
            this.command = command;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getScreenStream() {
            return screenStream;
        }

        public void setScreenStream(String screenStream) {
            this.screenStream = screenStream;
        }
    }
}

/*
 * Models the device's reply to the smart-home info request, read from JSON into msgType and a
 * nested Data object. Only getters exist, so a deserializer fills the fields, and toString prints
 * both levels for logging.
 */
package com.dallatia.camviewplus.serverlist.smarthome.bean;

/**
 * Legacy JSON reply to getSmarthomeInfo: the bound account, the activation state ("actived",
 * "unactived" or "unconnect") and the screen stream (0 main, 1 sub).
 */
public class SmartHomeInfoResponseBean {

    private String msgType;
    private Data data;

    public String getMsgType() {
        return msgType;
    }

    public Data getData() {
        return data;
    }

    @Override
    public String toString() {
        // Data prints through its own toString, and a missing data object prints as "null".
        return "SmartHomeInfoResponseBean{msgType='" + msgType + "', data=" + data + "}";
    }

    public static class Data {
        private String type;
        private String user;
        private String state;
        /**
         * A primitive int, so if the reply leaves it out it stays 0, which reads the same as the
         * main stream.
         */
        private int screenStream;

        public String getType() {
            return type;
        }

        public String getUser() {
            return user;
        }

        public String getState() {
            return state;
        }

        public int getScreenStream() {
            return screenStream;
        }

        @Override
        public String toString() {
            return "Data{type='" + type + "', user='" + user + "', state='" + state
                    + "', screenStream=" + screenStream + "}";
        }
    }
}

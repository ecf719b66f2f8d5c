/*
 * A request body asking for library faces by their ids. The caller fills data with the message id,
 * the id list and three int flags, and sets msgType to the command. The top-level fields are
 * serialized under their Java names.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request AI_getAddedFacesById: faces of the library by their ids.
 */
public class AIGetAddedFacesById {

    private String msgType;
    private DataBean data;

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("MsgId")
        private Object msgId;
        /**
         * Boxed Long values, each written as a JSON number. A null entry in the list is written as
         * JSON null.
         */
        @SerializedName("FacesId")
        private List<Long> facesId;
        /**
         * An int flag like WithImage and WithFeature. All three go out as JSON numbers and default
         * to 0 when never set.
         */
        @SerializedName("SimpleInfo")
        private int simpleInfo;
        @SerializedName("WithImage")
        private int withImage;
        /**
         * The three flags are independent of one another and of the length of facesId.
         */
        @SerializedName("WithFeature")
        private int withFeature;

        public Object getMsgId() {
            return msgId;
        }

        public void setMsgId(Object msgId) {
            this.msgId = msgId;
        }

        public List<Long> getFacesId() {
            return facesId;
        }

        public void setFacesId(List<Long> facesId) {
            this.facesId = facesId;
        }

        public int getSimpleInfo() {
            return simpleInfo;
        }

        public void setSimpleInfo(int simpleInfo) {
            this.simpleInfo = simpleInfo;
        }

        public int getWithImage() {
            return withImage;
        }

        public void setWithImage(int withImage) {
            this.withImage = withImage;
        }

        public int getWithFeature() {
            return withFeature;
        }

        public void setWithFeature(int withFeature) {
            this.withFeature = withFeature;
        }
    }
}

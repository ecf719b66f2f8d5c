package com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean;

/**
 * A parameter request passed through the recorder to its push service: message 429, type 900,
 * and data the JSON of a DallatiaPushBean.
 */
public class PassthroughBean {
    public int message;
    public int type;
    public String data;
}

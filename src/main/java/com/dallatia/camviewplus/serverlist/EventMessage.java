/*
 * Holds a message for event passing: an int type, a main object and an optional extra data object,
 * all of them mutable through setters.
 */
package com.dallatia.camviewplus.serverlist;

/**
 * 用于事件构建
 *
 */
public class EventMessage {

    /**
     * These type codes carry no meaning in this class; receivers compare them against
     * getEventType.
     */
    public final static int EVENT_TYPE_1 = 1;
    public final static int EVENT_TYPE_2 = 2;
    public final static int EVENT_TYPE_3 = 3;
    public final static int EVENT_TYPE_4 = 4;
    public final static int EVENT_TYPE_5 = 5;
    public final static int EVENT_TYPE_6 = 6;

    // 事件类型
    private int eventType;

    // 主体事件Obj
    private Object object;

    // 附加事件Obj
    private Object data;

    /**
     * The object and data fields stay null unless another constructor or a setter fills them.
     */
    public EventMessage(int eventType) {
        this.eventType = eventType;
    }

    public EventMessage(int type, Object object) {
        this.eventType = type;
        this.object = object;
    }

    public EventMessage(int type, Object object, Object data) {
        this.eventType = type;
        this.data = data;
        this.object = object;
    }

    public Object getData() {
        return data;
    }

    public int getEventType() {
        return eventType;
    }

    public Object getObject() {
        return object;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}

/*
 * Carries a notification event as an integer type code with two untyped payloads, object and data,
 * which receivers cast according to the type. All three fields can be changed through setters
 * after construction.
 */
package com.dallatia.camviewplus.notification;

public class NotificationEvent {
    /**
     * The type codes are plain ints; nothing checks that eventType is one of them.
     */
    public static final int EVENT_TYPE_1 = 1;
    public static final int EVENT_TYPE_2 = 2;
    public static final int EVENT_TYPE_3 = 3;
    public static final int EVENT_TYPE_4 = 4;
    public static final int EVENT_TYPE_5 = 5;
    public static final int EVENT_TYPE_6 = 6;
    private int eventType;
    private Object object;
    private Object data;

    /**
     * Leaves data null.
     */
    public NotificationEvent(int eventType, Object object) {
        this.eventType = eventType;
        this.object = object;
    }

    public NotificationEvent(int eventType, Object object, Object data) {
        this.eventType = eventType;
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

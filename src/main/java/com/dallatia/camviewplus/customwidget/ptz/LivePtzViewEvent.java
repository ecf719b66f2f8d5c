package com.dallatia.camviewplus.customwidget.ptz;

/**
 * Posted on the EventBus by the PTZ tool; the live view reads its type (1 open the tool, 2 close it), the sender and an optional payload.
 */
public class LivePtzViewEvent {

    private int eventType;

    private Object object;

    private Object data;

    public LivePtzViewEvent(int eventType) {
        this.eventType = eventType;
    }

    public LivePtzViewEvent(int eventType, Object object) {
        this.eventType = eventType;
        this.object = object;
    }

    public LivePtzViewEvent(int eventType, Object object, Object data) {
        this.eventType = eventType;
        this.object = object;
        this.data = data;
    }

    public int getEventType() {
        return eventType;
    }

    public Object getObject() {
        return object;
    }

    public Object getData() {
        return data;
    }
}

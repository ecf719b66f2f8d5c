package com.dallatia.camviewplus.customwidget;

/**
 * Posted on the EventBus by the stream type view model: 17 shows new rows (object: the stream
 * set models), 18 rebuilds the rows for the current channel, 19 a new frame rate list (object:
 * the list, data: the chosen frame rate).
 */
public class StreamViewModelEvent {

    private int eventType;

    private Object object;

    private Object data;

    public StreamViewModelEvent(int eventType) {
        this.eventType = eventType;
    }

    public StreamViewModelEvent(int eventType, Object object) {
        this.eventType = eventType;
        this.object = object;
    }

    public StreamViewModelEvent(int eventType, Object object, Object data) {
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

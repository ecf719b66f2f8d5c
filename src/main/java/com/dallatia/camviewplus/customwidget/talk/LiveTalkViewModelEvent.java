package com.dallatia.camviewplus.customwidget.talk;

/**
 * Posted on the EventBus by the talk view model; the live view reads its type (1 show the talk view, 2 reset, 3 start, 4 stop the talk timer).
 */
public class LiveTalkViewModelEvent {

    private int eventType;

    private Object object;

    private Object data;

    public LiveTalkViewModelEvent(int eventType) {
        this.eventType = eventType;
    }

    public LiveTalkViewModelEvent(int eventType, Object object) {
        this.eventType = eventType;
        this.object = object;
    }

    public LiveTalkViewModelEvent(int eventType, Object object, Object data) {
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

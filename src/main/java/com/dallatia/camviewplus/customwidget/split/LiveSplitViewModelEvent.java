package com.dallatia.camviewplus.customwidget.split;

/**
 * Posted on the EventBus by the split view model; its type is the chosen split count (1, 4, 6, 8, 9 or 16).
 */
public class LiveSplitViewModelEvent {

    private int eventType;

    private Object object;

    private Object data;

    public LiveSplitViewModelEvent(int eventType) {
        this.eventType = eventType;
    }

    public LiveSplitViewModelEvent(int eventType, Object object) {
        this.eventType = eventType;
        this.object = object;
    }

    public LiveSplitViewModelEvent(int eventType, Object object, Object data) {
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

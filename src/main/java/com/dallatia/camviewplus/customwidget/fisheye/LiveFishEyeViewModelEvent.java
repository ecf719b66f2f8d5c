package com.dallatia.camviewplus.customwidget.fisheye;

/**
 * Posted on the EventBus to the live view's fish-eye panel; type 1 asks the live view to show it.
 */
public class LiveFishEyeViewModelEvent {

    private int eventType;

    private Object object;

    private Object data;

    public LiveFishEyeViewModelEvent(int eventType) {
        this.eventType = eventType;
    }

    public LiveFishEyeViewModelEvent(int eventType, Object object) {
        this.eventType = eventType;
        this.object = object;
    }

    public LiveFishEyeViewModelEvent(int eventType, Object object, Object data) {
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

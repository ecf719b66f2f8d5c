package com.dallatia.camviewplus.customwidget.fisheye;

/**
 * Posted on the EventBus to the playback view's fish-eye panel; type 1 asks the playback view to show it.
 */
public class PlaybackFishEyeViewModelEvent {

    private int eventType;

    private Object object;

    private Object data;

    public PlaybackFishEyeViewModelEvent(int eventType) {
        this.eventType = eventType;
    }

    public PlaybackFishEyeViewModelEvent(int eventType, Object object) {
        this.eventType = eventType;
        this.object = object;
    }

    public PlaybackFishEyeViewModelEvent(int eventType, Object object, Object data) {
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

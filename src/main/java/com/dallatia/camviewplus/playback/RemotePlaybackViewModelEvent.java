package com.dallatia.camviewplus.playback;

/**
 * Posted on the EventBus by RemotePlayBackViewModel (object: the view model) to the playback screen:
 * 1 the recorded spans of the day for the time bar (data: the list), 2 move the time bar (data:
 * "current:mostLeft" in ms), 3 spin the refresh icon, 4 the days with records (data: the month
 * mask), 7 thumbnails, 8 open or close the fish-eye view (data: Boolean), 9 intelligent search.
 */
public class RemotePlaybackViewModelEvent {

    private int eventType;

    private Object object;

    private Object data;

    public RemotePlaybackViewModelEvent(int eventType) {
        this.eventType = eventType;
    }

    public RemotePlaybackViewModelEvent(int eventType, Object object) {
        this.eventType = eventType;
        this.object = object;
    }

    public RemotePlaybackViewModelEvent(int eventType, Object object, Object data) {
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

    public void setData(Object data) {
        this.data = data;
    }
}

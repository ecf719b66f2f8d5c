package com.dallatia.camviewplus.playback;

/**
 * Posted on the EventBus by a playback cell (object: its RemotePlaybackVideoViewViewModel): 0 day
 * search done, 1 days of the month with records (data: Integer mask), 2 started, 3 stopped,
 * 4 pause state, 5 recording, 6 fish-eye (data: Boolean), 7 open thumbnails (data: the
 * RemotePlaybackInfo, posted sticky).
 */
public class RemotePlaybackVideoViewViewModelEvent {

    private int eventType;

    private Object object;

    private Object data;

    public RemotePlaybackVideoViewViewModelEvent(int eventType) {
        this.eventType = eventType;
    }

    public RemotePlaybackVideoViewViewModelEvent(int eventType, Object object) {
        this.eventType = eventType;
        this.object = object;
    }

    public RemotePlaybackVideoViewViewModelEvent(int eventType, Object object, Object data) {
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

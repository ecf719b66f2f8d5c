package com.dallatia.camviewplus.live;

/**
 * Posted on the EventBus by the live view models (object: the posting view model) to the live
 * screen: 0 fish-eye, 3 PTZ, 5 stream type, 6/7 flood light and siren, 8 split (data: Boolean),
 * 9 talk, 10 close the panel, 11 playback, 12 groups, 16/18 cast a channel (data: the RSChannel),
 * 17 face, 19 remote setting, 20 manual alarm (data: the RSDevice), 21 red/blue light (data:
 * Boolean), 22 force preview off.
 */
public class LiveVideoViewViewModelEvent {

    private int eventType;

    private Object object;

    private Object data;

    public LiveVideoViewViewModelEvent(int eventType) {
        this.eventType = eventType;
    }

    public LiveVideoViewViewModelEvent(int eventType, Object object) {
        this.eventType = eventType;
        this.object = object;
    }

    public LiveVideoViewViewModelEvent(int eventType, Object object, Object data) {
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

package com.dallatia.camviewplus.live.pair;

/**
 * Posted on the EventBus by a channel's pair view model (object: the view model): 1 paired,
 * 2 countdown tick (data: the remaining time as text, e.g. "12s"), 3 pairing failed.
 */
public class PairEvent {

    private int eventType;

    private Object object;

    private Object data;

    public PairEvent(int eventType, Object object) {
        this.eventType = eventType;
        this.object = object;
    }

    public PairEvent(int eventType, Object object, Object data) {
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

package com.dallatia.camviewplus.live.fling;

/**
 * Posted on the EventBus by the fling device view; type EVENT_TYPE_CLOSE asks the live view to
 * close it.
 */
public class FlingEvent {
    public static final int EVENT_TYPE_CLOSE = 1;

    private int eventType;

    public FlingEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}

package com.dallatia.camviewplus.model.data;

/**
 * Posted on EventBus when a channel changes; type 1 means its abilities were updated.
 */
public class RSChannelEvent {
    private final int eventType;

    public RSChannelEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}

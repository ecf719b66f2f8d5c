package com.dallatia.camviewplus.local;

/**
 * An EventBus message of the local settings to the page that shows: its type (256: keep the
 * screen on, the data a Boolean) and data.
 */
public class LocalEventMessage {

    public static final int KEEP_SCREEN_ON = 256;

    private final int eventType;
    private final Object data;

    public LocalEventMessage(int eventType, Object data) {
        this.eventType = eventType;
        this.data = data;
    }

    public int getEventType() {
        return eventType;
    }

    public Object getData() {
        return data;
    }
}

package com.dallatia.camviewplus.model.data;

/**
 * Posted on EventBus by a device: 0 logged out, 1 channel list changed, 2 channel removed (data is
 * the RSChannel).
 */
public class RSDeviceEvent {
    private final int eventType;
    private final Object object;
    private final Object data;

    public RSDeviceEvent(int eventType, Object object) {
        this(eventType, object, null);
    }

    public RSDeviceEvent(int eventType, Object object, Object data) {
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

/*
 * Pairs an int event type with an optional payload of any type. TYPE_NONE and TYPE_DATA are the
 * two predefined codes, and the one-argument constructor leaves data null.
 */
package app.message;

public class EventMessage<T> {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_DATA = 1;
    private T data;
    private int eventType;

    public EventMessage(int eventType) {
        this.eventType = eventType;
    }

    public EventMessage(int eventType, T data) {
        this.eventType = eventType;
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public int getEventType() {
        return eventType;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }
}

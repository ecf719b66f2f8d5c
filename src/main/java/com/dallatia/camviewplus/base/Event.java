package com.dallatia.camviewplus.base;

/**
 * A view event that is handled once: getContentIfNotHandled gives the content the first time
 * and null after that.
 */
public class Event<T> extends ViewEvent<T> {

    private boolean hasBeenHandled = false;

    public Event(String type) {
        super(type);
    }

    public Event(String type, T data) {
        super(type, data);
    }

    public boolean hasBeenHandled() {
        return hasBeenHandled;
    }

    /**
     * The type the first time, null once it was handled.
     */
    public String getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return getType();
    }

    public String peekContent() {
        return getType();
    }
}

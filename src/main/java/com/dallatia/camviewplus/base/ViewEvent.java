package com.dallatia.camviewplus.base;

/**
 * An event that a view model sends to its view: a type that the view switches on, and an
 * optional payload and list position.
 */
public class ViewEvent<T> {

    private String type;
    private T data;
    private int position = -1;

    public ViewEvent(String type) {
        this.type = type;
    }

    public ViewEvent(String type, T data) {
        this.type = type;
        this.data = data;
    }

    public ViewEvent(String type, T data, int position) {
        this.type = type;
        this.data = data;
        this.position = position;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

/*
 * Carries an app event as a main ActionEventType, an optional subtype and two untyped payloads,
 * object and data, which the receiver must cast to the type it expects.
 */
package com.dallatia.camviewplus.model.data;

public class ActionEvent {

    private RSDefine.ActionEventType eventType;
    private Object object;
    private RSDefine.ActionEventType subType;

    /**
     * Set only by the constructor that takes object and data, or by setData; every other
     * constructor leaves it null.
     */
    private Object data;

    /**
     * Leaves all four fields null until the setters fill them.
     */
    public ActionEvent() {
    }

    public ActionEvent(RSDefine.ActionEventType eventType) {
        this.eventType = eventType;
    }

    public ActionEvent(RSDefine.ActionEventType eventType, Object object, Object data) {
        this.eventType = eventType;
        this.object = object;
        this.data = data;
    }
    /**
     * The second argument here is the subtype, unlike the (type, object, data) constructor above,
     * and data stays null.
     */
    public ActionEvent(RSDefine.ActionEventType eventType, RSDefine.ActionEventType subType, Object object) {
        this.eventType = eventType;
        this.object = object;
        this.subType = subType;
    }

    public ActionEvent(RSDefine.ActionEventType eventType, Object object) {
        this.eventType = eventType;
        this.object = object;
    }

    public Object getData() {
        return data;
    }

    public RSDefine.ActionEventType getEventType() {
        return eventType;
    }

    public Object getObject() {
        return object;
    }

    public RSDefine.ActionEventType getSubType() {
        return subType;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setEventType(RSDefine.ActionEventType eventType) {
        this.eventType = eventType;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setSubType(RSDefine.ActionEventType subType) {
        this.subType = subType;
    }
}

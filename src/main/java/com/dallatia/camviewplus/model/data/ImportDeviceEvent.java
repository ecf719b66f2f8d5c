package com.dallatia.camviewplus.model.data;

/**
 * Posted on EventBus by the device import: type 1 the client handshake, 2 the import itself;
 * httpStatus says why it failed.
 */
public class ImportDeviceEvent {
    private final int type;
    private boolean success;
    private RSDefine.HttpStatus httpStatus;

    public ImportDeviceEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public RSDefine.HttpStatus getHttpStatus() {
        return httpStatus;
    }

    public void setHttpStatus(RSDefine.HttpStatus httpStatus) {
        this.httpStatus = httpStatus;
    }
}

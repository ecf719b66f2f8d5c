package com.dallatia.camviewplus.base;

/**
 * The state of a load or save that a view observes: what it is for (loading the page, saving
 * it, loading more), how far it got (doing, succeeded, failed), its data and its error message.
 */
public class Resource<T> {

    public enum Action {
        IDLE, SAVE, MORE
    }

    public enum Status {
        DOING, SUCCEED, FAIL
    }

    private final Action action;
    private final Status status;
    private T data;
    private final String message;

    public Resource(Action action, Status status, T data, String message) {
        this.action = action;
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> newIdleDoing() {
        return new Resource<>(Action.IDLE, Status.DOING, null, null);
    }

    public static <T> Resource<T> newIdleSucceed(T data) {
        return new Resource<>(Action.IDLE, Status.SUCCEED, data, null);
    }

    public static <T> Resource<T> newIdleFail(String message) {
        return new Resource<>(Action.IDLE, Status.FAIL, null, message);
    }

    public static <T> Resource<T> newSaveDoing() {
        return new Resource<>(Action.SAVE, Status.DOING, null, null);
    }

    public static <T> Resource<T> newSaveSucceed() {
        return new Resource<>(Action.SAVE, Status.SUCCEED, null, null);
    }

    public static <T> Resource<T> newSaveFail() {
        return new Resource<>(Action.SAVE, Status.FAIL, null, null);
    }

    public static <T> Resource<T> newMoreFail(String message) {
        return new Resource<>(Action.MORE, Status.FAIL, null, message);
    }

    public Action getAction() {
        return action;
    }

    public Status getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isDoing() {
        return status == Status.DOING;
    }

    public boolean isSucceeded() {
        return status == Status.SUCCEED;
    }

    public boolean isFailed() {
        return status == Status.FAIL;
    }

    /**
     * Finished means no longer in progress, whether it succeeded or failed.
     */
    public boolean isFinished() {
        return status != Status.DOING;
    }
}

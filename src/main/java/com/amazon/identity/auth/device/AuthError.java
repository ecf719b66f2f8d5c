package com.amazon.identity.auth.device;

/**
 * An error of an authorization call: a message, its cause where there is one, and its type.
 */
public class AuthError extends Exception {
    private static final long serialVersionUID = 1L;

    /** Kinds of failure. */
    public enum ErrorType {
        ERROR_UNKNOWN,
        ERROR_JSON,
        ERROR_THREAD,
        ERROR_IO,
        ERROR_SERVER_REPSONSE,
        ERROR_ACCESS_DENIED,
        ERROR_BAD_PARAM,
        ERROR_INVALID_TOKEN,
        ERROR_INVALID_GRANT
    }

    private final ErrorType type;

    public AuthError(String message, ErrorType type) {
        super(message);
        this.type = type;
    }

    public AuthError(String message, Throwable cause, ErrorType type) {
        super(message, cause);
        this.type = type;
    }

    public ErrorType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "AuthError cat=" + type + " msg=" + getMessage();
    }
}

/*
 * Unchecked AppException subtype that adds no state; it lets callers catch this case apart from
 * other AppExceptions.
 */
package app.exception;

public class ConfigException extends AppException {
    private static final long serialVersionUID = 18652370184765725L;

    public ConfigException(String detailMessage) {
        super(detailMessage);
    }

    public ConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}

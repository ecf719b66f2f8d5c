/*
 * Unchecked AppException subtype that adds no state and passes its message and cause straight
 * through.
 */
package app.exception;

public class NetworkException extends AppException {

    public NetworkException(String detailMessage) {
        super(detailMessage);
    }

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}

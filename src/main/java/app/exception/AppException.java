/*
 * Unchecked base exception for the application; its two constructors pass a message, and
 * optionally a cause, to RuntimeException.
 */
package app.exception;

public class AppException extends RuntimeException {

    private static final long serialVersionUID = -360986353760294587L;

    public AppException(String detailMessage) {
        super(detailMessage);
    }

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }
}

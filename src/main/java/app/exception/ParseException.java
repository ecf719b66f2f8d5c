/*
 * Unchecked AppException subtype that adds no state; both constructors hand their arguments
 * straight to AppException.
 */
package app.exception;

public class ParseException extends AppException {

    private static final long serialVersionUID = 18652370184765725L;

    public ParseException(String message) {
        super(message);
    }

    public ParseException(String message, Throwable cause) {
        super(message, cause);
    }
}

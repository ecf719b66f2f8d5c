package exceptions;

/**
 * A connection attempt failed in a way that another attempt may overcome; carries the failure.
 */
public class RetryableException extends Exception {
    private static final long serialVersionUID = 1L;

    private final Exception exception;

    public RetryableException(String message, Exception exception) {
        super(message, exception);
        this.exception = exception;
    }

    public Exception getException() {
        return exception;
    }
}

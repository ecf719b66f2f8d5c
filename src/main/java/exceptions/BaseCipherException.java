package exceptions;

/**
 * The failure of a cipher of com.dallatia.common.security (key store, RSA, key wrapping).
 */
public class BaseCipherException extends Exception {

    public BaseCipherException(String message) {
        super(message);
    }

    public BaseCipherException(Throwable cause) {
        super(cause);
    }

    public BaseCipherException(String message, Throwable cause) {
        super(message, cause);
    }
}

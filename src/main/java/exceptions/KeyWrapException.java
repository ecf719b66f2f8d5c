package exceptions;

/**
 * Wrapping or unwrapping the stored AES key with the key store's RSA key pair failed.
 */
public class KeyWrapException extends BaseCipherException {

    public KeyWrapException(String message) {
        super(message);
    }

    public KeyWrapException(Throwable cause) {
        super(cause);
    }
}

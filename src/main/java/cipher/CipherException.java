package cipher;

import exceptions.BaseCipherException;

/**
 * Wraps the security exceptions that the app's ciphers throw (key store, key wrapping,
 * AES-GCM), so callers catch one type.
 */
public class CipherException extends BaseCipherException {

    public CipherException(String message) {
        super(message);
    }

    public CipherException(Throwable cause) {
        super(cause);
    }

    public CipherException(String message, Throwable cause) {
        super(message, cause);
    }
}

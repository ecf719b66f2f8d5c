package crypto;

import exceptions.BaseCipherException;

/**
 * A failure of KeyStoreRsaCipher: the key store, the key pair or the RSA cipher.
 */
public class RsaException extends BaseCipherException {

    public RsaException(String message) {
        super(message);
    }

    public RsaException(Throwable cause) {
        super(cause);
    }
}

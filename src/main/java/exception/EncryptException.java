package exception;

/**
 * Thrown when AES encryption or decryption of device data fails; the message says which.
 */
public class EncryptException extends Exception {
    public static final String ENCRYPT_FAILED = "encrypt failed";
    public static final String DECRYPT_FAILED = "decrypt failed";

    public EncryptException(String message) {
        super(message);
    }
}

package exceptions;

/**
 * The Android version is too old for the cipher asked for (the key store's AES keys need
 * Android 6).
 */
public class UnsupportedOsException extends Exception {

    public UnsupportedOsException(String message) {
        super(message);
    }
}

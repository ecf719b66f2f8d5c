package com.dallatia.camviewplus.local.biometric;

/**
 * The outcome of a fingerprint check of a BiometricAuthenticator.
 */
public final class BiometricAuth {

    private BiometricAuth() {
    }

    public interface AuthCallback {
        /** The user chose to type the password instead. */
        void onUsePassword();

        /** The check ended with an error (no sensor, too many tries, cancelled). */
        void onError(int code, String reason);

        /** A finger that doesn't match; the check goes on. */
        void onFailed();

        void onSucceeded();
    }
}

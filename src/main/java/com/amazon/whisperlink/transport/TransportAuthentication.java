package com.amazon.whisperlink.transport;

/**
 * Outcome of checking whether a caller may use a service over a transport.
 */
public class TransportAuthentication {

    public enum AuthStatus {
        SUCCESS,
        NOT_AUTHORIZED,
        FAILED
    }

    /** The status and, for a failure, its error code. */
    public static class TransportResult {
        private final AuthStatus status;
        private final int errorCode;

        public TransportResult(AuthStatus status, int errorCode) {
            this.status = status;
            this.errorCode = errorCode;
        }

        public AuthStatus getStatus() {
            return status;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }
}

/*
 * Checked exception for failures of a transport or its security layer, built from a message, a
 * cause or both.
 */
package com.amazon.whisperlink.transport;

/**
 * A transport or its security layer failed.
 */
public class TransportException extends Exception {
    private static final long serialVersionUID = 1L;

    public TransportException(String message) {
        super(message);
    }

    public TransportException(Throwable cause) {
        super(cause);
    }

    public TransportException(String message, Throwable cause) {
        super(message, cause);
    }
}

/*
 * Unchecked exception for platform failures, carrying no extra state.
 */
package com.amazon.whisperlink.platform;

public class PlatformException extends RuntimeException {
    private static final long serialVersionUID = 1;
}

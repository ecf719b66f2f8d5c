package com.amazon.whisperlink.transport;

/**
 * The channel of services on this device that are reached through the local router.
 */
public class LocalChannel extends TransportInfo {
    public LocalChannel() {
        super("local");
    }
}

package com.amazon.whisperlink.transport.memory;

import com.amazon.whisperlink.transport.TransportInfo;

/**
 * The channel of services in this process, reached without a socket.
 */
public class MemoryChannel extends TransportInfo {
    public MemoryChannel() {
        super("memory");
    }
}

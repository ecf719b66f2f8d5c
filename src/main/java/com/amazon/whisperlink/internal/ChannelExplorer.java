package com.amazon.whisperlink.internal;

/**
 * The explorer that comes with a transport: transports that find devices by themselves (none of
 * this platform's) have one.
 */
public abstract class ChannelExplorer implements Explorer {

    /** The explorer of the transport, or null when it has none. */
    public static ChannelExplorer forChannel(String channelId) {
        return null;
    }
}

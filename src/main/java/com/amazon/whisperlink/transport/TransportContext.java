package com.amazon.whisperlink.transport;

/**
 * Who is calling a service: the remote device, the channel and whether the connection is secure.
 */
public class TransportContext {
    private final String remoteUuid;
    private final String channel;
    private final boolean secure;

    public TransportContext(String remoteUuid, String channel, boolean secure) {
        this.remoteUuid = remoteUuid;
        this.channel = channel;
        this.secure = secure;
    }

    public String getRemoteUuid() {
        return remoteUuid;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isSecure() {
        return secure;
    }
}

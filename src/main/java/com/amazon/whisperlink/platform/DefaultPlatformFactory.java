package com.amazon.whisperlink.platform;

import android.content.Context;

import com.amazon.whisperlink.internal.ChannelTransport;
import com.amazon.whisperlink.internal.SessionEnvelope;
import hosting.DefaultHostingConnection;

import java.util.Map;

/**
 * Implements the default behavior for a {@link PlatformConnectionFactory}. Mainly, this handles the default connection
 * hosting factory.
 */
class DefaultPlatformFactory implements PlatformConnectionFactory {
    @Override
    public ChannelTransport createHostingConnection(PlatformConfig config) {
        // Each call returns a new DefaultHostingConnection built from the given config.
        return new DefaultHostingConnection(config);
    }

    @Override
    public SessionEnvelope createHostingConnectionWithConfig(Context context, Map<String, String> params) {
        // Always null here, so callers must handle a missing envelope.
        return null;
    }
}

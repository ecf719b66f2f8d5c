/*
 * Declares two ways to make a hosting connection: from a PlatformConfig, giving a transport, or
 * from a Context and string map, giving a session envelope.
 */
package com.amazon.whisperlink.platform;

import android.content.Context;

import com.amazon.whisperlink.internal.ChannelTransport;
import com.amazon.whisperlink.internal.SessionEnvelope;

import java.util.Map;

public interface PlatformConnectionFactory {
    ChannelTransport createHostingConnection(PlatformConfig platformConfig);

    SessionEnvelope createHostingConnectionWithConfig(Context context, Map<String, String> map);
}

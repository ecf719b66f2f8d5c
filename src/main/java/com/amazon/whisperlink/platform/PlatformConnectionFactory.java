package com.amazon.whisperlink.platform;

import android.content.Context;

import com.amazon.whisperlink.internal.ConfiguredHostingConnection;
import com.amazon.whisperlink.internal.HostingConnection;

import java.util.Map;

/**
 * Builds hosting connections either from a PlatformConfig or from an Android Context plus string
 * settings.
 */
public interface PlatformConnectionFactory {
    HostingConnection createHostingConnection(PlatformConfig platformConfig);

    ConfiguredHostingConnection createHostingConnectionWithConfig(Context context, Map<String, String> map);
}

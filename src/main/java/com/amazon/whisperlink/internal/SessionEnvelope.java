package com.amazon.whisperlink.internal;

import java.util.Map;

/**
 * A hosted service declared with settings of its own (as name/value pairs).
 */
public interface SessionEnvelope extends ChannelTransport {
    Map<String, String> getSettings();
}

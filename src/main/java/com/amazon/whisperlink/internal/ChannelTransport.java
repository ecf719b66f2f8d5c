package com.amazon.whisperlink.internal;

import com.amazon.whisperlink.service.Route;

/**
 * A service that this device hosts, as its configuration declares it: its id, the package that
 * hosts it, and its description.
 */
public interface ChannelTransport {
    String getId();

    String getLocalId();

    Route getDescription();
}

package com.amazon.whisperplay.hosting;

/**
 * Who is calling a hosted service: the device uuid, the channel, the account hint and the app.
 */
public interface HostingClientInfo {
    String getUuid();

    String getChannelId();

    String getAccountHint();

    String getAppId();
}

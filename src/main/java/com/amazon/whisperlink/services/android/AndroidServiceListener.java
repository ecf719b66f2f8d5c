package com.amazon.whisperlink.services.android;

/**
 * Told how the connection to the WhisperLink platform service goes.
 */
public interface AndroidServiceListener {
    void onConnected();

    void onDisconnected();

    void onConnectFailed(int errorCode);

    void onDisconnectFailed(int errorCode);
}

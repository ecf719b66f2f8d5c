package com.amazon.whisperlink.port.android.listener;

public class NetworkStateChangeListener {
}

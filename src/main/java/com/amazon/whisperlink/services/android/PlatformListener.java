package com.amazon.whisperlink.services.android;

public interface PlatformListener {
}

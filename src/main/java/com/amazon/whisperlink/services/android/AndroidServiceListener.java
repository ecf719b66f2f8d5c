package com.amazon.whisperlink.services.android;

public interface AndroidServiceListener {
}

package com.amazon.whisperlink.jmdns;

public interface ServiceListener {
}

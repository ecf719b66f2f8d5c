package com.amazon.whisperlink.internal;

public class SessionEnvelope {
}

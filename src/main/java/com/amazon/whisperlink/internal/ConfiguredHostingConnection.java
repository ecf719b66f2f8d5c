package com.amazon.whisperlink.internal;

public class ConfiguredHostingConnection {
}

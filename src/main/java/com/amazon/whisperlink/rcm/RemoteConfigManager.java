package com.amazon.whisperlink.rcm;

public class RemoteConfigManager {
}

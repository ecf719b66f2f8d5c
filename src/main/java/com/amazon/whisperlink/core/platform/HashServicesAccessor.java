package com.amazon.whisperlink.core.platform;

public class HashServicesAccessor {
}

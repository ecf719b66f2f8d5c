package com.amazon.whisperlink.impl;

public class DiscoveredServiceImpl {
}

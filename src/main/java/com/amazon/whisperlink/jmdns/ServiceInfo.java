package com.amazon.whisperlink.jmdns;

public class ServiceInfo {
}

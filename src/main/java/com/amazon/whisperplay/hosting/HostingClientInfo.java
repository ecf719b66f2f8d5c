package com.amazon.whisperplay.hosting;

public interface HostingClientInfo {
}

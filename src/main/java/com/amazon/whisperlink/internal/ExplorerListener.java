package com.amazon.whisperlink.internal;

public interface ExplorerListener {
}

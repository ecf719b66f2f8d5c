package com.amazon.whisperlink.core.platform;

import account.AccountProvider;

import com.amazon.whisperlink.internal.Explorer;
import com.amazon.whisperlink.platform.Platform;
import com.amazon.whisperlink.platform.PlatformOptions;

import java.util.Map;

/**
 * The options of a platform that PlatformManager runs: what PlatformOptions gives, plus the
 * platform type, the explorers, the core service adapters and the account provider.
 */
public interface CorePlatformOptions<T extends Platform<?>> extends PlatformOptions<T> {
    String getPlatformType();

    Map<String, Explorer> getExplorers();

    Map<String, CoreServiceAdapter> getPlatformAdapters();

    AccountProvider getAccountProvider();
}

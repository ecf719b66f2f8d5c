/*
 * Sends WhisperLinkLog output to Android's Log under one fixed tag, formatting each entry as
 * "category - message" and attaching the throwable. Debug entries are dropped unless the app is
 * debuggable or WhisperLinkLog.debugLogsEnabled is set. The performance hooks do nothing. It also
 * supplies the empty feature map that GenericAndroidPlatform fills.
 */
package com.amazon.whisperlink.platform;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.amazon.whisperlink.util.WhisperLinkLog;
import com.amazon.whisperlink.util.WhisperLinkLog.LogHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Default log implementation for the abstract logging that uses Android
 * logging methods.
 */
public class AndroidLogger implements LogHandler {
	public static final String LOG_TAG = "WhisperLink";
	private final boolean debuggable;


	public AndroidLogger(Context context) {
		// Read once from the manifest flags, so the debuggable state is fixed for this logger's
		// lifetime.
		debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	@Override
	public LogHandler.PerfHandle createPerfHandle() {
		// Callers always get a null handle; recordPerf ignores whatever handle it is given.
		return null;
	}

	@Override
	public void recordPerf(LogHandler.PerfHandle phandle, String type, LogHandler.PerfEvent event, double val) {
	}

	@Override
	public void info(String category, String message, Throwable throwable) {
		Log.i(LOG_TAG, String.format("%s - %s", category, message), throwable);
	}

	@Override
	public void warning(String category, String message, Throwable throwable) {
		Log.w(LOG_TAG, String.format("%s - %s", category, message), throwable);
	}

    @Override
	public void error(String category, String message, Throwable throwable) {
		Log.e(LOG_TAG, String.format("%s - %s", category, message), throwable);
	}

	@Override
	public void debug(String category, String message, Throwable throwable) {
		// Either flag alone enables debug output; the entry is skipped only when both are false.
		if (!debuggable && !WhisperLinkLog.debugLogsEnabled)
			return;
		Log.d(LOG_TAG, String.format("%s - %s", category, message), throwable);
	}

    @Override
    public void logPerfEvent(String category, String name, String detail,
            LogHandler.PerfPhase phase) {
    }

	public Map<Class<? extends PlatformFeature>, PlatformFeature> createPlatformMap() {
		return new HashMap<Class<? extends PlatformFeature>, PlatformFeature>();
	}
}

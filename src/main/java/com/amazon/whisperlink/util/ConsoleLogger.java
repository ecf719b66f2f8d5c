/*
 * Sends each log call to standard output as a level prefix, tag and message, and passes any
 * non-null throwable to printStackTrace, which writes to standard error. Performance events get
 * only a printed tag, event and component, and the perf counter methods keep no state.
 */
package com.amazon.whisperlink.util;

import com.amazon.whisperlink.util.WhisperLinkLog.LogHandler;

/**
 * Logs messages to the console
 */
public class ConsoleLogger implements LogHandler {

	@Override
	public void error(String tag, String msg, Throwable th) {
		System.out.println("Error: " + tag + ":" + msg);
		if (th != null) {
			th.printStackTrace();
		}
	}

	@Override
	public void info(String tag, String msg, Throwable th) {
		System.out.println("Info: " + tag + ":" + msg);
		if (th != null) {
			th.printStackTrace();
		}
	}

	@Override
	public void warning(String tag, String msg, Throwable th) {
		System.out.println("Warn: " + tag + ":" + msg);
		if (th != null) {
			th.printStackTrace();
		}
	}

	@Override
	public void debug(String tag, String msg, Throwable th) {
		System.out.println("Debug: " + tag + ":" + msg);
		if (th != null) {
			th.printStackTrace();
		}
	}

	@Override
	public void logPerfEvent(String tag, String eventID, String compID,
			LogHandler.PerfPhase phase) {
		// The phase argument is not printed, so start and end events for the same ids look
		// identical.
		System.out.println("Perf:" + tag + ":" + eventID + ":" + compID);

	}

	@Override
	public void recordPerf(LogHandler.PerfHandle handle, String counterName,
			LogHandler.PerfEvent type, double value) {

	}

	@Override
	public LogHandler.PerfHandle createPerfHandle() {
		// Returns null because no perf handle is created or tracked here.
		return null;
	}

}

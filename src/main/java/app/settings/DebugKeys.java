/*
 * Holds the debug-log preference key and cannot be instantiated.
 */
package app.settings;

public final class DebugKeys {
	public static final String ENABLE_DEBUG_LOGS_KEY = "ENABLE_DEBUG_LOGS";

	private DebugKeys() {}
}

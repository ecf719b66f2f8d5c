/*
 * Passes a settings map to the WhisperPlayImpl singleton's setProperties.
 */
package app.settings;

import com.amazon.whisperlink.platform.WhisperPlayImpl;

import java.util.Map;

public class SettingsPublisher {
	public static void pushSettings(Map<String, String> settings) {
		WhisperPlayImpl.getInstance().setProperties(settings);
	}
}

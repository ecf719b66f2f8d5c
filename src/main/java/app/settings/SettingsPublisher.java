package app.settings;

import com.amazon.whisperlink.platform.CalbeDorImpl;

import java.util.Map;

public class SettingsPublisher {
	/**
	 * The whole map is passed on in a single call.
	 */
	public static void pushSettings(Map<String, String> settings) {
		CalbeDorImpl.getInstance().setProperties(settings);
	}
}

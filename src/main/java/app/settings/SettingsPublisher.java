package app.settings;

import com.amazon.cymeren.platform.b0_2;

import java.util.Map;

public class SettingsPublisher {
	/**
	 * The whole map is passed on in a single call.
	 */
	public static void pushSettings(Map<String, String> settings) {
		b0_2.I().S(settings);
	}
}

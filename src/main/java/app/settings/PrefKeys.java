/*
 * Holds the account and device-name preference keys and cannot be instantiated.
 */
package app.settings;

public final class PrefKeys {
	public static final String ACCOUNT_KEY = "ACCOUNT";
	public static final String DEVICE_NAME_KEY = "DEVICE_NAME";

	private PrefKeys() {}
}

package app.whisperlink.config;

/**
 * These static final constants are inlined into callers by the compiler, so any change needs those
 * callers rebuilt.
 */
public final class WhisperLinkBuildInfo {
	/** Whether or not this version was built in debug mode */
	public static final boolean DEBUG = false;
	/** The version code of this version */
	public static final int VERSION_CODE = 26002500;
	/** The display name for this version */
	public static final String VERSION_NAME = "2.6.260025.00";
	/** The package name for android artifact */
	public static final String PACKAGE_NAME = "com.amazon.whisperlink.android.common";
	/** The build type for the android artifact */
	public static final String BUILD_TYPE = "release";
	public static final String FLAVOR = "";
}

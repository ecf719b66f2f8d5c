/*
 * Compile-time constants for a release, non-debug build; static final primitives and strings like
 * these are inlined into the code that reads them.
 */
package app.whisperplay;

public final class WhisperPlayBuildConfig {
    public static final String APPLICATION_ID = "com.amazon.whisperplay.sdk";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 26002500;
    public static final String VERSION_NAME = "2.6.260025.00";
}

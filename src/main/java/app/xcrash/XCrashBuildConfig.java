/*
 * Release, non-debug build constants and a library name, all inlined where read.
 */
package app.xcrash;

public final class XCrashBuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String LIB_NAME = "xcrash.lib";
}

/*
 * Fixed constants for a release build of the generic flavor, giving the version code, version name
 * and package name as compile-time values.
 */
package app.explorers.config;

public final class ExplorersBuildInfo {

    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 26002500;
    public static final String VERSION_NAME = "2.6.260025.00";
    public static final String PACKAGE_NAME = "com.amazon.whisperplay.explorers";
    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "generic";
}

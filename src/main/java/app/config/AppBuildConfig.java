/*
 * Compile-time constants describing a release build with debugging switched off.
 */
package app.config;

public final class AppBuildConfig {
    public static final boolean DEBUG = false;
    public static final String PROVIDER_PACKAGE = "org.bouncycastle";
    public static final String BUILD_TYPE = "release";
}

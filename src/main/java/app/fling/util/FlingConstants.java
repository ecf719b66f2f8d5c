/*
 * Holds the key string named for the Fling SDK version.
 */
package app.fling.util;

public class FlingConstants {
    public static final String VERSION_KEY = "FlingSDKVersion";
}

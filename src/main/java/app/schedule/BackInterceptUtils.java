/*
 * Static back-key hooks that never intercept: isBackIntercepted always returns false and
 * setBackListener ignores its listener.
 */
package app.schedule;

/*
 * Back-key interception hooks that do nothing.
 * */
public final class BackInterceptUtils {

    public BackInterceptUtils() {
    }

    public static boolean isBackIntercepted(BackListener backListener) {
        return false;
    }

    public static void setBackListener(BackListener backListener) {
    }
}

/*
 * Finds resource ids at run time by reflecting on the R class of one fixed resources package,
 * posts work to the Android main thread, and passes platform checks through to PlatformUtil.
 * Failed lookups are logged rather than thrown, so callers must test for 0 or null.
 */
package com.amazon.whisperlink.devicepicker.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazon.whisperlink.android.util.PlatformUtil;
import com.amazon.whisperlink.util.WhisperLinkLog;

public class ResourceUtil {
    /**
     * Only this package's R class is searched, whatever Context the caller passes.
     */
    private static final String RESOURCES_PACKAGE = "com.amazon.whisperlink.devicepicker.android.resources";
    private static final String TAG = "Util";

    public static int getResourceId(Context context, String type, String name) {
        return lookupResourceId(context, RESOURCES_PACKAGE, type, name);
    }

    // Reads the resource id reflectively from the generated R class of the given package
    private static int lookupResourceId(Context context, String packageName, String type, String name) {
        // Stays 0 when any reflective step fails, and 0 is never a valid Android resource id.
        int i = 0;
        try {
            i = Class.forName(packageName + ".R$" + type).getField(name).getInt(null);
        } catch (IllegalArgumentException | SecurityException | IllegalAccessException | NoSuchFieldException | ClassNotFoundException e) {
            WhisperLinkLog.error(TAG, "error retrieving resource", e);
        }
        WhisperLinkLog.debug(TAG, "getResIdentifier:" + type + ":" + name + "=" + i);
        return i;
    }

    public static int[] getResourceIdArray(Context context, String type, String name) {
        int[] ids = null;
        String packageName = RESOURCES_PACKAGE;
        try {
            // Reads the static field as a whole int array; any caught failure leaves null, so
            // callers must check before indexing.
            ids = (int[]) Class.forName(packageName + ".R$" + type).getDeclaredField(name).get(null);
        } catch (IllegalArgumentException | SecurityException | IllegalAccessException | NoSuchFieldException | ClassNotFoundException e) {
            WhisperLinkLog.error(TAG, "error retrieving resource", e);
        }
        WhisperLinkLog.debug(TAG, "getResIdentifier:" + type + ":" + name + "=" + ids);
        return ids;
    }

    public static void runOnMainThread(Runnable runnable) {
        // Posting always queues the runnable, so it runs later even when called from the main
        // thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static boolean isPlatformSupported() {
        return PlatformUtil.isPlatformSupported();
    }

    public static boolean hasPopupDestinationPickerDrawable(Context context) {
        // Short-circuits, so no reflective lookup happens when the platform lacks popup picker
        // support.
        return PlatformUtil.isPopupPickerSupported()
                && getResourceId(context, "drawable", ResourceNames.POPUP_DESTINATION_PICKER_DRAWABLE) != 0;
    }
}

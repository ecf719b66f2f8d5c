package com.dallatia.camviewplus.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;

import com.blankj.utilcode.util.Utils;

/**
 * The battery-optimization whitelist: whether the app is on it (so push and live keep running in
 * the background), and the system screen that asks to put it there.
 */
public class BatteryOptimizationUtils {

    private BatteryOptimizationUtils() {
    }

    /**
     * @param isDelay true right after the system screen returned, when the system may still
     *                report the old state for a moment: waits briefly before asking
     */
    public static boolean isIgnoringBatteryOptimizations(boolean isDelay) {
        Context context = Utils.getApp();
        if (isDelay) {
            SystemClock.sleep(300);
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /**
     * Opens the system screen that asks to whitelist the app: through the launcher where the
     * caller wants the result, else as a new task.
     */
    public static void requestIgnoreBatteryOptimizations(ActivityResultLauncher<Intent> launcher) {
        Context context = Utils.getApp();
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        try {
            if (launcher != null) {
                launcher.launch(intent);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            LogUtils.e("BatteryOptimizationUtils", "can't open the battery optimization settings: " + e);
        }
    }
}

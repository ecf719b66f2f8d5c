package com.dallatia.camviewplus.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens an app's page in the phone's app store (to rate this app, or get a companion app).
 */
public class AppStoreUtils {

    private AppStoreUtils() {
    }

    public static void openAppStore(Context context, String packageName) {
        if (context == null || packageName == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No store app: the store's web page.
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(web);
            } catch (ActivityNotFoundException ignored) {
                LogUtils.e("AppStoreUtils", "no app opens the store page of " + packageName);
            }
        }
    }
}

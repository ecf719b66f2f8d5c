package com.dallatia.camviewplus.utils;

import android.os.Build;

/**
 * Phone models that need special handling: the Galaxy S21 family (SM-G991, SM-G996, SM-G998)
 * decodes only a few hardware streams at a time.
 */
public class DeviceModelUtil {

    private DeviceModelUtil() {
    }

    public static boolean isS21Mode() {
        String model = Build.MODEL;
        return model != null && (model.startsWith("SM-G991") || model.startsWith("SM-G996") || model.startsWith("SM-G998"));
    }
}

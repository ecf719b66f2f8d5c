/*
 * Returns the device model name and the Android release version string straight from
 * android.os.Build.
 */
package com.dallatia.camviewplus.utils;

public class SystemInfoUtils {
    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }

    public static String getSystemVersion(){
        return android.os.Build.VERSION.RELEASE;
    }
}

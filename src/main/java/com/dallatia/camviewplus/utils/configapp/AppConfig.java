/*
 * Holds the app-wide BaseAppConfig in a static field that initProduct fills only while it is still
 * null, and answers which custom build is running by matching package names against one fixed
 * name.
 */
package com.dallatia.camviewplus.utils.configapp;

public class AppConfig {

    public static BaseAppConfig product;

    public static void initProduct() {
        if (product == null) {

            product = new ShareAndPortConfig();

        }
    }

    public static boolean isBascomApp() {
        return AppConfig.isMatchCustomApp("com.dallatia.bascom");
    }

    public static boolean isIsiwiPlusApp() {
        return AppConfig.isMatchCustomApp("com.isiwiplus.client");
    }

    public static boolean isHomeSafeViewApp() {
        return AppConfig.isMatchCustomApp("com.homesafeview");
    }

    public static boolean isSatvisionApp() {
        return AppConfig.isMatchCustomApp("com.client.satvision");
    }

    // Compares against the package name this build is made for
    private static boolean isMatchCustomApp(String appPackageName) {
        // With this literal only isSatvisionApp returns true; the other three checks always return
        // false.
        return appPackageName.equals("com.client.satvision");
    }
}

package com.dallatia.camviewplus.utils;

/**
 * Null and empty checks of the device and channel models. Empty means null, or a string,
 * collection, map or array with nothing in it.
 */
public class ObjectUtils {

    private ObjectUtils() {
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }

    public static boolean isEmpty(Object object) {
        return com.blankj.utilcode.util.ObjectUtils.isEmpty(object);
    }

    public static boolean isNotEmpty(Object object) {
        return !isEmpty(object);
    }
}

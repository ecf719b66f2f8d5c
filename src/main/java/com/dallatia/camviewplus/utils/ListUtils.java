/*
 * Treats a null list, a negative index or an index at or past size() as out of bounds.
 */
package com.dallatia.camviewplus.utils;

import java.util.List;

public class ListUtils {
    public static boolean indexOutOfBound(List list, int index) {
        if (list == null) return true;
        if (index < 0) return true;
        if (index >= list.size()) return true;
        return false;
    }
}

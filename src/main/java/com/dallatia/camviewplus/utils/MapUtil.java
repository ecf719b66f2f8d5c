package com.dallatia.camviewplus.utils;

import java.util.Map;
import java.util.TreeMap;

/**
 * Map helpers.
 */
public class MapUtil {

    private MapUtil() {
    }

    /**
     * The map's entries ordered by key; an empty map for null.
     */
    public static <K extends Comparable<? super K>, V> Map<K, V> sortMapByKey(Map<K, V> map) {
        Map<K, V> sortMap = new TreeMap<>();
        if (map != null) {
            sortMap.putAll(map);
        }
        return sortMap;
    }
}

/*
 * Collects maps from a type to a factory object and finds, across every added map, the factories
 * registered under one type, in the order the maps were added.
 */
package com.amazon.whisperlink.platform;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class FactoryRegistry {
    /**
     * Holds the caller's map objects themselves, so later changes to a map show up in lookups.
     */
    private List<Map<Class<?>, Object>> factoryMaps = new LinkedList<Map<Class<?>, Object>>();

    /**
     * Checks every entry before storing anything, so one mismatched entry rejects the whole map
     * and the registry stays unchanged.
     */
    public void addFactories(Map<Class<?>, Object> map) {
        for (Map.Entry<Class<?>, Object> entry : map.entrySet()) {
            if (!entry.getKey().isAssignableFrom(entry.getValue().getClass())) {
                throw new IllegalArgumentException("Factory " + entry.getValue().toString() +
                        " not of type " + entry.getKey().toString());
            }
        }

        factoryMaps.add(map);
    }

    public <T> List<T> getFactories(Class<T> clz) {
        List<T> list = new LinkedList<T>();

        for (Map<Class<?>, Object> map : factoryMaps) {
            if (map.containsKey(clz)) {
                // The unchecked cast holds because addFactories checked that each value is an
                // instance of its key type.
                list.add((T) map.get(clz));
            }
        }

        return list;
    }
}

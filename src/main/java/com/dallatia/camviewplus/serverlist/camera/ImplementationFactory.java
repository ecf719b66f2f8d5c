package com.dallatia.camviewplus.serverlist.camera;

import android.os.Build;
import android.util.Log;

import java.util.Collections;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Picks the implementation of an interface that suits the running platform: classes are
 * registered by name with the lowest SDK level they need, the newest one the platform allows is
 * loaded, and the default is used when none applies or none can be loaded.
 */
public abstract class ImplementationFactory<T> {

    private static final String TAG = ImplementationFactory.class.getSimpleName();

    private final Class<T> managedInterface;
    private final T defaultImplementation;
    private final SortedMap<Integer, String> implementations;

    protected ImplementationFactory(Class<T> managedInterface, T defaultImplementation) {
        if (!managedInterface.isInterface()) {
            throw new IllegalArgumentException();
        }
        if (!managedInterface.isInstance(defaultImplementation)) {
            throw new IllegalArgumentException();
        }
        this.managedInterface = managedInterface;
        this.defaultImplementation = defaultImplementation;
        this.implementations = new TreeMap<>(Collections.reverseOrder());
    }

    protected final void addImplementationClass(int minVersion, String className) {
        implementations.put(minVersion, className);
    }

    public final T build() {
        for (Integer minVersion : implementations.keySet()) {
            if (Build.VERSION.SDK_INT >= minVersion) {
                String className = implementations.get(minVersion);
                try {
                    Class<? extends T> clazz = Class.forName(className).asSubclass(managedInterface);
                    return clazz.getConstructor().newInstance();
                } catch (ReflectiveOperationException | ClassCastException e) {
                    Log.w(TAG, "Can't use " + className, e);
                }
            }
        }
        return defaultImplementation;
    }
}

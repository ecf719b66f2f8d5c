// Replacement for the androidx data-binding runtime (not served): remembers the listener that a
// binding adapter last set on a view, so that it can be replaced instead of added twice.
package androidx.databinding.adapters;

import android.util.SparseArray;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class ListenerUtil {
    private static final WeakHashMap<View, SparseArray<WeakReference<?>>> sListeners =
            new WeakHashMap<>();

    /** Stores {@code listener} for {@code view} under {@code key} and returns the previous one. */
    @SuppressWarnings("unchecked")
    public static <T> T trackListener(View view, T listener, int key) {
        synchronized (sListeners) {
            SparseArray<WeakReference<?>> listeners = sListeners.get(view);
            if (listeners == null) {
                if (listener == null) {
                    return null;
                }
                listeners = new SparseArray<>();
                sListeners.put(view, listeners);
            }
            WeakReference<?> oldValue = listeners.get(key);
            if (listener == null) {
                listeners.remove(key);
            } else {
                listeners.put(key, new WeakReference<>(listener));
            }
            return oldValue == null ? null : (T) oldValue.get();
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getListener(View view, int key) {
        synchronized (sListeners) {
            SparseArray<WeakReference<?>> listeners = sListeners.get(view);
            if (listeners == null) {
                return null;
            }
            WeakReference<?> value = listeners.get(key);
            return value == null ? null : (T) value.get();
        }
    }
}

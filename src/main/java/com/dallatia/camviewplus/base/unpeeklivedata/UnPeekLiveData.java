/*
 * Counts every setValue in mVersion and wraps each observer in a VersionObserver that remembers
 * the count at the moment it was wrapped; the wrapper passes a value on only once the count has
 * grown past that number. mWrappers maps each caller's observer to its one wrapper so
 * removeObserver can find it.
 */
package com.dallatia.camviewplus.base.unpeeklivedata;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * A LiveData that does not hand an observer the value set before it started observing: each
 * observer only gets the values set after it was added.
 */
public class UnPeekLiveData<T> extends MutableLiveData<T> {

    private int mVersion = 0;

    private final Map<Observer<? super T>, VersionObserver> mWrappers = new HashMap<>();

    public UnPeekLiveData() {
    }

    public UnPeekLiveData(T value) {
        super(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        VersionObserver wrapper = mWrappers.remove(observer);
        // When handed a wrapper instead of the caller's observer, the map entry is dropped by the
        // observer it wraps.
        if (wrapper == null && observer instanceof UnPeekLiveData.VersionObserver) {
            mWrappers.remove(((VersionObserver) observer).mObserver);
        }
        super.removeObserver(wrapper != null ? wrapper : observer);
    }

    private VersionObserver wrap(Observer<? super T> observer) {
        // An observer added again before it was removed keeps its first wrapper and start version.
        VersionObserver wrapper = mWrappers.get(observer);
        if (wrapper == null) {
            wrapper = new VersionObserver(observer);
            mWrappers.put(observer, wrapper);
        }
        return wrapper;
    }

    @Override
    public void setValue(@Nullable T value) {
        mVersion++;
        super.setValue(value);
    }

    private class VersionObserver implements Observer<T> {
        private final Observer<? super T> mObserver;
        private final int mStartVersion;

        VersionObserver(Observer<? super T> observer) {
            mObserver = observer;
            // Taken when the wrapper is made: the value already held, including one given to the
            // constructor, belongs to this version and is never delivered to it.
            mStartVersion = mVersion;
        }

        @Override
        public void onChanged(T t) {
            // Example: after two setValue calls an observer starts at 2, so LiveData's first
            // dispatch of the held value is skipped; a third setValue makes the count 3 and is
            // delivered.
            if (mVersion > mStartVersion) {
                mObserver.onChanged(t);
            }
        }
    }
}

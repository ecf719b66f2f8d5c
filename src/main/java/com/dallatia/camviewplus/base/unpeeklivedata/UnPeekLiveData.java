package com.dallatia.camviewplus.base.unpeeklivedata;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * A LiveData that does not hand an observer the value set before it started observing: each
 * observer only gets the values set after it was added.
 */
public class UnPeekLiveData<T> extends MutableLiveData<T> {

    private int mVersion = 0;

    public UnPeekLiveData() {
    }

    public UnPeekLiveData(T value) {
        super(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, new VersionObserver(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(new VersionObserver(observer));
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
            mStartVersion = mVersion;
        }

        @Override
        public void onChanged(T t) {
            if (mVersion > mStartVersion) {
                mObserver.onChanged(t);
            }
        }
    }
}

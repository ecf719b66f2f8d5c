package com.dallatia.camviewplus.remotesetting.nat.sub.system.user;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.base.LifecycleViewModel;

/**
 * Base of the pages of one device user (password, policy): it follows its page's lifecycle,
 * pageVisible tells the user screen whether the page shows (false: back to the user list) and
 * loading whether a request is running.
 */
public abstract class BaseUserViewModel extends LifecycleViewModel implements DefaultLifecycleObserver {
    public final MutableLiveData<Boolean> pageVisible = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    protected void showLoading() {
        loading.setValue(true);
    }

    protected void dismissLoading() {
        loading.setValue(false);
    }
}

package com.dallatia.camviewplus.faceintelligence.base;

import android.content.Intent;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.base.LifecycleViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.OnItemClickCallback;

/**
 * Base of the face-intelligence view models: it passes progress, toasts and finishing to the
 * screen's ViewCallback (none when it is null), hears the taps of its list rows and follows the
 * screen's lifecycle. Subclasses override what they handle.
 */
public class BaseViewModel extends LifecycleViewModel implements OnItemClickCallback, DefaultLifecycleObserver {

    protected ViewCallback mViewCallback;
    /**
     * The text of the toolbar's right button (edit / cancel).
     */
    public final MutableLiveData<String> obserTitleNext = new MutableLiveData<>();

    public BaseViewModel(ViewCallback viewCallback) {
        this.mViewCallback = viewCallback;
    }

    public void setViewCallback(ViewCallback viewCallback) {
        this.mViewCallback = viewCallback;
    }

    protected void showProgressDialog() {
        if (mViewCallback != null) {
            mViewCallback.showProgressDialog();
        }
    }

    protected void dismissProgressDialog() {
        if (mViewCallback != null) {
            mViewCallback.dismissProgressDialog();
        }
    }

    protected void showToast(int resId) {
        if (mViewCallback != null) {
            mViewCallback.showToast(resId);
        }
    }

    protected void updateTitleNext(String text) {
        obserTitleNext.postValue(text);
    }

    protected void finished(Intent intent) {
        if (mViewCallback != null) {
            mViewCallback.finished(intent);
        }
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onSwitchCompatClick(int position) {
    }

    @Override
    public void onCheckBoxClick(int position) {
    }
}

package com.dallatia.camviewplus.remotesetting.nat.sub.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dallatia.camviewplus.base.DialogBaseActivity;

/**
 * Base of the remote-setting pages that are activities: binds getLayoutResId through data
 * binding, makes the view model of getModelClass (none when it is null) and lets the subclass bind
 * it; the progress dialog comes from DialogBaseActivity.
 */
public abstract class BaseRemoteSettingActivity<DB extends ViewDataBinding, VM extends ViewModel> extends DialogBaseActivity {
    protected DB mDataBinding;
    protected VM mViewModel;

    protected abstract Class<VM> getModelClass();

    protected abstract void bindViewModel();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        mDataBinding.setLifecycleOwner(this);
        Class<VM> modelClass = getModelClass();
        if (modelClass != null) {
            mViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(modelClass);
        }
        bindViewModel();
    }
}

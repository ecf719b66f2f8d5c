/*
 * Declares the binding for the remote setting video viewer layout. It exposes the layout's
 * ProgressBar and a bindable RemoteSettingVideoViewViewModel. Setting the model is left to the
 * concrete binding. The static inflate and bind methods create or attach a binding for
 * R.layout.remote_setting_videoviewer, with the default DataBindingComponent when none is passed.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.remotesetting.RemoteSettingVideoViewViewModel;

public abstract class RemoteSettingVideoviewerBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Read through getViewModel; only the subclass's setViewModel assigns it, and it may be null.
     */
    @Bindable
    protected RemoteSettingVideoViewViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed fields the subclass registers.
     */
    protected RemoteSettingVideoviewerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }

    @Nullable
    public RemoteSettingVideoViewViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable RemoteSettingVideoViewViewModel viewModel);

    @NonNull
    public static RemoteSettingVideoviewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RemoteSettingVideoviewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RemoteSettingVideoviewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the root view stays detached.
        return (RemoteSettingVideoviewerBinding) ViewDataBinding.inflateInternal(inflater, com.dallatia.camviewplus.R.layout.remote_setting_videoviewer, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static RemoteSettingVideoviewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (RemoteSettingVideoviewerBinding) ViewDataBinding.inflateInternal(inflater, com.dallatia.camviewplus.R.layout.remote_setting_videoviewer, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps a view of this layout that is already inflated.
     */
    public static RemoteSettingVideoviewerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RemoteSettingVideoviewerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (RemoteSettingVideoviewerBinding) bind(bindingComponent, view, com.dallatia.camviewplus.R.layout.remote_setting_videoviewer);
    }

}

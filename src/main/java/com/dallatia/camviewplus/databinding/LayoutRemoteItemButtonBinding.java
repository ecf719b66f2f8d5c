/*
 * Declares the bindable ButtonItem for the remote-setting button row, plus static factories that
 * inflate or bind layout_remote_item_button. No views are exposed as fields, so the button can be
 * reached only inside the binding subclass. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the single-argument inflate uses no parent and does
 * not attach the view.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.ButtonItem;

public abstract class LayoutRemoteItemButtonBinding extends ViewDataBinding {

    /**
     * Last ButtonItem stored by the subclass, or null; getViewmodel returns it unchanged.
     */
    @Bindable
    protected ButtonItem viewmodel;

    protected LayoutRemoteItemButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * getViewmodel returns whatever the implementation stores in the viewmodel field.
     */
    public abstract void setViewmodel(@Nullable ButtonItem viewmodel);

    @Nullable
    public ButtonItem getViewmodel() {
        return viewmodel;
    }

    @NonNull
    public static LayoutRemoteItemButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutRemoteItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutRemoteItemButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutRemoteItemButtonBinding>inflateInternal(inflater, R.layout.layout_remote_item_button, null, false, component);
    }
    @Deprecated
    @NonNull
    public static LayoutRemoteItemButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutRemoteItemButtonBinding>inflateInternal(inflater, R.layout.layout_remote_item_button, root, attachToRoot, component);
    }

    public static LayoutRemoteItemButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutRemoteItemButtonBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutRemoteItemButtonBinding)bind(component, view, R.layout.layout_remote_item_button);
    }
}

/*
 * Declares the bindable CheckItem and the check icon and label views of the remote-setting check
 * row, plus static factories that inflate or bind layout_remote_item_check. The inflate and bind
 * overloads without a component delegate to the deprecated ones, passing
 * DataBindingUtil.getDefaultComponent(). The single-argument inflate uses no parent and does not
 * attach the view. Subclasses implement setViewmodel, and getViewmodel returns whatever they store
 * in mViewmodel.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckItem;

public abstract class LayoutRemoteItemCheckBinding extends ViewDataBinding {

    /**
     * Null until an item is stored.
     */
    @Bindable
    protected CheckItem mViewmodel;
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final TextView label;

    /**
     * The views arrive icon first, then label, and are stored unchanged as the public fields.
     */
    protected LayoutRemoteItemCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView checkIcon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkIcon = checkIcon;
        this.label = label;
    }

    public abstract void setViewmodel(@Nullable CheckItem viewmodel);

    @Nullable
    public CheckItem getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static LayoutRemoteItemCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutRemoteItemCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutRemoteItemCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutRemoteItemCheckBinding>inflateInternal(inflater, R.layout.layout_remote_item_check, null, false, component);
    }
    @Deprecated
    @NonNull
    public static LayoutRemoteItemCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutRemoteItemCheckBinding>inflateInternal(inflater, R.layout.layout_remote_item_check, root, attachToRoot, component);
    }

    public static LayoutRemoteItemCheckBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutRemoteItemCheckBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells bind which binding to create for the view, and the result is cast to
        // this type.
        return (LayoutRemoteItemCheckBinding)bind(component, view, R.layout.layout_remote_item_check);
    }
}

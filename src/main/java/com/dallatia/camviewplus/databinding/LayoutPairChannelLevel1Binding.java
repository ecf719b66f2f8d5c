/*
 * Declares the binding for the layout_pair_channel_level_1 row: a check box, its container and a
 * name label, plus the ChannelItemModel they display. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. setData is left to the concrete
 * subclass, which stores the model and updates the views.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

import pairchannel.ChannelItemModel;

public abstract class LayoutPairChannelLevel1Binding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView nameText;
    @Bindable
    protected ChannelItemModel data;

    /**
     * _localFieldCount is how many observables the subclass may watch. The three views are stored
     * once and are final.
     */
    protected LayoutPairChannelLevel1Binding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, ConstraintLayout container, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.container = container;
        this.nameText = nameText;
    }

    @Nullable
    public ChannelItemModel getData() {
        return data;
    }

    public abstract void setData(@Nullable ChannelItemModel data);

    /**
     * Uses the default DataBindingComponent and no parent, so the returned root is unattached.
     */
    @NonNull
    public static LayoutPairChannelLevel1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout params, and attachToRoot decides whether the row is added to it.
     */
    @NonNull
    public static LayoutPairChannelLevel1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutPairChannelLevel1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutPairChannelLevel1Binding>inflateInternal(inflater, R.layout.layout_pair_channel_level_1, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutPairChannelLevel1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutPairChannelLevel1Binding>inflateInternal(inflater, R.layout.layout_pair_channel_level_1, null, false, component);
    }

    /**
     * Wraps an already inflated view instead of inflating a new one. The cast requires the view to
     * come from layout_pair_channel_level_1.
     */
    public static LayoutPairChannelLevel1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutPairChannelLevel1Binding bind(@NonNull View view, @Nullable Object component)
    {
        return (LayoutPairChannelLevel1Binding)bind(component, view, R.layout.layout_pair_channel_level_1);
    }
}

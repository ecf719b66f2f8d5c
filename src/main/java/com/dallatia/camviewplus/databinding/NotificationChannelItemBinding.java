/*
 * Declares the binding for notification_channel_item. It holds the row's root LinearLayout, name
 * TextView and check ImageView in final fields, and keeps a bindable ChannelItem in mViewModel for
 * the subclass to fill through setViewModel. The static inflate and bind overloads resolve to this
 * layout's resource id through ViewDataBinding. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.notification.ChannelItem;

public abstract class NotificationChannelItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView checkIcon;
    /**
     * Null until setViewModel runs; getViewModel returns it unchanged.
     */
    @Bindable
    protected ChannelItem mViewModel;

    /**
     * The subclass passes the views in this order, and _localFieldCount gives its number of
     * observed slots.
     */
    protected NotificationChannelItemBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount, LinearLayout rootLayout, TextView nameText,
                                             ImageView checkIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.checkIcon = checkIcon;
    }

    /**
     * attachToRoot decides whether the new row is added to root or root only supplies layout
     * parameters.
     */
    @NonNull
    public static NotificationChannelItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotificationChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NotificationChannelItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id picks which binding class is created; the result is cast to this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.notification_channel_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static NotificationChannelItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.notification_channel_item, null, false, component);
    }

    /**
     * The view is expected to be the root of an inflated notification_channel_item.
     */
    public static NotificationChannelItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationChannelItemBinding bind(@NonNull View view,
                                                      @Nullable Object component) {
        return (NotificationChannelItemBinding) bind(component, view, R.layout.notification_channel_item);
    }

    /**
     * Implemented by the subclass, which stores the item in mViewModel.
     */
    public abstract void setViewModel(@Nullable ChannelItem viewModel);

    @Nullable
    public ChannelItem getViewModel() {
        return mViewModel;
    }
}

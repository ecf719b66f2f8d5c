/*
 * Declares the binding for notification_alarm_type_layout. It holds the close button, the alarm
 * type RecyclerView and the root RelativeLayout in final fields, keeps the bindable
 * NotificationViewModel, and leaves setViewModel to the concrete subclass. All static inflate and
 * bind methods end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * resource id. The overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent().
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.notification.NotificationViewModel;

public abstract class NotificationAlarmTypeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final RecyclerView alarmTypeList;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Null until setViewModel runs; the subclass writes it and getViewModel only returns it.
     */
    @Bindable
    protected NotificationViewModel viewModel;

    /**
     * The subclass passes the views in exactly this order from its mapped array. _localFieldCount
     * is how many observable slots the subclass uses.
     */
    protected NotificationAlarmTypeLayoutBinding(Object _bindingComponent, View _root,
                                                 int _localFieldCount, ImageView closeButton, RecyclerView alarmTypeList,
                                                 RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.alarmTypeList = alarmTypeList;
        this.rootLayout = rootLayout;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static NotificationAlarmTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotificationAlarmTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NotificationAlarmTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding class is created, and the result is cast to this
        // type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.notification_alarm_type_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static NotificationAlarmTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.notification_alarm_type_layout,
                null, false, component);
    }

    /**
     * The view is expected to be the root of an already inflated notification_alarm_type_layout.
     */
    public static NotificationAlarmTypeLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationAlarmTypeLayoutBinding bind(@NonNull View view,
                                                          @Nullable Object component) {
        return (NotificationAlarmTypeLayoutBinding) bind(component, view, R.layout.notification_alarm_type_layout);
    }

    public abstract void setViewModel(@Nullable NotificationViewModel viewModel);

    @Nullable
    public NotificationViewModel getViewModel() {
        return viewModel;
    }
}

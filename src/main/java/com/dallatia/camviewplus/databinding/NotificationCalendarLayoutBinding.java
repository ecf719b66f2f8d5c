/*
 * Declares the binding for notification_calendar_layout. It exposes the CalendarView, close
 * button, calendar LinearLayout and date TextView as final fields, and keeps the bindable
 * NotificationViewModel for the subclass to fill through setViewModel. The root RelativeLayout is
 * not exposed here. Every inflate and bind overload resolves to this layout's resource id through
 * ViewDataBinding, and the overloads without a component use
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
import com.dallatia.camviewplus.customwidget.calendar.CalendarView;
import com.dallatia.camviewplus.notification.NotificationViewModel;

public abstract class NotificationCalendarLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CalendarView calendar;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final LinearLayout calendarLayout;
    @NonNull
    public final TextView dateText;
    /**
     * Null until setViewModel runs; read back through getViewModel.
     */
    @Bindable
    protected NotificationViewModel viewModel;

    /**
     * The subclass supplies these views in this order from its mapped array, and _localFieldCount
     * gives its number of observed slots.
     */
    protected NotificationCalendarLayoutBinding(Object _bindingComponent, View _root,
                                                int _localFieldCount, CalendarView calendar, ImageView closeButton,
                                                LinearLayout calendarLayout, TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendar = calendar;
        this.closeButton = closeButton;
        this.calendarLayout = calendarLayout;
        this.dateText = dateText;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root or root only supplies layout
     * parameters.
     */
    @NonNull
    public static NotificationCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotificationCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NotificationCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id picks which binding class is created; the result is cast to this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.notification_calendar_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static NotificationCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.notification_calendar_layout,
                null, false, component);
    }

    /**
     * The view is expected to be the root of an inflated notification_calendar_layout.
     */
    public static NotificationCalendarLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationCalendarLayoutBinding bind(@NonNull View view,
                                                         @Nullable Object component) {
        return (NotificationCalendarLayoutBinding) bind(component, view, R.layout.notification_calendar_layout);
    }

    /**
     * Implemented by the subclass, which also marks the bindings dirty.
     */
    public abstract void setViewModel(@Nullable NotificationViewModel viewModel);

    @Nullable
    public NotificationViewModel getViewModel() {
        return viewModel;
    }
}

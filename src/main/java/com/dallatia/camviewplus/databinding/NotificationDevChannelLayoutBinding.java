/*
 * Declares the bound views and the NotificationViewModel slot of the
 * notification_dev_channel_layout layout, along with the static ways to obtain a binding for it.
 * Each inflate overload ends in the four-argument one, which inflates the layout through
 * ViewDataBinding.inflateInternal, and bind attaches a binding to an already inflated view;
 * setViewModel is left to a subclass.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.notification.NotificationViewModel;

public abstract class NotificationDevChannelLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ExpandableListView expandList;
    @NonNull
    public final LinearLayout llDevStatus;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final TextView deviceName;
    /**
     * Set only through the subclass's setViewModel; it stays null until a model is given.
     */
    @Bindable
    protected NotificationViewModel mViewModel;

    /**
     * The subclass passes in the views it found in the inflated layout; they are stored once and
     * never reassigned, and _localFieldCount is the number of observable slots the subclass uses.
     */
    protected NotificationDevChannelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  ImageView imageView, ExpandableListView expandList, LinearLayout llDevStatus, RecyclerView recycler, RelativeLayout relativeLayout, TextView deviceName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.expandList = expandList;
        this.llDevStatus = llDevStatus;
        this.recycler = recycler;
        this.relativeLayout = relativeLayout;
        this.deviceName = deviceName;
    }

    @Nullable
    public NotificationViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable NotificationViewModel viewModel);

    @NonNull
    public static NotificationDevChannelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component from DataBindingUtil, which is null when none
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotificationDevChannelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout parameters are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NotificationDevChannelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<NotificationDevChannelLayoutBinding>inflateInternal(inflater, R.layout.notification_dev_channel_layout, null, false, component);
    }

    @Deprecated
    @NonNull
    public static NotificationDevChannelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NotificationDevChannelLayoutBinding>inflateInternal(inflater, R.layout.notification_dev_channel_layout, root, attachToRoot, component);
    }

    public static NotificationDevChannelLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationDevChannelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed so the lookup can produce the matching binding class; the cast
        // assumes the view was inflated from notification_dev_channel_layout.
        return (NotificationDevChannelLayoutBinding) bind(component, view, R.layout.notification_dev_channel_layout);
    }
}

/*
 * Base binding for activity_online_device that exposes the screen's views as public final fields:
 * two TextViews, a bottom LinearLayout, the device RecyclerView, a waiting View and the included
 * toolbar's own binding. It also holds one bindable OnlineSearchModel variable. The subclass's
 * constructor supplies views already found in the inflated tree, so the fields are set once and
 * never reassigned. The static inflate and bind overloads use the default component when none is
 * given and end in inflateInternal or bind with R.layout.activity_online_device.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.serverlist.OnlineSearchModel;

/**
 * Binding of the activity_online_device layout: the views its users read and its variables.
 */
public abstract class ActivityOnlineDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView addButton;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * A binding rather than a view: its root is the included toolbar_layout, and the outer binding
   * forwards invalidation, lifecycle owner and execution to it.
   */
  @NonNull
  public final ToolbarLayoutBinding includeToolbar;

  @NonNull
  public final RecyclerView onlineDeviceList;

  @NonNull
  public final TextView scanButton;

  /**
   * Typed as plain View, so only generic properties such as visibility can be changed without a
   * cast.
   */
  @NonNull
  public final View waitingView;

  /**
   * Written only through setOnlinemodel; the subclass's executeBindings reads no value from it.
   */
  @Bindable
  protected OnlineSearchModel mOnlinemodel;

  /**
   * Arguments arrive in the order the subclass takes them from binding slots 1 to 6.
   */
  protected ActivityOnlineDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView addButton, LinearLayout bottomLayout, ToolbarLayoutBinding includeToolbar,
        RecyclerView onlineDeviceList, TextView scanButton, View waitingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.bottomLayout = bottomLayout;
    this.includeToolbar = includeToolbar;
    this.onlineDeviceList = onlineDeviceList;
    this.scanButton = scanButton;
    this.waitingView = waitingView;
  }

  /**
   * Implementations store the model and announce its property id.
   */
  public abstract void setOnlinemodel(@Nullable OnlineSearchModel onlinemodel);

  @Nullable
  public OnlineSearchModel getOnlinemodel() {
    return mOnlinemodel;
  }

  @NonNull
  public static ActivityOnlineDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOnlineDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must place the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineDeviceBinding>inflateInternal(inflater, R.layout.activity_online_device, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineDeviceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineDeviceBinding>inflateInternal(inflater, R.layout.activity_online_device, null, false, component);
  }

  public static ActivityOnlineDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlineDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of an activity_online_device layout.
    return (ActivityOnlineDeviceBinding)bind(component, view, R.layout.activity_online_device);
  }
}

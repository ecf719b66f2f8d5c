/*
 * Binds the activity_pushsubscription layout to code. It exposes an interval switch with its
 * label, an interval TextView, an RSSpinner, a plain View named notificationLine, a RecyclerView
 * and the binding of an included toolbar, along with a bindable PushSubscriptionViewModel. The
 * static inflate and bind overloads resolve R.layout.activity_pushsubscription through
 * ViewDataBinding. They use DataBindingUtil.getDefaultComponent() where no component is given. The
 * concrete subclass wires the switch's checked state and its listener to the view model.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner;
import com.dallatia.camviewplus.notification.PushSubscriptionViewModel;

public abstract class ActivityPushsubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final RSSpinner intervalTimeSpinner;

  @NonNull
  public final SwitchCompat intervalTimeSwitch;

  @NonNull
  public final TextView intervalTimeSwitchTv;

  @NonNull
  public final TextView intervalTimeTv;

  @NonNull
  public final View notificationLine;

  @NonNull
  public final RecyclerView pushsubscriptionRecycler;

  /**
   * This holds the included toolbar layout's binding, not a view. The toolbar's own views are
   * reached through it.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @Bindable
  protected PushSubscriptionViewModel viewModel;

  /**
   * The subclass passes these from its mapped array out of index order, for example the spinner
   * from slot 5 and the switch from slot 1. Each parameter must therefore match its field by
   * position.
   */
  protected ActivityPushsubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RSSpinner intervalTimeSpinner, SwitchCompat intervalTimeSwitch, TextView intervalTimeSwitchTv,
      TextView intervalTimeTv, View notificationLine, RecyclerView pushsubscriptionRecycler,
      ToolbarLayoutBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.intervalTimeSpinner = intervalTimeSpinner;
    this.intervalTimeSwitch = intervalTimeSwitch;
    this.intervalTimeSwitchTv = intervalTimeSwitchTv;
    this.intervalTimeTv = intervalTimeTv;
    this.notificationLine = notificationLine;
    this.pushsubscriptionRecycler = pushsubscriptionRecycler;
    this.toolbar = toolbar;
  }

  @Nullable
  public PushSubscriptionViewModel getViewModel() {
    return viewModel;
  }

  /**
   * The subclass also marks the binding dirty and schedules a rebind, so setting a new model
   * refreshes the switch.
   */
  public abstract void setViewModel(@Nullable PushSubscriptionViewModel viewModel);

  @NonNull
  public static ActivityPushsubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPushsubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from activity_pushsubscription and uses the default component.
   */
  public static ActivityPushsubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPushsubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Goes through inflateInternal with this layout id, which returns the binding built for it.
    return ViewDataBinding.<ActivityPushsubscriptionBinding>inflateInternal(inflater, R.layout.activity_pushsubscription, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPushsubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPushsubscriptionBinding>inflateInternal(inflater, R.layout.activity_pushsubscription, null, false, component);
  }

  @Deprecated
  public static ActivityPushsubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPushsubscriptionBinding)bind(component, view, R.layout.activity_pushsubscription);
  }
}

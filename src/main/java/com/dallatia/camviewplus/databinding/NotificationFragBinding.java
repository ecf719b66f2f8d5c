/*
 * Declares the notification_frag layout's views for callers: four nested bindings of included
 * layouts, a RecyclerView and a TabLayout. It also holds the single bindable
 * NotificationViewModel. The static inflate and bind methods create or attach the binding with
 * R.layout.notification_frag. The subclass implements setViewModel and performs the binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.notification.NotificationViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of the notification_frag layout: the views its users read and its variables.
 */
public abstract class NotificationFragBinding extends ViewDataBinding {
  /**
   * Each of these six fields is final and assigned once in the constructor, in parameter order;
   * the four include fields hold nested binding objects, not views.
   */
  @NonNull
  public final NotificationAlarmTypeLayoutBinding e;

  @NonNull
  public final NotificationCalendarLayoutBinding g;

  @NonNull
  public final NotificationDevChannelLayoutBinding h;

  /**
   * A plain RecyclerView found by id in the subclass's mapping.
   */
  @NonNull
  public final RecyclerView j;

  @NonNull
  public final NotificationTopNavigationBinding k;

  /**
   * A material TabLayout, also found by id.
   */
  @NonNull
  public final TabLayout l;

  /**
   * Backing field for getViewModel; it is null until the subclass's setter stores a value.
   */
  @Bindable
  protected NotificationViewModel mViewModel;

  /**
   * The subclass must pass the six views in this order, taken from its mapped array.
   */
  protected NotificationFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
        NotificationAlarmTypeLayoutBinding e, NotificationCalendarLayoutBinding g,
        NotificationDevChannelLayoutBinding h, RecyclerView j, NotificationTopNavigationBinding k,
        TabLayout l) {
    super(_bindingComponent, _root, _localFieldCount);
    this.e = e;
    this.g = g;
    this.h = h;
    this.j = j;
    this.k = k;
    this.l = l;
  }

  /**
   * Implemented by the subclass, which also schedules the rebind.
   */
  public abstract void setViewModel(@Nullable NotificationViewModel viewModel);

  @Nullable
  public NotificationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The short overloads add DataBindingUtil's default component and pass through to the deprecated
   * forms.
   */
  @NonNull
  public static NotificationFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates notification_frag under root; the view is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<NotificationFragBinding>inflateInternal(inflater, R.layout.notification_frag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NotificationFragBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // With no parent the result is detached and the caller must add it.
    return ViewDataBinding.<NotificationFragBinding>inflateInternal(inflater, R.layout.notification_frag, null, false, component);
  }

  /**
   * Binds a view already inflated from notification_frag.
   */
  public static NotificationFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is notification_frag.
    return (NotificationFragBinding)bind(component, view, R.layout.notification_frag);
  }
}

/*
 * Declares the typed binding for the alarm schedule fragment layout: a public final field for each
 * of its seventeen exposed views, the bindable view model slot, and static factories that inflate
 * the layout or bind an existing view. A concrete subclass supplies the views to the constructor
 * in a fixed positional order and implements setViewModel. The short inflate and bind overloads
 * pass DataBindingUtil's default component to the deprecated overloads, and those hand the layout
 * resource id to ViewDataBinding.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.alarm.RemoteSettingAlarmScheduleViewModel;

public abstract class RemoteSettingFragmentAlarmScheduleBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Parameters are matched purely by position, so a subclass must pass the views in exactly this
   * order. Swapping two views of the same type would still compile and fill the wrong field.
   */
  protected RemoteSettingFragmentAlarmScheduleBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
        com.dallatia.camviewplus.customwidget.schedulesview.ScrollSchedulesView scheduleView,
        android.widget.TextView channelLabel,
        androidx.constraintlayout.widget.ConstraintLayout channelLayout,
        com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner channelSpinner,
        androidx.constraintlayout.widget.ConstraintLayout copyLayout,
        android.widget.ImageView copyIcon,
        android.widget.TextView copyLabel,
        android.widget.ImageView backIcon,
        android.widget.ImageView refreshIcon,
        android.widget.ImageView saveIcon,
        com.google.android.material.tabs.TabLayout tabLayout,
        androidx.constraintlayout.widget.ConstraintLayout toolbarLayout,
        com.dallatia.camviewplus.customwidget.MarqueeTextView toolbarTitle,
        androidx.constraintlayout.widget.Guideline guideline,
        androidx.appcompat.widget.SwitchCompat typeSwitch,
        android.widget.TextView typeSwitchLabel,
        androidx.appcompat.widget.LinearLayoutCompat typeSwitchLayout) {
    // _localFieldCount sizes the table of observables the base class tracks for change callbacks;
    // the alarm subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.scheduleView = scheduleView;
    this.channelLabel = channelLabel;
    this.channelLayout = channelLayout;
    this.channelSpinner = channelSpinner;
    this.copyLayout = copyLayout;
    this.copyIcon = copyIcon;
    this.copyLabel = copyLabel;
    this.backIcon = backIcon;
    this.refreshIcon = refreshIcon;
    this.saveIcon = saveIcon;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
    this.guideline = guideline;
    this.typeSwitch = typeSwitch;
    this.typeSwitchLabel = typeSwitchLabel;
    this.typeSwitchLayout = typeSwitchLayout;
  }

  /**
   * Holds the last view model given to setViewModel. It is null until then, and getViewModel
   * returns it as is.
   */
  @androidx.databinding.Bindable
  protected RemoteSettingAlarmScheduleViewModel mViewModel;

  @NonNull
  public final com.dallatia.camviewplus.customwidget.schedulesview.ScrollSchedulesView scheduleView;
  @NonNull
  public final android.widget.TextView channelLabel;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout channelLayout;
  @NonNull
  public final com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner channelSpinner;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout copyLayout;
  @NonNull
  public final android.widget.ImageView copyIcon;
  @NonNull
  public final android.widget.TextView copyLabel;
  @NonNull
  public final android.widget.ImageView backIcon;
  @NonNull
  public final android.widget.ImageView refreshIcon;
  @NonNull
  public final android.widget.ImageView saveIcon;
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout toolbarLayout;
  @NonNull
  public final com.dallatia.camviewplus.customwidget.MarqueeTextView toolbarTitle;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat typeSwitch;
  @NonNull
  public final android.widget.TextView typeSwitchLabel;
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat typeSwitchLayout;

  /**
   * Implemented by the concrete subclass; its setVariable routes variable id 29 here after
   * casting.
   */
  public abstract void setViewModel(@Nullable RemoteSettingAlarmScheduleViewModel viewModel);

  @Nullable
  public RemoteSettingAlarmScheduleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RemoteSettingFragmentAlarmScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RemoteSettingFragmentAlarmScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteSettingFragmentAlarmScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passes the alarm schedule layout id so the base class inflates that layout and returns the
    // binding typed as this class.
    return androidx.databinding.ViewDataBinding.<RemoteSettingFragmentAlarmScheduleBinding>inflateInternal(inflater, R.layout.remote_setting_fragment_alarm_schedule, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RemoteSettingFragmentAlarmScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above, but with no parent and attachToRoot false.
    return androidx.databinding.ViewDataBinding.<RemoteSettingFragmentAlarmScheduleBinding>inflateInternal(inflater, R.layout.remote_setting_fragment_alarm_schedule, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static RemoteSettingFragmentAlarmScheduleBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link RemoteSettingFragmentAlarmScheduleBinding#bind(android.view.View)}
   */
  @Deprecated
  public static RemoteSettingFragmentAlarmScheduleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by this layout id and casts the result to this type.
    return (RemoteSettingFragmentAlarmScheduleBinding)bind(component, view, R.layout.remote_setting_fragment_alarm_schedule);
  }
}

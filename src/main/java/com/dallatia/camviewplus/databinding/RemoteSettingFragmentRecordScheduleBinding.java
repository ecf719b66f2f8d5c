/*
 * Declares the typed view holder for the record schedule settings layout: one final field per view
 * with an id, plus a bindable slot for the record schedule view model. The static inflate and bind
 * methods all end in inflateInternal or bind with the remote_setting_fragment_record_schedule
 * layout. They use the default binding component unless a caller passes one. A concrete subclass
 * supplies the views in constructor order and decides what setViewModel does.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.MarqueeTextView;
import com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner;
import com.dallatia.camviewplus.customwidget.schedulesview.ScrollSchedulesView;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.record.RemoteSettingRecordScheduleViewModel;

public abstract class RemoteSettingFragmentRecordScheduleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RSSpinner channelSpinner;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final ScrollSchedulesView scheduleView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView channelText;

  @NonNull
  public final MarqueeTextView titleView;

  @NonNull
  public final ConstraintLayout channelLayout;

  @NonNull
  public final ConstraintLayout copyLayout;

  /**
   * Protected so the implementing subclass can assign it; getViewModel returns it as is, which is
   * null until a model is set.
   */
  @Bindable
  protected RemoteSettingRecordScheduleViewModel viewModel;

  /**
   * Parameter order differs from the field order above, and each argument is assigned by name, so
   * a subclass that swaps two views of the same type would compile and silently bind the wrong
   * view.
   */
  protected RemoteSettingFragmentRecordScheduleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, ScrollSchedulesView scheduleView,
      TextView channelText, ConstraintLayout channelLayout, RSSpinner channelSpinner,
      ConstraintLayout copyLayout, ImageView copyIcon, TextView copyText, ImageView backButton,
      ImageView refreshButton, ImageView saveButton, TabLayout tabLayout,
      ConstraintLayout toolbarLayout, MarqueeTextView titleView) {
    // The local field count tells the parent how many observable fields it must track for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.scheduleView = scheduleView;
    this.channelText = channelText;
    this.channelLayout = channelLayout;
    this.channelSpinner = channelSpinner;
    this.copyLayout = copyLayout;
    this.copyIcon = copyIcon;
    this.copyText = copyText;
    this.backButton = backButton;
    this.refreshButton = refreshButton;
    this.saveButton = saveButton;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.titleView = titleView;
  }

  @Nullable
  public RemoteSettingRecordScheduleViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Left to the subclass, which decides whether a new model marks anything dirty or schedules a
   * rebind.
   */
  public abstract void setViewModel(
      @Nullable RemoteSettingRecordScheduleViewModel viewModel);

  @NonNull
  public static RemoteSettingFragmentRecordScheduleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RemoteSettingFragmentRecordScheduleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is also added to root as well as returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument overload but with a caller-chosen binding component instead of the
   * default one.
   */
  @NonNull
  @Deprecated
  public static RemoteSettingFragmentRecordScheduleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<RemoteSettingFragmentRecordScheduleBinding>inflateInternal(inflater, R.layout.remote_setting_fragment_record_schedule, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RemoteSettingFragmentRecordScheduleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RemoteSettingFragmentRecordScheduleBinding>inflateInternal(inflater, R.layout.remote_setting_fragment_record_schedule, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static RemoteSettingFragmentRecordScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoteSettingFragmentRecordScheduleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RemoteSettingFragmentRecordScheduleBinding)bind(component, view, R.layout.remote_setting_fragment_record_schedule);
  }
}

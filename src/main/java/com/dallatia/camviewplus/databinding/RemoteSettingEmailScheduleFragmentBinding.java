/*
 * Declares the thirteen views of the email schedule screen that callers use, among them a
 * ScrollSchedulesView, an RSSpinner and a TabLayout, plus its RemoteSettingEmailScheduleViewModel
 * variable. Callers get an instance from the inflate overloads or bind an existing view with bind.
 * Each path resolves R.layout.remote_setting_email_schedule_fragment through ViewDataBinding,
 * using the default component unless one is given. The view fields are final and non-null, fixed
 * by the constructor; only the view model can change afterwards, through setViewModel.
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

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner;
import com.dallatia.camviewplus.customwidget.schedulesview.ScrollSchedulesView;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.email.RemoteSettingEmailScheduleViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of the remote_setting_email_schedule_fragment layout: its views and variables;
 * RemoteSettingEmailScheduleFragmentBindingImpl sets them and runs the bindings.
 */
public abstract class RemoteSettingEmailScheduleFragmentBinding extends ViewDataBinding {
  /**
   * Like every view field here it is final and assigned once by the constructor, so it always
   * refers to the view inflated with this binding.
   */
  @NonNull
  public final ScrollSchedulesView emailSchedule;

  @NonNull
  public final TextView emailScheduleChannel;

  @NonNull
  public final ConstraintLayout emailScheduleChannelCl;

  @NonNull
  public final RSSpinner emailScheduleChannelSpinner;

  @NonNull
  public final ImageView emailScheduleIvBack;

  @NonNull
  public final ImageView emailScheduleIvRefresh;

  @NonNull
  public final ImageView emailScheduleIvSave;

  @NonNull
  public final TabLayout emailScheduleTab;

  @NonNull
  public final ConstraintLayout emailScheduleToolbar;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivItemNext;

  @NonNull
  public final ConstraintLayout parameterCopy;

  @NonNull
  public final TextView tvSettingItemLabel;

  /**
   * Holds the last model passed to setViewModel; null until one is set.
   */
  @Bindable
  protected RemoteSettingEmailScheduleViewModel mViewModel;

  /**
   * The subclass must pass views in exactly this order. Four ImageView, three ConstraintLayout and
   * two TextView parameters share types, so a swapped pair would compile and bind the wrong views.
   */
  protected RemoteSettingEmailScheduleFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ScrollSchedulesView emailSchedule, TextView emailScheduleChannel,
        ConstraintLayout emailScheduleChannelCl, RSSpinner emailScheduleChannelSpinner,
        ImageView emailScheduleIvBack, ImageView emailScheduleIvRefresh,
        ImageView emailScheduleIvSave, TabLayout emailScheduleTab,
        ConstraintLayout emailScheduleToolbar, Guideline guideline1, ImageView ivItemNext,
        ConstraintLayout parameterCopy, TextView tvSettingItemLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailSchedule = emailSchedule;
    this.emailScheduleChannel = emailScheduleChannel;
    this.emailScheduleChannelCl = emailScheduleChannelCl;
    this.emailScheduleChannelSpinner = emailScheduleChannelSpinner;
    this.emailScheduleIvBack = emailScheduleIvBack;
    this.emailScheduleIvRefresh = emailScheduleIvRefresh;
    this.emailScheduleIvSave = emailScheduleIvSave;
    this.emailScheduleTab = emailScheduleTab;
    this.emailScheduleToolbar = emailScheduleToolbar;
    this.guideline1 = guideline1;
    this.ivItemNext = ivItemNext;
    this.parameterCopy = parameterCopy;
    this.tvSettingItemLabel = tvSettingItemLabel;
  }

  /**
   * Implementations store the model where getViewModel finds it; passing null is allowed.
   */
  public abstract void setViewModel(@Nullable RemoteSettingEmailScheduleViewModel viewModel);

  @Nullable
  public RemoteSettingEmailScheduleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RemoteSettingEmailScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RemoteSettingEmailScheduleFragmentBinding inflate(
        @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteSettingEmailScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates into root when attachToRoot is true; otherwise root, if any, only provides layout
    // parameters and the view stays detached.
    return ViewDataBinding.<RemoteSettingEmailScheduleFragmentBinding>inflateInternal(inflater, R.layout.remote_setting_email_schedule_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RemoteSettingEmailScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // No parent, so the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<RemoteSettingEmailScheduleFragmentBinding>inflateInternal(inflater, R.layout.remote_setting_email_schedule_fragment, null, false, component);
  }

  public static RemoteSettingEmailScheduleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoteSettingEmailScheduleFragmentBinding bind(@NonNull View view,
        @Nullable Object component) {
    // Binds an already inflated view, checked against this layout's id, and narrows the result to
    // this type.
    return (RemoteSettingEmailScheduleFragmentBinding)bind(component, view, R.layout.remote_setting_email_schedule_fragment);
  }
}

/*
 * Declares the view references and view-model slot for the siren schedule settings layout, plus
 * static factories that inflate or bind that layout. The protected constructor fills the fields
 * once from views a subclass has already looked up, and they are final afterwards. The view model
 * is only stored here through the abstract setViewModel; getViewModel returns it, or null before
 * one is set. The simpler inflate and bind forms use the default binding component, while the
 * overloads taking a component are marked deprecated.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.MarqueeTextView;
import androidx.appcompat.widget.SwitchCompat;
import com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner;
import com.dallatia.camviewplus.customwidget.schedulesview.ScrollSchedulesView;
import com.dallatia.camviewplus.remotesetting.nat.sub.siren.RemoteSettingSirenScheduleViewModel;

/**
 * Abstract because how a view-model change reaches the views is left to a subclass;
 * RemoteSettingFragmentSirenScheduleBindingImpl in this package only stores it.
 */
public abstract class RemoteSettingFragmentSirenScheduleBinding extends ViewDataBinding {
  @NonNull
  public final TextView channelText;

  @NonNull
  public final RSSpinner channelSpinner;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final ImageView saveIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final MarqueeTextView toolbarTitle;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SwitchCompat typeSwitch;

  @NonNull
  public final TextView typeSwitchText;

  @NonNull
  public final ScrollSchedulesView scheduleView;

  @NonNull
  public final ConstraintLayout channelContainer;

  @NonNull
  public final ConstraintLayout copyContainer;

  @NonNull
  public final LinearLayoutCompat typeSwitchLayout;

  /**
   * Protected so the subclass setter can assign it directly; it stays null until setViewModel is
   * called.
   */
  @Bindable
  protected RemoteSettingSirenScheduleViewModel viewModel;

  /**
   * Assigns each view argument exactly as given, with no checks. Callers must keep this parameter
   * order: several arguments share a type, such as three TextViews and four ImageViews, so a
   * swapped pair would compile without error.
   */
  protected RemoteSettingFragmentSirenScheduleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView channelText, RSSpinner channelSpinner, ImageView copyIcon,
      TextView copyText, ImageView backIcon, ImageView refreshIcon, ImageView saveIcon,
      TabLayout tabLayout, ConstraintLayout toolbarLayout, MarqueeTextView toolbarTitle,
      Guideline guideline, SwitchCompat typeSwitch, TextView typeSwitchText,
      ScrollSchedulesView scheduleView, ConstraintLayout channelContainer,
      ConstraintLayout copyContainer, LinearLayoutCompat typeSwitchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelText = channelText;
    this.channelSpinner = channelSpinner;
    this.copyIcon = copyIcon;
    this.copyText = copyText;
    this.backIcon = backIcon;
    this.refreshIcon = refreshIcon;
    this.saveIcon = saveIcon;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
    this.guideline = guideline;
    this.typeSwitch = typeSwitch;
    this.typeSwitchText = typeSwitchText;
    this.scheduleView = scheduleView;
    this.channelContainer = channelContainer;
    this.copyContainer = copyContainer;
    this.typeSwitchLayout = typeSwitchLayout;
  }

  @Nullable
  public RemoteSettingSirenScheduleViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(
      @Nullable RemoteSettingSirenScheduleViewModel viewModel);

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static RemoteSettingFragmentSirenScheduleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given, it supplies layout parameters, and if attachToRoot is true it also
   * receives the inflated view.
   */
  @NonNull
  public static RemoteSettingFragmentSirenScheduleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteSettingFragmentSirenScheduleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Both component-taking forms funnel into inflateInternal with the same layout resource, so
    // every inflate path yields this binding type.
    return ViewDataBinding.<RemoteSettingFragmentSirenScheduleBinding>inflateInternal(inflater, R.layout.remote_setting_fragment_siren_schedule, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RemoteSettingFragmentSirenScheduleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RemoteSettingFragmentSirenScheduleBinding>inflateInternal(inflater, R.layout.remote_setting_fragment_siren_schedule, null, false, component);
  }

  /**
   * Binds to a view already inflated from remote_setting_fragment_siren_schedule; the cast assumes
   * the view came from that layout.
   */
  public static RemoteSettingFragmentSirenScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoteSettingFragmentSirenScheduleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RemoteSettingFragmentSirenScheduleBinding)bind(component, view, R.layout.remote_setting_fragment_siren_schedule);
  }
}

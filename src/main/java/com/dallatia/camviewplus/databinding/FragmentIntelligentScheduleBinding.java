/*
 * Abstract base for the fragment_intelligent_schedule binding. It exposes seven views handed in by
 * the implementation: four ImageViews, an RSSpinner, a Material TabLayout and a
 * ScrollSchedulesView. It also holds a bindable IntelligentScheduleViewModel, read through
 * getViewModel and written by the subclass's setViewModel. Instances come from the static inflate
 * overloads or from bind for a view already inflated from the layout. Each passes
 * R.layout.fragment_intelligent_schedule to ViewDataBinding and falls back to DataBindingUtil's
 * default component.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner;
import com.dallatia.camviewplus.customwidget.schedulesview.ScrollSchedulesView;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.intelligent.IntelligentScheduleViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of the fragment_intelligent_schedule layout: the views its users read and its variables.
 */
public abstract class FragmentIntelligentScheduleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RSSpinner channelSpinner;

  @NonNull
  public final ImageView copyButton;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final TabLayout scheduleTypeTabLayout;

  @NonNull
  public final ScrollSchedulesView schedulesView;

  /**
   * Stays null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected IntelligentScheduleViewModel mViewModel;

  protected FragmentIntelligentScheduleBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView backButton, RSSpinner channelSpinner, ImageView copyButton,
        ImageView refreshButton, ImageView saveButton, TabLayout scheduleTypeTabLayout,
        ScrollSchedulesView schedulesView) {
    // The subclass supplies the local field count, which is the number of observables it
    // registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.channelSpinner = channelSpinner;
    this.copyButton = copyButton;
    this.refreshButton = refreshButton;
    this.saveButton = saveButton;
    this.scheduleTypeTabLayout = scheduleTypeTabLayout;
    this.schedulesView = schedulesView;
  }

  public abstract void setViewModel(@Nullable IntelligentScheduleViewModel viewModel);

  @Nullable
  public IntelligentScheduleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentIntelligentScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Picks the default component, then inflates into or against root through the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIntelligentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntelligentScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This overload is deprecated because of its component parameter; the overloads above avoid
    // that parameter by supplying the default component.
    return ViewDataBinding.<FragmentIntelligentScheduleBinding>inflateInternal(inflater, R.layout.fragment_intelligent_schedule, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentIntelligentScheduleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // With no parent, the layout attributes on the root element are ignored, so the caller must
    // give the root its own params when adding it to a container.
    return ViewDataBinding.<FragmentIntelligentScheduleBinding>inflateInternal(inflater, R.layout.fragment_intelligent_schedule, null, false, component);
  }

  public static FragmentIntelligentScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntelligentScheduleBinding bind(@NonNull View view,
        @Nullable Object component) {
    // The returned binding is cast, so the view passed in must have been inflated from this
    // layout.
    return (FragmentIntelligentScheduleBinding)bind(component, view, R.layout.fragment_intelligent_schedule);
  }
}

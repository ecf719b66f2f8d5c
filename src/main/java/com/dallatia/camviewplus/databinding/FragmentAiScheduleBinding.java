/*
 * Gives typed access to the views of the fragment_ai_schedule layout and to an
 * AiScheduleViewModel. The exposed views include the schedule view, the channel spinner, the tabs,
 * the copy controls, the type switch and a fragment container. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload casts the result of
 * bind for it. Overloads without a component use DataBindingUtil.getDefaultComponent(). The
 * subclass supplies the located views through the protected constructor and implements
 * setViewModel; getViewModel returns the shared field.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.dallatia.camviewplus.customwidget.schedulesview.ScrollMutexTypeSchedulesView;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup.AiScheduleViewModel;

public abstract class FragmentAiScheduleBinding extends ViewDataBinding {
  /**
   * The views are public final fields filled once in the constructor. Each stays the same object
   * for the life of the binding, so callers can keep references or attach listeners directly.
   */
  @NonNull
  public final ScrollMutexTypeSchedulesView scheduleView;

  @NonNull
  public final TextView channelText;

  @NonNull
  public final ConstraintLayout channelLayout;

  @NonNull
  public final RSSpinner channelSpinner;

  @NonNull
  public final ConstraintLayout copyLayout;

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
  public final FrameLayout fragContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SwitchCompat typeSwitch;

  @NonNull
  public final TextView typeSwitchText;

  @NonNull
  public final LinearLayoutCompat typeSwitchLayout;

  /**
   * Stored by the subclass's setViewModel, but no layout expression in the subclass reads it.
   * Changing it therefore refreshes no view.
   */
  @Bindable
  protected AiScheduleViewModel viewModel;

  /**
   * The subclass passes 0 for _localFieldCount because it watches no observable. The eighteen
   * views arrive in this parameter order, which differs from their slot order in the bindings
   * array.
   */
  protected FragmentAiScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollMutexTypeSchedulesView scheduleView, TextView channelText,
      ConstraintLayout channelLayout, RSSpinner channelSpinner, ConstraintLayout copyLayout,
      ImageView copyIcon, TextView copyText, ImageView backIcon, ImageView refreshIcon,
      ImageView saveIcon, TabLayout tabLayout, ConstraintLayout toolbarLayout,
      MarqueeTextView toolbarTitle, FrameLayout fragContainer, Guideline guideline,
      SwitchCompat typeSwitch, TextView typeSwitchText, LinearLayoutCompat typeSwitchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scheduleView = scheduleView;
    this.channelText = channelText;
    this.channelLayout = channelLayout;
    this.channelSpinner = channelSpinner;
    this.copyLayout = copyLayout;
    this.copyIcon = copyIcon;
    this.copyText = copyText;
    this.backIcon = backIcon;
    this.refreshIcon = refreshIcon;
    this.saveIcon = saveIcon;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
    this.fragContainer = fragContainer;
    this.guideline = guideline;
    this.typeSwitch = typeSwitch;
    this.typeSwitchText = typeSwitchText;
    this.typeSwitchLayout = typeSwitchLayout;
  }

  public abstract void setViewModel(@Nullable AiScheduleViewModel viewModel);

  @Nullable
  public AiScheduleViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentAiScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only provides layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static FragmentAiScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiScheduleBinding>inflateInternal(inflater, R.layout.fragment_ai_schedule, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAiScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAiScheduleBinding>inflateInternal(inflater, R.layout.fragment_ai_schedule, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_ai_schedule view instead of inflating anew. The cast only
   * holds for a view of that layout.
   */
  public static FragmentAiScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAiScheduleBinding)bind(component, view, R.layout.fragment_ai_schedule);
  }
}

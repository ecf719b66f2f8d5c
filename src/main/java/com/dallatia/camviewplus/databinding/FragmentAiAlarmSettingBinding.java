/*
 * Declares the typed views and the view-model slot of the fragment_ai_alarm_setting layout, plus
 * static entry points that either inflate that layout or bind an existing view of it. The subclass
 * supplies setViewModel and the logic that pushes view-model values into the views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.alarm.AiAlarmSettingViewModel;

public abstract class FragmentAiAlarmSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected AiAlarmSettingViewModel mViewModel;

  /**
   * Receives views that the subclass has already located; _localFieldCount tells the base class
   * how many observed fields to track.
   */
  protected FragmentAiAlarmSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView refreshButton, ImageView saveButton,
      RecyclerView recyclerView, ConstraintLayout toolbarLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.refreshButton = refreshButton;
    this.saveButton = saveButton;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable AiAlarmSettingViewModel viewModel);

  @Nullable
  public AiAlarmSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; root may be null when not
   * attaching.
   */
  @NonNull
  public static FragmentAiAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component.
   */
  @NonNull
  public static FragmentAiAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here or in the next one, which pass the layout id and the component
   * to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentAiAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiAlarmSettingBinding>inflateInternal(inflater, R.layout.fragment_ai_alarm_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAiAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAiAlarmSettingBinding>inflateInternal(inflater, R.layout.fragment_ai_alarm_setting, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentAiAlarmSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiAlarmSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_ai_alarm_setting.
    return (FragmentAiAlarmSettingBinding)bind(component, view, R.layout.fragment_ai_alarm_setting);
  }
}

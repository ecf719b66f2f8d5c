/*
 * Binds the activity_playback_setting layout to code. It holds direct references to the layout's
 * container, its config RecyclerView and the binding of an included toolbar, plus a bindable
 * PlaybackSettingViewModel. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_playback_setting. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The concrete subclass
 * maps the views, implements setModel and runs the bindings.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.playback.PlaybackSettingViewModel;

public abstract class ActivityPlaybackSettingBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @Bindable
  protected PlaybackSettingViewModel model;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerConfig;

  /**
   * The subclass calls this once it has located the views. _localFieldCount tells the base class
   * how many observable slots to track for change callbacks.
   */
  protected ActivityPlaybackSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarLayoutBinding toolbarLayout, LinearLayout container, RecyclerView recyclerConfig) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.container = container;
    this.recyclerConfig = recyclerConfig;
  }

  @Nullable
  public PlaybackSettingViewModel getModel() {
    return model;
  }

  /**
   * Abstract so the subclass decides what a new model marks as dirty. getModel simply returns
   * whatever was last stored.
   */
  public abstract void setModel(@Nullable PlaybackSettingViewModel model);

  @NonNull
  public static ActivityPlaybackSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPlaybackSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPlaybackSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlaybackSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters and the
    // inflated view is left unattached.
    return ViewDataBinding.<ActivityPlaybackSettingBinding>inflateInternal(inflater, R.layout.activity_playback_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPlaybackSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlaybackSettingBinding>inflateInternal(inflater, R.layout.activity_playback_setting, null, false, component);
  }

  @Deprecated
  public static ActivityPlaybackSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPlaybackSettingBinding)bind(component, view, R.layout.activity_playback_setting);
  }
}

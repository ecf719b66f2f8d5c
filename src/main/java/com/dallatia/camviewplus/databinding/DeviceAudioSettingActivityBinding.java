/*
 * Declares the binding for the device_audio_setting_activity layout: a RecyclerView, an included
 * remote title binding, and a bindable PageViewModel title. Static inflate and bind helpers create
 * instances; the overloads without a component use the default data-binding component.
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

import dialog.PageViewModel;

/**
 * Concrete subclasses supply setTitle and the actual view updates.
 */
public abstract class DeviceAudioSettingActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutRemoteTitleBinding remoteTitle;

  /**
   * Backing field for the title variable, read by getTitle and assigned by the subclass's
   * setTitle.
   */
  @Bindable
  protected PageViewModel mTitle;

  /**
   * Views are supplied by the subclass after the layout has been mapped; _localFieldCount is how
   * many observables the subclass will track.
   */
  protected DeviceAudioSettingActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, LayoutRemoteTitleBinding remoteTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.remoteTitle = remoteTitle;
  }

  public abstract void setTitle(@Nullable PageViewModel title);

  @Nullable
  public PageViewModel getTitle() {
    return mTitle;
  }

  @NonNull
  public static DeviceAudioSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceAudioSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource and returns its binding; attachToRoot decides whether the
    // new view is added to root.
    return ViewDataBinding.<DeviceAudioSettingActivityBinding>inflateInternal(inflater, R.layout.device_audio_setting_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceAudioSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceAudioSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is not attached anywhere.
    return ViewDataBinding.<DeviceAudioSettingActivityBinding>inflateInternal(inflater, R.layout.device_audio_setting_activity, null, false, component);
  }

  /**
   * Wraps an already-inflated view of this layout in its binding using the default component.
   */
  public static DeviceAudioSettingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceAudioSettingActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds against the same layout resource; the cast assumes the view was inflated from
    // device_audio_setting_activity.
    return (DeviceAudioSettingActivityBinding)bind(component, view, R.layout.device_audio_setting_activity);
  }
}

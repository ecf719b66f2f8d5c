/*
 * Declares the views of the channel motion settings screen that callers use, three ImageView
 * controls and a RecyclerView, plus its RemoteSettingChannelMotionViewModel variable. An instance
 * comes from the inflate overloads or from bind on an existing view. Each path resolves
 * R.layout.remote_setting_fragment_channel_motion through ViewDataBinding; the forms without a
 * component use the default one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.motion.channel.RemoteSettingChannelMotionViewModel;

/**
 * Binding of the remote_setting_fragment_channel_motion layout: the views its users read and its
 * variables.
 */
public abstract class RemoteSettingFragmentChannelMotionBinding extends ViewDataBinding {
  /**
   * The three ImageView fields are final and fixed by the constructor, so they keep pointing at
   * the views of this inflation.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Last model given to setViewModel, or null if none was.
   */
  @Bindable
  protected RemoteSettingChannelMotionViewModel mViewModel;

  /**
   * Back, refresh and save share the ImageView type, so passing them out of order would compile
   * yet wire the wrong views; the subclass passes slots 1, 2 and 3 in that order.
   */
  protected RemoteSettingFragmentChannelMotionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView backButton, ImageView refreshButton, ImageView saveButton,
        RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.refreshButton = refreshButton;
    this.saveButton = saveButton;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable RemoteSettingChannelMotionViewModel viewModel);

  @Nullable
  public RemoteSettingChannelMotionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RemoteSettingFragmentChannelMotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RemoteSettingFragmentChannelMotionBinding inflate(
        @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteSettingFragmentChannelMotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated view to root only when attachToRoot is true; otherwise root just supplies
    // layout parameters.
    return ViewDataBinding.<RemoteSettingFragmentChannelMotionBinding>inflateInternal(inflater, R.layout.remote_setting_fragment_channel_motion, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RemoteSettingFragmentChannelMotionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // Inflates without a parent, leaving the view detached.
    return ViewDataBinding.<RemoteSettingFragmentChannelMotionBinding>inflateInternal(inflater, R.layout.remote_setting_fragment_channel_motion, null, false, component);
  }

  public static RemoteSettingFragmentChannelMotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoteSettingFragmentChannelMotionBinding bind(@NonNull View view,
        @Nullable Object component) {
    return (RemoteSettingFragmentChannelMotionBinding)bind(component, view, R.layout.remote_setting_fragment_channel_motion);
  }
}

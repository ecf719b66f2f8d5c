/*
 * Exposes the device list's RecyclerView, a plain refresh view and a RemotePlayBackViewModel
 * variable of remote_dev_channel_layout. New views come from the inflate overloads and existing
 * ones from bind. All of them pass R.layout.remote_dev_channel_layout to the ViewDataBinding
 * helpers, with the shorter forms supplying the default component.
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
import com.dallatia.camviewplus.playback.RemotePlayBackViewModel;

/**
 * Binding of the remote_dev_channel_layout layout: the views its users read and its variables.
 */
public abstract class RemoteDevChannelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView devRecyclerView;

  /**
   * Typed only as View, so a caller that needs a specific widget type must cast it.
   */
  @NonNull
  public final View refreshView;

  @Bindable
  protected RemotePlayBackViewModel mPlaybackmodel;

  /**
   * The subclass passes the mapped views in this parameter order: recycler view, then refresh
   * view.
   */
  protected RemoteDevChannelLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView devRecyclerView, View refreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devRecyclerView = devRecyclerView;
    this.refreshView = refreshView;
  }

  /**
   * Implementations store the model for getPlaybackmodel to return; the value may be null.
   */
  public abstract void setPlaybackmodel(@Nullable RemotePlayBackViewModel playbackmodel);

  @Nullable
  public RemotePlayBackViewModel getPlaybackmodel() {
    return mPlaybackmodel;
  }

  @NonNull
  public static RemoteDevChannelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RemoteDevChannelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteDevChannelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<RemoteDevChannelLayoutBinding>inflateInternal(inflater, R.layout.remote_dev_channel_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RemoteDevChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // Inflates with no parent and leaves the view detached.
    return ViewDataBinding.<RemoteDevChannelLayoutBinding>inflateInternal(inflater, R.layout.remote_dev_channel_layout, null, false, component);
  }

  public static RemoteDevChannelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoteDevChannelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view, checked against the remote_dev_channel_layout id, and narrows the
    // result to this type.
    return (RemoteDevChannelLayoutBinding)bind(component, view, R.layout.remote_dev_channel_layout);
  }
}

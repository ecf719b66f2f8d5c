/*
 * Base binding for activity_video_cover_set_view. It holds three mapped views as final fields and
 * one bindable VideoCoverSetViewModel, which callers set through the abstract setViewmodel. The
 * concrete binding fills the fields from its constructor and turns the view model into click
 * handling. The static inflate and bind methods pick the layout and leave the creation to
 * ViewDataBinding.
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

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.videocoversetview.VideoCoverSetView;
import com.dallatia.camviewplus.remotesetting.RemoteSettingVideoView;
import com.dallatia.camviewplus.remotesetting.nat.sub.channel.videocover.viewmodel.VideoCoverSetViewModel;

/**
 * Binding of the activity_video_cover_set_view layout: the views its users read and its variables.
 */
public abstract class ActivityVideoCoverSetViewBinding extends ViewDataBinding {
  /**
   * Final and non-null once built; the concrete binding passes the view mapped from id
   * activity_video_cover_set_view_a.
   */
  @NonNull
  public final View a;

  /**
   * Comes from id activity_video_cover_set_view_e, cast to VideoCoverSetView by the concrete
   * binding.
   */
  @NonNull
  public final VideoCoverSetView e;

  /**
   * Comes from id activity_video_cover_set_view_f, cast to RemoteSettingVideoView.
   */
  @NonNull
  public final RemoteSettingVideoView f;

  @Bindable
  protected VideoCoverSetViewModel mViewmodel;

  /**
   * The three views arrive in slot order, 1 to 3, as the concrete binding's constructor reads them
   * from the bindings array.
   */
  protected ActivityVideoCoverSetViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View a, VideoCoverSetView e, RemoteSettingVideoView f) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.e = e;
    this.f = f;
  }

  public abstract void setViewmodel(@Nullable VideoCoverSetViewModel viewmodel);

  @Nullable
  public VideoCoverSetViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityVideoCoverSetViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoCoverSetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoCoverSetViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and casts the result to this
    // type.
    return ViewDataBinding.<ActivityVideoCoverSetViewBinding>inflateInternal(inflater, R.layout.activity_video_cover_set_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVideoCoverSetViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoCoverSetViewBinding>inflateInternal(inflater, R.layout.activity_video_cover_set_view, null, false, component);
  }

  public static ActivityVideoCoverSetViewBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_video_cover_set_view layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoCoverSetViewBinding bind(@NonNull View view,
        @Nullable Object component) {
    return (ActivityVideoCoverSetViewBinding)bind(component, view, R.layout.activity_video_cover_set_view);
  }
}

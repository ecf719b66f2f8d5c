/*
 * Declares typed handles to the views of the activity_area_setting layout: channel name text,
 * delete button, back icon, toolbar, a VideoCoverSetView and a RemoteSettingVideoView preview. It
 * also holds a bindable AreaSettingHelper named viewmodel. The static inflate overloads delegate
 * to ViewDataBinding.inflateInternal with R.layout.activity_area_setting, and bind wraps a view
 * that already exists. ActivityAreaSettingBindingImpl supplies setViewmodel; it shows the helper's
 * channel name in channelNameText and sends delete clicks to the helper.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.videocoversetview.VideoCoverSetView;
import com.dallatia.camviewplus.remotesetting.RemoteSettingVideoView;
import com.dallatia.camviewplus.remotesetting.nat.sub.imagecontrol.AreaSettingHelper;

public abstract class ActivityAreaSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView channelNameText;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VideoCoverSetView videoCoverView;

  @NonNull
  public final RemoteSettingVideoView vvPreview;

  /**
   * Current helper; in ActivityAreaSettingBindingImpl both the channel name binding and the delete
   * click read it, and each does nothing with it when it is null.
   */
  @Bindable
  protected AreaSettingHelper mViewmodel;

  /**
   * The subclass hands over each view already found; _localFieldCount tells the base class how
   * many observables may be registered, which is 2 in ActivityAreaSettingBindingImpl.
   */
  protected ActivityAreaSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, Toolbar toolbar, TextView deleteButton, TextView channelNameText,
      VideoCoverSetView videoCoverView, RemoteSettingVideoView vvPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.deleteButton = deleteButton;
    this.channelNameText = channelNameText;
    this.videoCoverView = videoCoverView;
    this.vvPreview = vvPreview;
  }

  public abstract void setViewmodel(@Nullable AreaSettingHelper viewmodel);

  @Nullable
  public AreaSettingHelper getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityAreaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers need not hold one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAreaSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAreaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflating overloads funnel here; when root is null, as in the overload below, no parent
    // provides layout parameters.
    return ViewDataBinding.<ActivityAreaSettingBinding>inflateInternal(inflater, R.layout.activity_area_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAreaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAreaSettingBinding>inflateInternal(inflater, R.layout.activity_area_setting, null, false, component);
  }

  public static ActivityAreaSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAreaSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_area_setting.
    return (ActivityAreaSettingBinding)bind(component, view, R.layout.activity_area_setting);
  }
}

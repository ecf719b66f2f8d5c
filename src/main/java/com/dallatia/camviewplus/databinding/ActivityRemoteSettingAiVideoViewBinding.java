/*
 * Declares the binding type for the activity_remote_setting_ai_video_view layout, exposing seven
 * views: two arrow images, a close icon, a PolygonView, a toolbar, a title text and a
 * RemoteSettingVideoView. A subclass finds these views and passes them to the protected
 * constructor, which stores them in final fields that callers read directly. The static bind and
 * inflate methods resolve the binding through ViewDataBinding for this layout id. The short
 * overloads supply DataBindingUtil's default component before handing off to the deprecated ones.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.polygon.PolygonView;
import com.dallatia.camviewplus.remotesetting.RemoteSettingVideoView;

public abstract class ActivityRemoteSettingAiVideoViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final PolygonView polygonView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RemoteSettingVideoView videoView;

  /**
   * The subclass must pass the views in this exact order, and each one is stored as given, with no
   * null check here.
   */
  protected ActivityRemoteSettingAiVideoViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView leftArrow, ImageView rightArrow, ImageView closeIcon,
      PolygonView polygonView, Toolbar toolbar, TextView titleText, RemoteSettingVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
    this.closeIcon = closeIcon;
    this.polygonView = polygonView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.videoView = videoView;
  }

  /**
   * Uses the default component, and the view must be the root of this layout for the cast in the
   * next overload to hold.
   */
  public static ActivityRemoteSettingAiVideoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemoteSettingAiVideoViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding registered for this layout id, and the result is
    // cast to this type.
    return (ActivityRemoteSettingAiVideoViewBinding)ViewDataBinding.bind(component, view, R.layout.activity_remote_setting_ai_video_view);
  }

  @NonNull
  public static ActivityRemoteSettingAiVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and does not attach the
    // result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRemoteSettingAiVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attach flag pass straight through, so with attachToRoot true the new view is
    // added to root during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRemoteSettingAiVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id and casts the binding it produces, using root and attachToRoot as
    // given.
    return (ActivityRemoteSettingAiVideoViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_remote_setting_ai_video_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRemoteSettingAiVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent means no parent layout params are applied to the root, and the
    // caller must add the root view itself.
    return (ActivityRemoteSettingAiVideoViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_remote_setting_ai_video_view, null, false, component);
  }
}

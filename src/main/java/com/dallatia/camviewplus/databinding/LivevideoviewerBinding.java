/*
 * Declares the live video viewer's views and its LiveVideoViewViewModel variable, leaving
 * setViewModel to the subclass that passes the mapped views into the constructor. The inflate
 * overloads end in inflateInternal with the livevideoviewer layout, and the bind overloads attach
 * a binding to a view already inflated from it. Overloads without a component use
 * DataBindingUtil's default one. Callers inflate or bind first, then set the view model.
 */
package com.dallatia.camviewplus.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import binding.BitmapBindingAdapter;
import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnClickListener;
import com.dallatia.camviewplus.live.LiveVideoViewViewModel;

/**
 * Binding of the livevideoviewer layout: its views and variables; LivevideoviewerBindingImpl sets
 * them and runs the bindings.
 */
public abstract class LivevideoviewerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView castButton;

  @NonNull
  public final ImageView flingButton;

  @NonNull
  public final ImageView sleepIv;

  /**
   * The only LinearLayout field; apart from it and the ProgressBar progressView, every view field
   * is an ImageView.
   */
  @NonNull
  public final LinearLayout layoutTopFunction;

  @NonNull
  public final ImageView alertButton;

  @NonNull
  public final ImageView fishEyeButton;

  @NonNull
  public final ImageView lightButton;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final ImageView ptzButton;

  @NonNull
  public final ImageView rbLightButton;

  @NonNull
  public final ImageView recordingIndicator;

  @NonNull
  public final ImageView streamStatusButton;

  @NonNull
  public final ImageView startButton;

  @NonNull
  public final ImageView talkButton;

  @NonNull
  public final ImageView talkingIcon;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it, null until the first call.
   */
  @Bindable
  protected LiveVideoViewViewModel mViewModel;

  /**
   * Thirteen of the fifteen view parameters are ImageView, so a subclass that swaps two in its
   * call still compiles but fills the wrong fields; the order must follow this list.
   */
  protected LivevideoviewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView castButton, ImageView flingButton, ImageView sleepIv,
        LinearLayout layoutTopFunction, ImageView alertButton, ImageView fishEyeButton,
        ImageView lightButton, ProgressBar progressView, ImageView ptzButton,
        ImageView rbLightButton, ImageView recordingIndicator, ImageView streamStatusButton,
        ImageView startButton, ImageView talkButton, ImageView talkingIcon) {
    // _localFieldCount sizes the base class's table of observed fields for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.castButton = castButton;
    this.flingButton = flingButton;
    this.sleepIv = sleepIv;
    this.layoutTopFunction = layoutTopFunction;
    this.alertButton = alertButton;
    this.fishEyeButton = fishEyeButton;
    this.lightButton = lightButton;
    this.progressView = progressView;
    this.ptzButton = ptzButton;
    this.rbLightButton = rbLightButton;
    this.recordingIndicator = recordingIndicator;
    this.streamStatusButton = streamStatusButton;
    this.startButton = startButton;
    this.talkButton = talkButton;
    this.talkingIcon = talkingIcon;
  }

  /**
   * Implemented by LivevideoviewerBindingImpl; getViewModel only returns what it stored.
   */
  public abstract void setViewModel(@Nullable LiveVideoViewViewModel viewModel);

  @Nullable
  public LiveVideoViewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LivevideoviewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root; false only uses root to build its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LivevideoviewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivevideoviewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // component may be null; the layout id decides which binding inflateInternal creates, and the
    // result is cast to this type.
    return ViewDataBinding.<LivevideoviewerBinding>inflateInternal(inflater, R.layout.livevideoviewer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LivevideoviewerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // No parent, so the root's layout_ attributes are not turned into layout params; it gets
    // default ones when it is added.
    return ViewDataBinding.<LivevideoviewerBinding>inflateInternal(inflater, R.layout.livevideoviewer, null, false, component);
  }

  public static LivevideoviewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivevideoviewerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from livevideoviewer.
    return (LivevideoviewerBinding)bind(component, view, R.layout.livevideoviewer);
  }
}

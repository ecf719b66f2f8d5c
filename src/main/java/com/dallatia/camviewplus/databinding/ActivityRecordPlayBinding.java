/*
 * Binds the activity_record_play layout to code, exposing its views as final fields. These are top
 * and bottom LinearLayouts, a snapshot ImageView, two FrameLayouts, a RelativeLayout, play, stop,
 * previous and next ImageViews, a progress SeekBar, a time TextView and the binding of an included
 * toolbar. A bindable RecordPlayViewModel is stored in viewmodel, and setViewmodel is left
 * abstract for a subclass. Static inflate and bind overloads call ViewDataBinding with
 * R.layout.activity_record_play. They use DataBindingUtil.getDefaultComponent() when no component
 * is passed.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.file.RecordPlayViewModel;

public abstract class ActivityRecordPlayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ImageView snapshotImage;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final FrameLayout surfaceFrame;

  @NonNull
  public final RelativeLayout toolbarRelative;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ImageView stopImage;

  @NonNull
  public final SeekBar progressSeekBar;

  @NonNull
  public final ImageView prevImage;

  @NonNull
  public final ImageView nextImage;

  /**
   * This is the binding of the included toolbar layout, not a view. Its own views are reached
   * through its fields.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView timeText;

  @Bindable
  protected RecordPlayViewModel viewmodel;

  /**
   * Parameters are assigned to fields by position, so a subclass must pass the thirteen views in
   * exactly this order.
   */
  protected ActivityRecordPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout topLayout, ImageView snapshotImage, FrameLayout surfaceContainer,
      FrameLayout surfaceFrame, RelativeLayout toolbarRelative, LinearLayout bottomLayout,
      ImageView playImage, ImageView stopImage, SeekBar progressSeekBar, ImageView prevImage,
      ImageView nextImage, ToolbarLayoutBinding toolbar, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.snapshotImage = snapshotImage;
    this.surfaceContainer = surfaceContainer;
    this.surfaceFrame = surfaceFrame;
    this.toolbarRelative = toolbarRelative;
    this.bottomLayout = bottomLayout;
    this.playImage = playImage;
    this.stopImage = stopImage;
    this.progressSeekBar = progressSeekBar;
    this.prevImage = prevImage;
    this.nextImage = nextImage;
    this.toolbar = toolbar;
    this.timeText = timeText;
  }

  @Nullable
  public RecordPlayViewModel getViewmodel() {
    return viewmodel;
  }

  /**
   * Abstract, so what a new view model marks for rebinding is up to the subclass.
   */
  public abstract void setViewmodel(@Nullable RecordPlayViewModel viewmodel);

  @NonNull
  public static ActivityRecordPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecordPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRecordPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. Otherwise root, if given,
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityRecordPlayBinding>inflateInternal(inflater, R.layout.activity_record_play, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRecordPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordPlayBinding>inflateInternal(inflater, R.layout.activity_record_play, null, false, component);
  }

  @Deprecated
  public static ActivityRecordPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding for the view using this layout's id. The other factories delegate
    // to these component overloads.
    return (ActivityRecordPlayBinding)bind(component, view, R.layout.activity_record_play);
  }
}

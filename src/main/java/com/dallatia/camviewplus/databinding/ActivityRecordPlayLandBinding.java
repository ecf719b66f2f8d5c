/*
 * Exposes the named views of the landscape record playback layout as final fields, and holds the
 * RecordPlayViewModel variable that a concrete subclass supplies through setViewmodel. Instances
 * come from the inflate overloads, which inflate the layout, or from bind, which wraps a view
 * already inflated from it. Both paths hand the layout id to the data binding library, which
 * builds the concrete binding. The constructor only stores the views it is given, so the caller
 * decides which view lands in which field.
 */
package com.dallatia.camviewplus.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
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
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.file.RecordPlayController;
import com.dallatia.camviewplus.file.RecordPlayViewModel;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

/**
 * Binding of the activity_record_play_land layout: its views and variables;
 * ActivityRecordPlayLandBindingImpl sets them and runs the bindings.
 */
public abstract class ActivityRecordPlayLandBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and is final, so callers can keep references to
   * the views across rebinds.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout seekLayout;

  @NonNull
  public final ImageView fastPlayButton;

  @NonNull
  public final FrameLayout frameRecord;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView singleFrameButton;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final SeekBar progressSeekBar;

  @NonNull
  public final ImageView slowPlayButton;

  @NonNull
  public final TextView currentDateText;

  @Bindable
  protected RecordPlayViewModel mViewmodel;

  /**
   * The views arrive already looked up by the subclass. _localFieldCount is the number of
   * observable slots the subclass watches, and it sizes the library's listener storage.
   */
  protected ActivityRecordPlayLandBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout bottomLayout, LinearLayout seekLayout,
        ImageView fastPlayButton, FrameLayout frameRecord, LinearLayout controlLayout,
        RelativeLayout rootLayout, ImageView singleFrameButton, ImageView playPauseButton,
        SeekBar progressSeekBar, ImageView slowPlayButton, TextView currentDateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.seekLayout = seekLayout;
    this.fastPlayButton = fastPlayButton;
    this.frameRecord = frameRecord;
    this.controlLayout = controlLayout;
    this.rootLayout = rootLayout;
    this.singleFrameButton = singleFrameButton;
    this.playPauseButton = playPauseButton;
    this.progressSeekBar = progressSeekBar;
    this.slowPlayButton = slowPlayButton;
    this.currentDateText = currentDateText;
  }

  /**
   * Implemented by the concrete binding; the annotation allows null.
   */
  public abstract void setViewmodel(@Nullable RecordPlayViewModel viewmodel);

  @Nullable
  public RecordPlayViewModel getViewmodel() {
    // Returns mViewmodel, which is null until it is set.
    return mViewmodel;
  }

  @NonNull
  public static ActivityRecordPlayLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecordPlayLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Same, but without a parent; the two-argument inflate below uses a null root and does not
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordPlayLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_record_play_land into root, attaching only when
    // attachToRoot is true, and returns the binding cast to this type.
    return ViewDataBinding.<ActivityRecordPlayLandBinding>inflateInternal(inflater, R.layout.activity_record_play_land, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRecordPlayLandBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view tree, so no layout params from a
    // parent are applied.
    return ViewDataBinding.<ActivityRecordPlayLandBinding>inflateInternal(inflater, R.layout.activity_record_play_land, null, false, component);
  }

  public static ActivityRecordPlayLandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordPlayLandBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_record_play_land.
    return (ActivityRecordPlayLandBinding)bind(component, view, R.layout.activity_record_play_land);
  }
}

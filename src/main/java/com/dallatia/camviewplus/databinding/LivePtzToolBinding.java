/*
 * Declares the views of the Ptz tool panel and the PtzToolViewModel variable, leaving setViewModel
 * to subclasses that pass the mapped views into the constructor. Each public field is final and
 * set once there, so callers read views directly after inflating or binding. The inflate overloads
 * all end in inflateInternal with live_ptz_tool, and the bind overloads attach a binding to a view
 * already inflated from it. Overloads without a component use DataBindingUtil's default one. A
 * caller inflates or binds first and sets the view model after.
 */
package com.dallatia.camviewplus.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import binding.BitmapBindingAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel;
import com.dallatia.camviewplus.customwidget.ptz.RepeatImageView;
import com.dallatia.camviewplus.customwidget.seekbar.IndicatorSeekBar;

/**
 * Binding of the live_ptz_tool layout (and its layout-ldrtl variant): its views and variables;
 * LivePtzToolBindingImpl and LivePtzToolBindingLdrtlImpl set them and run the bindings.
 */
public abstract class LivePtzToolBinding extends ViewDataBinding {
  @NonNull
  public final IndicatorSeekBar speedupIsb;

  /**
   * Focus, iris and zoom each have an increase and a decrease view here, and a second set with the
   * row prefix follows. The two sets are separate fields, so code that wires one set does not
   * reach the other.
   */
  @NonNull
  public final RepeatImageView focusIncreaseIv;

  @NonNull
  public final RepeatImageView irisIncreaseIv;

  @NonNull
  public final RepeatImageView zoomIncreaseIv;

  @NonNull
  public final RepeatImageView focusDecreaseIv;

  @NonNull
  public final RepeatImageView irisDecreaseIv;

  @NonNull
  public final RepeatImageView zoomDecreaseIv;

  @NonNull
  public final ImageView adjustIv;

  @NonNull
  public final ImageView autoFocusIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView cruiseIv;

  @NonNull
  public final ImageView ptzControlIv;

  /**
   * downIv is one of eight direction views, as their names run (up, down, left, right and four
   * diagonals), all typed RepeatImageView like the focus, iris and zoom views.
   */
  @NonNull
  public final RepeatImageView downIv;

  @NonNull
  public final RepeatImageView rightIv;

  @NonNull
  public final RepeatImageView downRightIv;

  @NonNull
  public final RepeatImageView upRightIv;

  @NonNull
  public final RepeatImageView rowFocusDecreaseIv;

  @NonNull
  public final RepeatImageView rowIrisDecreaseIv;

  @NonNull
  public final RepeatImageView rowZoomDecreaseIv;

  @NonNull
  public final RepeatImageView rowFocusIncreaseIv;

  @NonNull
  public final RepeatImageView rowIrisIncreaseIv;

  @NonNull
  public final RepeatImageView rowZoomIncreaseIv;

  @NonNull
  public final ImageView presetIv;

  @NonNull
  public final CheckBox autoCruiseCheckBox;

  @NonNull
  public final RepeatImageView leftIv;

  @NonNull
  public final RepeatImageView downLeftIv;

  @NonNull
  public final RepeatImageView upLeftIv;

  @NonNull
  public final ImageView speedupIv;

  @NonNull
  public final RepeatImageView upIv;

  @NonNull
  public final LinearLayout adjustLayout;

  @NonNull
  public final LinearLayout llPztTool;

  @NonNull
  public final LinearLayout speedupLayout;

  /**
   * This class gives neither RecyclerView an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView cruiseRecycler;

  @NonNull
  public final RecyclerView presetRecycler;

  @NonNull
  public final RelativeLayout rlDirectAndAdjust;

  @NonNull
  public final RelativeLayout ptzControlLayout;

  @NonNull
  public final TextView focusText;

  @NonNull
  public final TextView irisText;

  @NonNull
  public final TextView zoomText;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvIris;

  @NonNull
  public final TextView speedupTv;

  @NonNull
  public final TextView tvSpeedupText;

  @NonNull
  public final TextView tvZoom;

  /**
   * Typed as plain View, so no view-specific calls are available without a cast.
   */
  @NonNull
  public final View background;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it, null before the first call.
   */
  @Bindable
  protected PtzToolViewModel mViewModel;

  /**
   * Subclasses pass the views in exactly this order. Twenty parameters share the RepeatImageView
   * type and eight share TextView, so swapping two of them still compiles but puts the wrong view
   * in a field.
   */
  protected LivePtzToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IndicatorSeekBar speedupIsb, RepeatImageView focusIncreaseIv,
        RepeatImageView irisIncreaseIv, RepeatImageView zoomIncreaseIv,
        RepeatImageView focusDecreaseIv, RepeatImageView irisDecreaseIv,
        RepeatImageView zoomDecreaseIv, ImageView adjustIv, ImageView autoFocusIv,
        ImageView closeIv, ImageView cruiseIv, ImageView ptzControlIv, RepeatImageView downIv,
        RepeatImageView rightIv, RepeatImageView downRightIv, RepeatImageView upRightIv,
        RepeatImageView rowFocusDecreaseIv, RepeatImageView rowIrisDecreaseIv,
        RepeatImageView rowZoomDecreaseIv, RepeatImageView rowFocusIncreaseIv,
        RepeatImageView rowIrisIncreaseIv, RepeatImageView rowZoomIncreaseIv, ImageView presetIv,
        CheckBox autoCruiseCheckBox, RepeatImageView leftIv, RepeatImageView downLeftIv,
        RepeatImageView upLeftIv, ImageView speedupIv, RepeatImageView upIv,
        LinearLayout adjustLayout, LinearLayout llPztTool, LinearLayout speedupLayout,
        RecyclerView cruiseRecycler, RecyclerView presetRecycler, RelativeLayout rlDirectAndAdjust,
        RelativeLayout ptzControlLayout, TextView focusText, TextView irisText, TextView zoomText,
        TextView tvFocus, TextView tvIris, TextView speedupTv, TextView tvSpeedupText,
        TextView tvZoom, View background) {
    // _localFieldCount sizes the base class's table of observed fields, one entry per observable
    // the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.speedupIsb = speedupIsb;
    this.focusIncreaseIv = focusIncreaseIv;
    this.irisIncreaseIv = irisIncreaseIv;
    this.zoomIncreaseIv = zoomIncreaseIv;
    this.focusDecreaseIv = focusDecreaseIv;
    this.irisDecreaseIv = irisDecreaseIv;
    this.zoomDecreaseIv = zoomDecreaseIv;
    this.adjustIv = adjustIv;
    this.autoFocusIv = autoFocusIv;
    this.closeIv = closeIv;
    this.cruiseIv = cruiseIv;
    this.ptzControlIv = ptzControlIv;
    this.downIv = downIv;
    this.rightIv = rightIv;
    this.downRightIv = downRightIv;
    this.upRightIv = upRightIv;
    this.rowFocusDecreaseIv = rowFocusDecreaseIv;
    this.rowIrisDecreaseIv = rowIrisDecreaseIv;
    this.rowZoomDecreaseIv = rowZoomDecreaseIv;
    this.rowFocusIncreaseIv = rowFocusIncreaseIv;
    this.rowIrisIncreaseIv = rowIrisIncreaseIv;
    this.rowZoomIncreaseIv = rowZoomIncreaseIv;
    this.presetIv = presetIv;
    this.autoCruiseCheckBox = autoCruiseCheckBox;
    this.leftIv = leftIv;
    this.downLeftIv = downLeftIv;
    this.upLeftIv = upLeftIv;
    this.speedupIv = speedupIv;
    this.upIv = upIv;
    this.adjustLayout = adjustLayout;
    this.llPztTool = llPztTool;
    this.speedupLayout = speedupLayout;
    this.cruiseRecycler = cruiseRecycler;
    this.presetRecycler = presetRecycler;
    this.rlDirectAndAdjust = rlDirectAndAdjust;
    this.ptzControlLayout = ptzControlLayout;
    this.focusText = focusText;
    this.irisText = irisText;
    this.zoomText = zoomText;
    this.tvFocus = tvFocus;
    this.tvIris = tvIris;
    this.speedupTv = speedupTv;
    this.tvSpeedupText = tvSpeedupText;
    this.tvZoom = tvZoom;
    this.background = background;
  }

  /**
   * Each layout variant's subclass implements this; getViewModel only returns what it stored.
   */
  public abstract void setViewModel(@Nullable PtzToolViewModel viewModel);

  @Nullable
  public PtzToolViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LivePtzToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the inflated root to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LivePtzToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, delegating to the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivePtzToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // component may be null; the layout id tells inflateInternal which binding to create, and the
    // result is cast to this type.
    return ViewDataBinding.<LivePtzToolBinding>inflateInternal(inflater, R.layout.live_ptz_tool, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LivePtzToolBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // With no parent and attachToRoot false, the root's own layout_ attributes are not turned into
    // layout params; the view gets default ones when it is added.
    return ViewDataBinding.<LivePtzToolBinding>inflateInternal(inflater, R.layout.live_ptz_tool, null, false, component);
  }

  public static LivePtzToolBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from live_ptz_tool, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivePtzToolBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout id maps to a LivePtzToolBinding subclass.
    return (LivePtzToolBinding)bind(component, view, R.layout.live_ptz_tool);
  }
}

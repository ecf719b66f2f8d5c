/*
 * Declares the abstract binding for the seek bar row. It exposes the label, the IndicatorSeekBar,
 * the layout around it and the max, min and progress texts as public fields, and keeps the current
 * SeekBarItem in mViewmodel. The static inflate and bind methods create or attach a binding for
 * layout_remote_item_seekbar and cast the result to this type. Overloads without a component use
 * the default one, and the item is set through the subclass's setViewmodel.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.seekbar.IndicatorSeekBar;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SeekBarItem;

public abstract class LayoutRemoteItemSeekbarBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelView;

  @NonNull
  public final IndicatorSeekBar seekBar;

  /**
   * The subclass finds this container by id and writes no values to it.
   */
  @NonNull
  public final ConstraintLayout multiSeekbarLayout;

  /**
   * maxView, minView and progressView receive the texts written by the subclass's binding pass.
   */
  @NonNull
  public final TextView maxView;

  @NonNull
  public final TextView minView;

  @NonNull
  public final TextView progressView;

  @Bindable
  protected SeekBarItem mViewmodel;

  /**
   * Every view comes in already located; _localFieldCount is the number of observable values the
   * subclass registers.
   */
  protected LayoutRemoteItemSeekbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelView, IndicatorSeekBar seekBar,
      ConstraintLayout multiSeekbarLayout, TextView maxView, TextView minView, TextView progressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.seekBar = seekBar;
    this.multiSeekbarLayout = multiSeekbarLayout;
    this.maxView = maxView;
    this.minView = minView;
    this.progressView = progressView;
  }

  public abstract void setViewmodel(@Nullable SeekBarItem viewmodel);

  @Nullable
  public SeekBarItem getViewmodel() {
    return mViewmodel;
  }

  /**
   * attachToRoot decides whether the inflated row is added to root or only uses it for layout
   * parameters.
   */
  @NonNull
  public static LayoutRemoteItemSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRemoteItemSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemSeekbarBinding>inflateInternal(inflater, R.layout.layout_remote_item_seekbar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemSeekbarBinding>inflateInternal(inflater, R.layout.layout_remote_item_seekbar, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from layout_remote_item_seekbar, using the
   * default component.
   */
  public static LayoutRemoteItemSeekbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemoteItemSeekbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRemoteItemSeekbarBinding)bind(component, view, R.layout.layout_remote_item_seekbar);
  }
}

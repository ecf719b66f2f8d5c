/*
 * Declares the binding type for layout_remote_item_text_three_spinner: it holds the views a
 * subclass maps from the inflated layout and the current TextThreeSpinnerItem viewmodel. The
 * static inflate and bind overloads all route through ViewDataBinding with that layout id. The
 * forms taking no component substitute DataBindingUtil.getDefaultComponent(). Subclasses supply
 * setViewmodel, which stores the viewmodel and schedules the rebind.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TextThreeSpinnerItem;

public abstract class LayoutRemoteItemTextThreeSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentView;

  /**
   * The spinners are exposed for callers to set up directly; the binding itself writes nothing to
   * them.
   */
  @NonNull
  public final RSSpinner firstSpinner;

  @NonNull
  public final RSSpinner secondSpinner;

  @NonNull
  public final RSSpinner thirdSpinner;

  @NonNull
  public final TextView labelView;

  @Bindable
  protected TextThreeSpinnerItem mViewmodel;

  protected LayoutRemoteItemTextThreeSpinnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentView, RSSpinner firstSpinner, RSSpinner secondSpinner,
      RSSpinner thirdSpinner, TextView labelView) {
    // _localFieldCount sizes the table of observables the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.firstSpinner = firstSpinner;
    this.secondSpinner = secondSpinner;
    this.thirdSpinner = thirdSpinner;
    this.labelView = labelView;
  }

  public abstract void setViewmodel(@Nullable TextThreeSpinnerItem viewmodel);

  @Nullable
  public TextThreeSpinnerItem getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LayoutRemoteItemTextThreeSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRemoteItemTextThreeSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemTextThreeSpinnerBinding>inflateInternal(
      inflater, R.layout.layout_remote_item_text_three_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRemoteItemTextThreeSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRemoteItemTextThreeSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return ViewDataBinding.<LayoutRemoteItemTextThreeSpinnerBinding>inflateInternal(
      inflater, R.layout.layout_remote_item_text_three_spinner, null, false, component);
  }

  public static LayoutRemoteItemTextThreeSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemoteItemTextThreeSpinnerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout with its binding tags in place.
    return (LayoutRemoteItemTextThreeSpinnerBinding)bind(component, view, R.layout.layout_remote_item_text_three_spinner);
  }
}

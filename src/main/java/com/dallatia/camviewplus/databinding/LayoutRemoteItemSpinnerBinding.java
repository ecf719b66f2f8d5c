/*
 * Holds the label and RSSpinner views of the spinner row layout plus its SpinnerItem view model.
 * It offers static inflate and bind helpers, all of which use the same layout id. The subclass
 * implements setViewmodel to store the model and refresh the label, and getViewmodel reads it
 * back.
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
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;

public abstract class LayoutRemoteItemSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final RSSpinner spinner;

  @NonNull
  public final TextView tvLabel;

  @Bindable
  protected SpinnerItem mViewmodel;

  /**
   * The subclass passes tvLabel and then spinner, with one local field for the disable LiveData.
   */
  protected LayoutRemoteItemSpinnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvLabel, RSSpinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabel = tvLabel;
    this.spinner = spinner;
  }

  /**
   * Null is accepted: the label then gets no text, visibility value 0 and the black colour.
   */
  public abstract void setViewmodel(@Nullable SpinnerItem viewmodel);

  @Nullable
  public SpinnerItem getViewmodel() {
    // Null until setViewmodel has been called.
    return mViewmodel;
  }

  @NonNull
  public static LayoutRemoteItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. root supplies layout parameters and becomes the parent
    // only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRemoteItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemSpinnerBinding>inflateInternal(inflater, R.layout.layout_remote_item_spinner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is detached.
    return ViewDataBinding.<LayoutRemoteItemSpinnerBinding>inflateInternal(inflater, R.layout.layout_remote_item_spinner, null, false, component);
  }

  public static LayoutRemoteItemSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemoteItemSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root; the result is cast to this binding type.
    return (LayoutRemoteItemSpinnerBinding)bind(component, view, R.layout.layout_remote_item_spinner);
  }
}

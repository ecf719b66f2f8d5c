/*
 * Declares the binding type for layout_remote_item_time_text: it exposes a start-time and an
 * end-time TextView and holds the current TimeTextItem viewmodel. Every inflate and bind overload
 * resolves through ViewDataBinding with that layout id, and those taking no component use
 * DataBindingUtil.getDefaultComponent(). A subclass fills the view fields through the constructor.
 * It also implements setViewmodel to store the item and schedule a rebind.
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
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TimeTextItem;

public abstract class LayoutRemoteItemTimeTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView startTimeView;

  @NonNull
  public final TextView endTimeView;

  /**
   * Read by getViewmodel; it is null until a subclass stores a viewmodel.
   */
  @Bindable
  protected TimeTextItem mViewmodel;

  protected LayoutRemoteItemTimeTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView startTimeView, TextView endTimeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startTimeView = startTimeView;
    this.endTimeView = endTimeView;
  }

  /**
   * As in the other bindings here, the concrete setter stores the item, marks its dirty bit and
   * requests a rebind.
   */
  public abstract void setViewmodel(@Nullable TimeTextItem viewmodel);

  @Nullable
  public TimeTextItem getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LayoutRemoteItemTimeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRemoteItemTimeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutRemoteItemTimeTextBinding>inflateInternal(
      inflater, R.layout.layout_remote_item_time_text, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRemoteItemTimeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRemoteItemTimeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemTimeTextBinding>inflateInternal(
      inflater, R.layout.layout_remote_item_time_text, null, false, component);
  }

  public static LayoutRemoteItemTimeTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemoteItemTimeTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout with its binding tags in place.
    return (LayoutRemoteItemTimeTextBinding)bind(component, view, R.layout.layout_remote_item_time_text);
  }
}

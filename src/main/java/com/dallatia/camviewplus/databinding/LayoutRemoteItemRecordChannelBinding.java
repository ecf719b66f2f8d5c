/*
 * Declares the label and the channel list of a record-channel row, plus its RecordChannelItem
 * variable. Static factories inflate layout_remote_item_record_channel or wrap a view already
 * inflated from it. The library builds the concrete subclass that stores the variable and binds
 * it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RecordChannelItem;

/**
 * Binding of the layout_remote_item_record_channel layout: its views and variables;
 * LayoutRemoteItemRecordChannelBindingImpl sets them and runs the bindings.
 */
public abstract class LayoutRemoteItemRecordChannelBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelView;

  /**
   * A RecyclerView handle; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvRecChannel;

  @Bindable
  protected RecordChannelItem mViewmodel;

  /**
   * Views are taken by position from the subclass: label first, then the list.
   */
  protected LayoutRemoteItemRecordChannelBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView labelView, RecyclerView rvRecChannel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.rvRecChannel = rvRecChannel;
  }

  /**
   * getViewmodel returns null until a subclass implementation stores an item in mViewmodel.
   */
  public abstract void setViewmodel(@Nullable RecordChannelItem viewmodel);

  @Nullable
  public RecordChannelItem getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LayoutRemoteItemRecordChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // params, as for a list row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRemoteItemRecordChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemRecordChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component chooses which binding adapters this binding uses.
    return ViewDataBinding.<LayoutRemoteItemRecordChannelBinding>inflateInternal(inflater, R.layout.layout_remote_item_record_channel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemRecordChannelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemRecordChannelBinding>inflateInternal(inflater, R.layout.layout_remote_item_record_channel, null, false, component);
  }

  public static LayoutRemoteItemRecordChannelBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemoteItemRecordChannelBinding bind(@NonNull View view,
        @Nullable Object component) {
    // The cast relies on the view coming from layout_remote_item_record_channel.
    return (LayoutRemoteItemRecordChannelBinding)bind(component, view, R.layout.layout_remote_item_record_channel);
  }
}

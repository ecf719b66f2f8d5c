package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.ipcmaintenance.IpcUpgradeItem;

/**
 * Binding for R.layout.layout_remote_item_ipc_upgrade: twelve text views and a guideline for one
 * IpcUpgradeItem. Only viewmodel is a bindable variable; the views are exposed for direct access.
 */
public abstract class LayoutRemoteItemIpcUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView fileNameView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView percentView;

  @NonNull
  public final TextView progressView;

  @NonNull
  public final TextView sizeView;

  @NonNull
  public final TextView stateView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView versionView;

  @Bindable
  protected IpcUpgradeItem viewmodel;

  /**
   * Views are passed by position, guideline first. Swapping two TextView arguments still compiles
   * but ties the wrong view to a field.
   */
  protected LayoutRemoteItemIpcUpgradeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, TextView actionView, TextView detailView,
      TextView fileNameView, TextView messageView, TextView percentView, TextView progressView,
      TextView sizeView, TextView stateView, TextView statusView, TextView timeView,
      TextView titleView, TextView versionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.detailView = detailView;
    this.fileNameView = fileNameView;
    this.guideline = guideline;
    this.messageView = messageView;
    this.percentView = percentView;
    this.progressView = progressView;
    this.sizeView = sizeView;
    this.stateView = stateView;
    this.statusView = statusView;
    this.timeView = timeView;
    this.titleView = titleView;
    this.versionView = versionView;
  }

  /**
   * Implementations decide how a new item reaches the views.
   */
  public abstract void setViewmodel(@Nullable IpcUpgradeItem viewmodel);

  @Nullable
  public IpcUpgradeItem getViewmodel() {
    return this.viewmodel;
  }

  /**
   * With attachToRoot false the view comes back unattached, and root only supplies layout params.
   */
  @NonNull
  public static LayoutRemoteItemIpcUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRemoteItemIpcUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemIpcUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemIpcUpgradeBinding>inflateInternal(inflater, R.layout.layout_remote_item_ipc_upgrade, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemIpcUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root view's layout_ attributes are not resolved against
    // any parent.
    return ViewDataBinding.<LayoutRemoteItemIpcUpgradeBinding>inflateInternal(inflater, R.layout.layout_remote_item_ipc_upgrade, null, false, component);
  }

  /**
   * The view must come from layout_remote_item_ipc_upgrade, because the result is cast to this
   * type.
   */
  public static LayoutRemoteItemIpcUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemoteItemIpcUpgradeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutRemoteItemIpcUpgradeBinding)bind(component, view, R.layout.layout_remote_item_ipc_upgrade);
  }
}

/*
 * Declares the binding for one row of layout_remote_item_ipc_upgrade. It holds the guideline and
 * twelve text views found in that layout, plus a bindable IpcUpgradeItem viewmodel. Callers get an
 * instance through inflate or bind, then pass the item to setViewmodel, whose subclass
 * implementation carries it to the views. The static factories differ only in whether a binding
 * component is supplied; without one they use DataBindingUtil.getDefaultComponent().
 */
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
 * Binding of one IPC upgrade row (layout_remote_item_ipc_upgrade): channel, address, version,
 * status and upgrade state texts; actionView starts the upgrade and secondActionView the detection.
 */
public abstract class LayoutRemoteItemIpcUpgradeBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Guideline only positions other views and draws nothing, yet it is exposed
   * like the text views.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvChannelText;

  @NonNull
  public final TextView secondActionView;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final TextView tvIpAddressText;

  @NonNull
  public final TextView tvSoftwareVersion;

  @NonNull
  public final TextView tvSoftwareVersionText;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusText;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final TextView tvUpgradeState;

  @NonNull
  public final TextView tvUpgradeStateText;

  /**
   * Holds the last item passed to setViewmodel. getViewmodel returns null until one is set.
   */
  @Bindable
  protected IpcUpgradeItem viewmodel;

  /**
   * Each view argument is assigned once here and never changes. _localFieldCount tells the base
   * class how many observable slots the subclass may register.
   */
  protected LayoutRemoteItemIpcUpgradeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Guideline guideline2, TextView tvChannel, TextView tvChannelText,
        TextView secondActionView, TextView tvIpAddress, TextView tvIpAddressText,
        TextView tvSoftwareVersion, TextView tvSoftwareVersionText, TextView tvStatus,
        TextView tvStatusText, TextView actionView, TextView tvUpgradeState,
        TextView tvUpgradeStateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline2 = guideline2;
    this.tvChannel = tvChannel;
    this.tvChannelText = tvChannelText;
    this.secondActionView = secondActionView;
    this.tvIpAddress = tvIpAddress;
    this.tvIpAddressText = tvIpAddressText;
    this.tvSoftwareVersion = tvSoftwareVersion;
    this.tvSoftwareVersionText = tvSoftwareVersionText;
    this.tvStatus = tvStatus;
    this.tvStatusText = tvStatusText;
    this.actionView = actionView;
    this.tvUpgradeState = tvUpgradeState;
    this.tvUpgradeStateText = tvUpgradeStateText;
  }

  /**
   * Implemented by the subclass, which decides how and when the item reaches the row's views.
   */
  public abstract void setViewmodel(@Nullable IpcUpgradeItem viewmodel);

  @Nullable
  public IpcUpgradeItem getViewmodel() {
    return viewmodel;
  }

  @NonNull
  public static LayoutRemoteItemIpcUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Both overloads without a component fall back to the default component, so every inflate path
    // reaches inflateInternal with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRemoteItemIpcUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemIpcUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemIpcUpgradeBinding>inflateInternal(inflater, R.layout.layout_remote_item_ipc_upgrade, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemIpcUpgradeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // With a null parent and attachToRoot false, the row is created unattached, so a list adapter
    // or container must add getRoot() itself.
    return ViewDataBinding.<LayoutRemoteItemIpcUpgradeBinding>inflateInternal(inflater, R.layout.layout_remote_item_ipc_upgrade, null, false, component);
  }

  public static LayoutRemoteItemIpcUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemoteItemIpcUpgradeBinding bind(@NonNull View view,
        @Nullable Object component) {
    // The view must be the root of layout_remote_item_ipc_upgrade, since the layout id passed here
    // picks the binding class that the cast expects.
    return (LayoutRemoteItemIpcUpgradeBinding)bind(component, view, R.layout.layout_remote_item_ipc_upgrade);
  }
}

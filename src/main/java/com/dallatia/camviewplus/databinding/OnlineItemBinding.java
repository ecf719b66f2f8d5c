/*
 * Declares the typed binding for the online_item layout, with one bindable OnlineDeviceItem that
 * is set through the subclass's setOnlineModel and read through getOnlineModel.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.serverlist.OnlineDeviceItem;

/**
 * Binding of the online_item layout: one recorder found by the LAN search.
 */
public abstract class OnlineItemBinding extends ViewDataBinding {
  /**
   * Only the subclass setter assigns this, and it also marks the binding dirty.
   */
  @Bindable
  protected OnlineDeviceItem mOnlineModel;

  protected OnlineItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnlineModel(@Nullable OnlineDeviceItem onlineModel);

  @Nullable
  public OnlineDeviceItem getOnlineModel() {
    return mOnlineModel;
  }

  @NonNull
  public static OnlineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This is the only factory. It always uses the default binding component.
    return ViewDataBinding.<OnlineItemBinding>inflateInternal(inflater, R.layout.online_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.PolicyChannelItem;

/**
 * Binding of the layout_remote_item_policy_channel layout: the tick of a channel right and its
 * variable (the adapter fills the channel grids).
 */
public abstract class LayoutRemoteItemPolicyChannelBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelect;

  @Bindable
  protected PolicyChannelItem mViewmodel;

  protected LayoutRemoteItemPolicyChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox cbSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
  }

  public abstract void setViewmodel(@Nullable PolicyChannelItem viewmodel);

  @Nullable
  public PolicyChannelItem getViewmodel() {
    return mViewmodel;
  }
}

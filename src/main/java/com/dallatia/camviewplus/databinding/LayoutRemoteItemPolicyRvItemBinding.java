package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.PolicyItem;

/**
 * Binding of the layout_remote_item_policy_rv_item layout: the grid of a user's check rights and
 * its variable (the adapter fills the grid).
 */
public abstract class LayoutRemoteItemPolicyRvItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPolicy;

  @Bindable
  protected PolicyItem mViewmodel;

  protected LayoutRemoteItemPolicyRvItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPolicy = rvPolicy;
  }

  public abstract void setViewmodel(@Nullable PolicyItem viewmodel);

  @Nullable
  public PolicyItem getViewmodel() {
    return mViewmodel;
  }
}

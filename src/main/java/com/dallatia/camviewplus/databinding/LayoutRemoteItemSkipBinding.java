/*
 * Holds the four views of the skip row layout and its SkipItem view model. The static inflate and
 * bind helpers create instances for that layout, and all of them end in inflateInternal or bind
 * with the same layout id. Storing the model and refreshing the views is left to the subclass's
 * setViewmodel.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;

public abstract class LayoutRemoteItemSkipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvContent;

  @Bindable
  protected SkipItem mViewmodel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. Here it is 3:
   * checked, contentText and disable.
   */
  protected LayoutRemoteItemSkipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNext, ConstraintLayout layoutItem, TextView tvLabel, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNext = ivNext;
    this.layoutItem = layoutItem;
    this.tvLabel = tvLabel;
    this.tvContent = tvContent;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind. A null model leaves the
   * row with no label text and no click listener.
   */
  public abstract void setViewmodel(@Nullable SkipItem viewmodel);

  @Nullable
  public SkipItem getViewmodel() {
    // Null until setViewmodel has been called.
    return mViewmodel;
  }

  @NonNull
  public static LayoutRemoteItemSkipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRemoteItemSkipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemSkipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemSkipBinding>inflateInternal(inflater, R.layout.layout_remote_item_skip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemSkipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemSkipBinding>inflateInternal(inflater, R.layout.layout_remote_item_skip, null, false, component);
  }

  public static LayoutRemoteItemSkipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemoteItemSkipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root; the result is cast to this binding type.
    return (LayoutRemoteItemSkipBinding)bind(component, view, R.layout.layout_remote_item_skip);
  }
}

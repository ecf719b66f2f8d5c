/*
 * Holds the two text views of the layout_remote_item_text layout and the TextItem they show. It
 * also offers static factories that inflate that layout or bind an existing view of it. All the
 * factories go through the ViewDataBinding helpers with this layout resource, so the data binding
 * library decides which concrete subclass, implementing setViewmodel, is returned.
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
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TextItem;

public abstract class LayoutRemoteItemTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * TextItem most recently passed to setViewmodel; getViewmodel returns null until one is set.
   */
  @Bindable
  protected TextItem mViewmodel;

  protected LayoutRemoteItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public abstract void setViewmodel(@Nullable TextItem viewmodel);

  @Nullable
  public TextItem getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LayoutRemoteItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so this matches calling the four-argument overload with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRemoteItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root has no parent and is not attached; the caller places it in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemTextBinding>inflateInternal(inflater, R.layout.layout_remote_item_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent and false for attachToRoot makes the inflated root come back
    // detached.
    return ViewDataBinding.<LayoutRemoteItemTextBinding>inflateInternal(inflater, R.layout.layout_remote_item_text, null, false, component);
  }

  public static LayoutRemoteItemTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemoteItemTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated layout_remote_item_text so the library's
    // result fits this cast.
    return (LayoutRemoteItemTextBinding)bind(component, view, R.layout.layout_remote_item_text);
  }
}

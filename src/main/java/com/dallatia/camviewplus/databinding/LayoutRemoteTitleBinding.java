/*
 * Declares layout_remote_title's single bindable variable, a PageViewModel, and the static inflate
 * and bind entry points. Each of those resolves through ViewDataBinding with
 * R.layout.layout_remote_title. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. The base keeps no view fields, so
 * the subclass looks up its views itself.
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
import dialog.PageViewModel;

/**
 * Binding of the layout_remote_title layout: the views its users read and its variables.
 */
public abstract class LayoutRemoteTitleBinding extends ViewDataBinding {
  /**
   * Set only through the subclass's setTitleVm, which also notifies property 26 and schedules a
   * rebind.
   */
  @Bindable
  protected PageViewModel mTitleVm;

  /**
   * No views are passed up; the base holds no view references for this layout.
   */
  protected LayoutRemoteTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitleVm(@Nullable PageViewModel titleVm);

  @Nullable
  public PageViewModel getTitleVm() {
    return mTitleVm;
  }

  @NonNull
  public static LayoutRemoteTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Attaches the inflated view to root only when attachToRoot is true; otherwise root only
    // supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRemoteTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteTitleBinding>inflateInternal(inflater, R.layout.layout_remote_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // Detached inflation: the caller adds the returned root to a parent.
    return ViewDataBinding.<LayoutRemoteTitleBinding>inflateInternal(inflater, R.layout.layout_remote_title, null, false, component);
  }

  public static LayoutRemoteTitleBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemoteTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRemoteTitleBinding)bind(component, view, R.layout.layout_remote_title);
  }
}

/*
 * Abstract base for the help_frag binding. It holds the recycler view and the included toolbar's
 * own binding as final fields, keeps the helpmodel value behind an abstract setter, and offers
 * static factories. Each inflate overload funnels into ViewDataBinding.inflateInternal with
 * R.layout.help_frag, and the shorter forms pass the default DataBindingComponent. bind casts the
 * binding the library attaches to an existing view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.help.HelpModel;

/**
 * Binding of the help_frag layout: the views its users read and its variables.
 */
public abstract class HelpFragBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @Bindable
  protected HelpModel mHelpmodel;

  protected HelpFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, ToolbarLayoutBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setHelpmodel(@Nullable HelpModel helpmodel);

  @Nullable
  public HelpModel getHelpmodel() {
    return mHelpmodel;
  }

  @NonNull
  public static HelpFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HelpFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HelpFragBinding>inflateInternal(inflater, R.layout.help_frag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HelpFragBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not yet in any view
    // hierarchy.
    return ViewDataBinding.<HelpFragBinding>inflateInternal(inflater, R.layout.help_frag, null, false, component);
  }

  public static HelpFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelpFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated help_frag; the cast assumes the binding found there
    // is of this type.
    return (HelpFragBinding)bind(component, view, R.layout.help_frag);
  }
}

/*
 * Exposes the views of the local_frag layout to callers and holds its one bindable variable, a
 * LocalViewModel. Every static inflate and bind method ends in ViewDataBinding's inflateInternal
 * or bind with R.layout.local_frag. A concrete subclass supplies the constructor arguments and
 * setLocalmodel.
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
import com.dallatia.camviewplus.local.LocalViewModel;

/**
 * Binding of the local_frag layout: the views its users read and its variables.
 */
public abstract class LocalFragBinding extends ViewDataBinding {
  /**
   * Final and assigned once, from the view the subclass's constructor maps out of the inflated
   * tree.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a nested binding object for the included toolbar, not a plain view, so its views are
   * reached through it.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Backing field for getLocalmodel; it stays null until the subclass's setLocalmodel stores a
   * value.
   */
  @Bindable
  protected LocalViewModel mLocalmodel;

  protected LocalFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, ToolbarLayoutBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setLocalmodel(@Nullable LocalViewModel localmodel);

  @Nullable
  public LocalViewModel getLocalmodel() {
    return mLocalmodel;
  }

  /**
   * The short overloads only add DataBindingUtil's default component and pass through to the
   * deprecated forms below.
   */
  @NonNull
  public static LocalFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocalFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates local_frag under root; the view is added to root only when attachToRoot is true, as
    // LayoutInflater does.
    return ViewDataBinding.<LocalFragBinding>inflateInternal(inflater, R.layout.local_frag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LocalFragBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // With no parent the inflated view is left detached, and the caller must add it to a
    // container.
    return ViewDataBinding.<LocalFragBinding>inflateInternal(inflater, R.layout.local_frag, null, false, component);
  }

  /**
   * Binds a view that was already inflated from local_frag instead of inflating a new one.
   */
  public static LocalFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocalFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is local_frag, the id passed in here.
    return (LocalFragBinding)bind(component, view, R.layout.local_frag);
  }
}

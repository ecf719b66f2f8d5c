/*
 * Declares the typed binding for the live_edit_group layout, which holds a RecyclerView and an
 * included toolbar. A subclass fills the two view fields through the constructor and implements
 * both variable setters, while the getters here only return the stored fields. Every static
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.live_edit_group. The short overloads pass DataBindingUtil's default component.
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
import com.dallatia.camviewplus.base.ToolbarListener;
import com.dallatia.camviewplus.live.group.EditGroupViewModel;

/**
 * Binding of the live_edit_group layout: the views its users read and its variables.
 */
public abstract class LiveEditGroupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the binding of the included toolbar layout, not a View, so callers reach the toolbar's
   * own views through it.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * The field is protected so the subclass's setter can store it and notify observers under the
   * matching binding id.
   */
  @Bindable
  protected ToolbarListener mClickListener;

  @Bindable
  protected EditGroupViewModel mViewModel;

  protected LiveEditGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, ToolbarLayoutBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Abstract because the subclass decides which dirty bit a new listener sets and whether it asks
   * for a rebind.
   */
  public abstract void setClickListener(@Nullable ToolbarListener clickListener);

  @Nullable
  public ToolbarListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable EditGroupViewModel viewModel);

  @Nullable
  public EditGroupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LiveEditGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload, supplying the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveEditGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveEditGroupBinding>inflateInternal(inflater, R.layout.live_edit_group, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LiveEditGroupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<LiveEditGroupBinding>inflateInternal(inflater, R.layout.live_edit_group, null, false, component);
  }

  public static LiveEditGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveEditGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns a plain ViewDataBinding; the cast holds only if the view was inflated from
    // live_edit_group.
    return (LiveEditGroupBinding)bind(component, view, R.layout.live_edit_group);
  }
}

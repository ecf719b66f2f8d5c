/*
 * Gives typed access to the views of the activity_albumfile layout, a RecyclerView and an included
 * toolbar binding, plus a bindable AlbumFileViewModel slot. Every static inflate and bind method
 * routes to ViewDataBinding, either inflating R.layout.activity_albumfile or wrapping a view that
 * already exists. setViewModel is left to subclasses such as ActivityAlbumfileBindingImpl.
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
import com.dallatia.camviewplus.faceintelligence.addnewmembers.AlbumFileViewModel;

public abstract class ActivityAlbumfileBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds whatever a subclass's setViewModel stored; getViewModel returns it unchanged, so it is
   * null until one has been set.
   */
  @Bindable
  protected AlbumFileViewModel mViewModel;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Subclasses pass in views they have already located in the inflated tree; _localFieldCount
   * sizes the base class's table of observed fields.
   */
  protected ActivityAlbumfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ToolbarLayoutBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable AlbumFileViewModel viewModel);

  @Nullable
  public AlbumFileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAlbumfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAlbumfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlbumfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflating overloads end here; with attachToRoot false the root only supplies layout
    // parameters, and the caller adds the view itself.
    return ViewDataBinding.<ActivityAlbumfileBinding>inflateInternal(inflater, R.layout.activity_albumfile, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAlbumfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAlbumfileBinding>inflateInternal(inflater, R.layout.activity_albumfile, null, false, component);
  }

  public static ActivityAlbumfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlbumfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view instead of inflating one; the cast assumes the view came from
    // activity_albumfile.
    return (ActivityAlbumfileBinding)bind(component, view, R.layout.activity_albumfile);
  }
}

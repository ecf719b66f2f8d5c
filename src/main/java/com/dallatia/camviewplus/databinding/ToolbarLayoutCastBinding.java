/*
 * Declares the toolbar_layout_cast binding with five views and no variables. The static inflate
 * and bind methods supply the default binding component when none is given. They ask
 * ViewDataBinding for the concrete binding of the toolbar_layout_cast layout id and cast it to
 * this type.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

/**
 * Binding of the toolbar_layout_cast layout: the views its users read and its variables.
 */
public abstract class ToolbarLayoutCastBinding extends ViewDataBinding {
  /**
   * Each view is final and set once by the constructor. Four of them share the ImageView type, so
   * only the argument order decides which view lands in which field.
   */
  @NonNull
  public final ImageView ivForcePreview;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivStream;

  @NonNull
  public final TextView tvTitle;

  protected ToolbarLayoutCastBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivForcePreview, ImageView ivMenu, ImageView ivMore, ImageView ivStream,
        TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivForcePreview = ivForcePreview;
    this.ivMenu = ivMenu;
    this.ivMore = ivMore;
    this.ivStream = ivStream;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ToolbarLayoutCastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarLayoutCastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarLayoutCastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarLayoutCastBinding>inflateInternal(inflater, R.layout.toolbar_layout_cast, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolbarLayoutCastBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    return ViewDataBinding.<ToolbarLayoutCastBinding>inflateInternal(inflater, R.layout.toolbar_layout_cast, null, false, component);
  }

  public static ToolbarLayoutCastBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from toolbar_layout_cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarLayoutCastBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarLayoutCastBinding)bind(component, view, R.layout.toolbar_layout_cast);
  }
}

/*
 * Declares the toolbar_layout binding: nine public views fixed at construction and a nullable
 * AlarmInfoRepostiory stored as the view model. The static inflate and bind methods use the
 * default binding component when none is passed. They let ViewDataBinding build the concrete
 * binding for the toolbar_layout id. setViewModel is implemented there, and getViewModel only
 * returns the stored field.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;

/**
 * Binding of the toolbar_layout layout: the views its users read and its variables.
 */
public abstract class ToolbarLayoutBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once by the constructor, in the order of its
   * parameters. Several share a type, so a subclass that passes them in the wrong order would
   * still compile but fill the wrong fields.
   */
  @NonNull
  public final ImageView ivExport;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView toolbarLeftIcon;

  @NonNull
  public final TextView toolbarRightText;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setViewModel runs; reading it returns whatever the last setter call stored.
   */
  @Bindable
  protected AlarmInfoRepostiory mViewModel;

  protected ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivExport, ImageView ivLeft, ImageView ivRight, ImageView rightIcon, TextView titleText,
        ImageView toolbarLeftIcon, TextView toolbarRightText, TextView toolbarTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExport = ivExport;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.toolbarLeftIcon = toolbarLeftIcon;
    this.toolbarRightText = toolbarRightText;
    this.toolbarTitle = toolbarTitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable AlarmInfoRepostiory viewModel);

  @Nullable
  public AlarmInfoRepostiory getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarLayoutBinding>inflateInternal(inflater, R.layout.toolbar_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    return ViewDataBinding.<ToolbarLayoutBinding>inflateInternal(inflater, R.layout.toolbar_layout, null, false, component);
  }

  /**
   * Attaches to a view already inflated from toolbar_layout; the deprecated overload casts the
   * result to this type.
   */
  public static ToolbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarLayoutBinding)bind(component, view, R.layout.toolbar_layout);
  }
}

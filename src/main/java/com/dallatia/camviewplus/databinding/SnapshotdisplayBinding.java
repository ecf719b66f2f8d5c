/*
 * Declares the view references and the bindable view model for the snapshot display layout, along
 * with static factories that either inflate R.layout.snapshotdisplay or bind a view that is
 * already inflated. The constructor only stores the views it receives, and getViewModel returns
 * whatever the subclass's setViewModel last stored. The overloads without a component pass
 * DataBindingUtil's default component to the ones that take it.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ViewPagerFixed;
import com.dallatia.camviewplus.file.SnapShotDisPlayViewModel;

/**
 * toolbarBinding holds the binding of an included layout rather than a view, so callers reach the
 * toolbar's views through it.
 */
public abstract class SnapshotdisplayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addToGalleryButton;

  @NonNull
  public final ImageView leftRotateButton;

  @NonNull
  public final ImageView rightRotateButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ViewPagerFixed snapshotPager;

  @NonNull
  public final ToolbarLayoutBinding toolbarBinding;

  @Bindable
  protected SnapShotDisPlayViewModel viewModel;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observables a subclass can
   * register.
   */
  protected SnapshotdisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addToGalleryButton, ImageView leftRotateButton, ImageView rightRotateButton,
      ImageView shareButton, ConstraintLayout contentLayout, ViewPagerFixed snapshotPager,
      ToolbarLayoutBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToGalleryButton = addToGalleryButton;
    this.leftRotateButton = leftRotateButton;
    this.rightRotateButton = rightRotateButton;
    this.shareButton = shareButton;
    this.contentLayout = contentLayout;
    this.snapshotPager = snapshotPager;
    this.toolbarBinding = toolbarBinding;
  }

  public abstract void setViewModel(@Nullable SnapShotDisPlayViewModel viewModel);

  @Nullable
  public SnapShotDisPlayViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static SnapshotdisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SnapshotdisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<SnapshotdisplayBinding>inflateInternal(inflater, R.layout.snapshotdisplay, null, false, component);
  }

  @NonNull
  public static SnapshotdisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SnapshotdisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SnapshotdisplayBinding>inflateInternal(inflater, R.layout.snapshotdisplay, parent, attachToParent, component);
  }

  public static SnapshotdisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SnapshotdisplayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to create for the view, and the
    // result is cast to this type.
    return (SnapshotdisplayBinding)bind(component, view, R.layout.snapshotdisplay);
  }
}

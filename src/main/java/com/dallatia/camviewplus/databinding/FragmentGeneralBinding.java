/*
 * Abstract base for the fragment_general binding. It exposes the RecyclerView and the three
 * toolbar ImageViews that the implementation passes to its constructor. It also keeps a bindable
 * GeneralViewModel behind an abstract setter and a plain getter. New instances come from the
 * static inflate overloads, which inflate the layout, or from bind, which attaches to an already
 * inflated view; all of them reach ViewDataBinding with R.layout.fragment_general.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.general.viewmodel.GeneralViewModel;

/**
 * Binding of the fragment_general layout: the views its users read and its variables.
 */
public abstract class FragmentGeneralBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ImageView toolbarRefresh;

  @NonNull
  public final ImageView toolbarSave;

  /**
   * Assigned by the subclass in setViewModel; getViewModel returns null before that.
   */
  @Bindable
  protected GeneralViewModel mViewModel;

  protected FragmentGeneralBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, ImageView toolbarBack, ImageView toolbarRefresh,
        ImageView toolbarSave) {
    // The fields are final and set once here, so they keep pointing at the views found when the
    // binding was created.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbarBack = toolbarBack;
    this.toolbarRefresh = toolbarRefresh;
    this.toolbarSave = toolbarSave;
  }

  public abstract void setViewModel(@Nullable GeneralViewModel viewModel);

  @Nullable
  public GeneralViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGeneralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGeneralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; when it is false the tree only
    // takes its layout params from root.
    return ViewDataBinding.<FragmentGeneralBinding>inflateInternal(inflater, R.layout.fragment_general, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGeneralBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    return ViewDataBinding.<FragmentGeneralBinding>inflateInternal(inflater, R.layout.fragment_general, null, false, component);
  }

  public static FragmentGeneralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGeneralBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGeneralBinding)bind(component, view, R.layout.fragment_general);
  }
}

/*
 * Declares the binding for view_faceintelligence, which holds four view references fixed at
 * construction and one bindable FaceIntelligenceViewModel. The protected constructor takes the
 * views from the subclass, and the subclass also supplies setViewmodel. Callers get an instance
 * from the inflate overloads, which go through ViewDataBinding.inflateInternal, or from bind on a
 * view that is already inflated. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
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
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of the view_faceintelligence layout: its views and variables;
 * ViewFaceintelligenceBindingImpl sets them and runs the bindings.
 */
public abstract class ViewFaceintelligenceBinding extends ViewDataBinding {
  /**
   * Final and marked NonNull: each view is handed to the constructor once, so callers read these
   * fields without null checks.
   */
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView faceintelligenceRecycler;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine1;

  /**
   * Written by the subclass's setViewmodel and read through getViewmodel; null until a model is
   * set.
   */
  @Bindable
  protected FaceIntelligenceViewModel mViewmodel;

  /**
   * The view fields are assigned after super, and because they are final they cannot be reassigned
   * later.
   */
  protected ViewFaceintelligenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView closeImage, RecyclerView faceintelligenceRecycler, TabLayout tabLayout,
        View viewLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.faceintelligenceRecycler = faceintelligenceRecycler;
    this.tabLayout = tabLayout;
    this.viewLine1 = viewLine1;
  }

  /**
   * Left abstract so the concrete binding can store the model and notify listeners under its own
   * variable id.
   */
  public abstract void setViewmodel(@Nullable FaceIntelligenceViewModel viewmodel);

  @Nullable
  public FaceIntelligenceViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Inflates into root with the default component, attaching only when attachToRoot is true.
   */
  @NonNull
  public static ViewFaceintelligenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent by way of the component overload below.
   */
  @NonNull
  public static ViewFaceintelligenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFaceintelligenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_faceintelligence and returns its binding; root provides the layout
    // parameters even when attachToRoot is false.
    return ViewDataBinding.<ViewFaceintelligenceBinding>inflateInternal(inflater, R.layout.view_faceintelligence, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewFaceintelligenceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // A null root with attachToRoot false gives a root view that has no parent and no layout
    // parameters from one.
    return ViewDataBinding.<ViewFaceintelligenceBinding>inflateInternal(inflater, R.layout.view_faceintelligence, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout, using the default component.
   */
  public static ViewFaceintelligenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFaceintelligenceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding, so the cast holds only for views inflated from
    // view_faceintelligence.
    return (ViewFaceintelligenceBinding)bind(component, view, R.layout.view_faceintelligence);
  }
}

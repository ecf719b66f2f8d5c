/*
 * Declares the fragment_ai_add_license_plate binding. It exposes six views as final fields, set
 * once in the constructor, and an AddLicensePlateViewModel holder. The overloads without a
 * component fall through to the component overloads using the default component. inflate builds a
 * new view tree from the layout, and bind wraps a view that already exists.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.addgroup.AddLicensePlateViewModel;

/**
 * Binding of the fragment_ai_add_license_plate layout: its views and variables;
 * FragmentAiAddLicensePlateBindingImpl sets them and runs the bindings.
 */
public abstract class FragmentAiAddLicensePlateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aiAddLicensePlateIvBack;

  @NonNull
  public final ImageView aiAddLicensePlateIvRefresh;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final RecyclerView aiAddLicensePlateRv;

  @NonNull
  public final ConstraintLayout aiAddLicensePlateToolbar;

  @NonNull
  public final TextView aiAddLicensePlateTvTitle;

  /**
   * Holds the view model set through setViewModel; it stays null until a caller sets one.
   */
  @Bindable
  protected AddLicensePlateViewModel mViewModel;

  /**
   * Stores each view it is handed; the subclass must keep this argument order, because the three
   * ImageViews share one type and a swap would compile yet wire the wrong button.
   */
  protected FragmentAiAddLicensePlateBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView aiAddLicensePlateIvBack,
        ImageView aiAddLicensePlateIvRefresh, ImageView saveButton,
        RecyclerView aiAddLicensePlateRv, ConstraintLayout aiAddLicensePlateToolbar,
        TextView aiAddLicensePlateTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiAddLicensePlateIvBack = aiAddLicensePlateIvBack;
    this.aiAddLicensePlateIvRefresh = aiAddLicensePlateIvRefresh;
    this.saveButton = saveButton;
    this.aiAddLicensePlateRv = aiAddLicensePlateRv;
    this.aiAddLicensePlateToolbar = aiAddLicensePlateToolbar;
    this.aiAddLicensePlateTvTitle = aiAddLicensePlateTvTitle;
  }

  public abstract void setViewModel(@Nullable AddLicensePlateViewModel viewModel);

  @Nullable
  public AddLicensePlateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAiAddLicensePlateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component for the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAiAddLicensePlateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, via the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiAddLicensePlateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root; false only uses root for layout parameters.
    return ViewDataBinding.<FragmentAiAddLicensePlateBinding>inflateInternal(inflater, R.layout.fragment_ai_add_license_plate, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAiAddLicensePlateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // With a null root, LayoutInflater has no parent to resolve the top view's layout parameters
    // against.
    return ViewDataBinding.<FragmentAiAddLicensePlateBinding>inflateInternal(inflater, R.layout.fragment_ai_add_license_plate, null, false, component);
  }

  public static FragmentAiAddLicensePlateBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiAddLicensePlateBinding bind(@NonNull View view,
        @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_ai_add_license_plate.
    return (FragmentAiAddLicensePlateBinding)bind(component, view, R.layout.fragment_ai_add_license_plate);
  }
}

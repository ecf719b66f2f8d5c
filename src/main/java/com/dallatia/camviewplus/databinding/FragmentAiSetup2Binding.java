/*
 * Declares the fragment_ai_setup2 binding. It exposes seven views as final fields: four
 * ImageViews, the list, a plain View and the title. It also holds an AiSetup2ViewModel. The
 * overloads without a component fall through to the component overloads using the default
 * component. inflate creates a new view tree, and bind wraps an existing one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup.AiSetup2ViewModel;

/**
 * Binding of the fragment_ai_setup2 layout: the views its users read and its variables.
 */
public abstract class FragmentAiSetup2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView copyButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the AiSetup2ViewModel set through setViewModel; it stays null until a caller sets one.
   */
  @Bindable
  protected AiSetup2ViewModel mViewModel;

  /**
   * Stores the views in argument order; four ImageViews share one type, so a subclass passing them
   * in another order would still compile yet wire the wrong buttons.
   */
  protected FragmentAiSetup2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backButton, ImageView copyButton, RecyclerView recyclerView,
        ImageView refreshButton, ImageView saveButton, View shadowView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.copyButton = copyButton;
    this.recyclerView = recyclerView;
    this.refreshButton = refreshButton;
    this.saveButton = saveButton;
    this.shadowView = shadowView;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable AiSetup2ViewModel viewModel);

  @Nullable
  public AiSetup2ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAiSetup2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component for the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAiSetup2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, via the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiSetup2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root; false only uses root for layout parameters.
    return ViewDataBinding.<FragmentAiSetup2Binding>inflateInternal(inflater, R.layout.fragment_ai_setup2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAiSetup2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // With a null root, LayoutInflater has no parent to resolve the top view's layout parameters
    // against.
    return ViewDataBinding.<FragmentAiSetup2Binding>inflateInternal(inflater, R.layout.fragment_ai_setup2, null, false, component);
  }

  public static FragmentAiSetup2Binding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiSetup2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_ai_setup2.
    return (FragmentAiSetup2Binding)bind(component, view, R.layout.fragment_ai_setup2);
  }
}

/*
 * Declares the fragment_ai_setup1 binding: five views as final fields, an AiSetup1ViewModel
 * holder, and inflate and bind entry points. The overloads without a component fall through to the
 * component overloads using the default component. inflate creates a new view tree, and bind wraps
 * an existing one.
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
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup.AiSetup1ViewModel;

/**
 * Binding of the fragment_ai_setup1 layout: the views its users read and its variables.
 */
public abstract class FragmentAiSetup1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the AiSetup1ViewModel set through setViewModel; it stays null until a caller sets one.
   */
  @Bindable
  protected AiSetup1ViewModel mViewModel;

  /**
   * Stores the views in argument order; the three ImageViews share one type, so the subclass's
   * order decides which field holds which button.
   */
  protected FragmentAiSetup1Binding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backButton, ImageView refreshButton, ImageView saveButton,
        RecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.refreshButton = refreshButton;
    this.saveButton = saveButton;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable AiSetup1ViewModel viewModel);

  @Nullable
  public AiSetup1ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAiSetup1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component for the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAiSetup1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiSetup1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root; false only uses root for layout parameters.
    return ViewDataBinding.<FragmentAiSetup1Binding>inflateInternal(inflater, R.layout.fragment_ai_setup1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAiSetup1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // With a null root, the top view's layout parameters have no parent to resolve against.
    return ViewDataBinding.<FragmentAiSetup1Binding>inflateInternal(inflater, R.layout.fragment_ai_setup1, null, false, component);
  }

  public static FragmentAiSetup1Binding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiSetup1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_ai_setup1.
    return (FragmentAiSetup1Binding)bind(component, view, R.layout.fragment_ai_setup1);
  }
}

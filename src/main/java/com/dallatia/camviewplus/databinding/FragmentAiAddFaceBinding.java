/*
 * Declares the fragment_ai_add_face binding: four views as final fields, an AddFaceViewModel
 * holder, and inflate and bind entry points. The overloads without a component fall through to the
 * component overloads using the default component. inflate builds a new view tree, and bind wraps
 * one that already exists.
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
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.addgroup.AddFaceViewModel;

/**
 * Binding of the fragment_ai_add_face layout: the views its users read and its variables.
 */
public abstract class FragmentAiAddFaceBinding extends ViewDataBinding {
  @NonNull
  public final View a;

  @NonNull
  public final View b;

  @NonNull
  public final View c;

  @NonNull
  public final RecyclerView d;

  /**
   * Holds the AddFaceViewModel set through setViewModel; it stays null until a caller sets one.
   */
  @Bindable
  protected AddFaceViewModel mViewModel;

  /**
   * Keeps the four views it is handed as final fields; the subclass must pass them in this order,
   * since three share the type View and a swap would still compile.
   */
  protected FragmentAiAddFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View a, View b, View c, RecyclerView d) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
  }

  public abstract void setViewModel(@Nullable AddFaceViewModel viewModel);

  @Nullable
  public AddFaceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAiAddFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component for the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAiAddFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiAddFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root; false only uses root for layout parameters.
    return ViewDataBinding.<FragmentAiAddFaceBinding>inflateInternal(inflater, R.layout.fragment_ai_add_face, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAiAddFaceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // With a null root, the top view's layout parameters have no parent to resolve against.
    return ViewDataBinding.<FragmentAiAddFaceBinding>inflateInternal(inflater, R.layout.fragment_ai_add_face, null, false, component);
  }

  public static FragmentAiAddFaceBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiAddFaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_ai_add_face.
    return (FragmentAiAddFaceBinding)bind(component, view, R.layout.fragment_ai_add_face);
  }
}

/*
 * Gives typed access to the views of the fragment_ai_event_list layout and to the
 * EventListViewModel bound to it. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that one layout id. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent(). The concrete subclass hands the located
 * views to the protected constructor and implements setViewModel. getViewModel reads the protected
 * field that setViewModel writes.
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
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.event.EventListViewModel;

public abstract class FragmentAiEventListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView eventRecyclerView;

  @NonNull
  public final ImageView setupBackIcon;

  @NonNull
  public final ImageView setupSaveIcon;

  @NonNull
  public final ConstraintLayout setupToolbar;

  @NonNull
  public final TextView titleText;

  /**
   * Written only by the subclass's setViewModel and returned unchanged by getViewModel. It is null
   * until a view model has been set.
   */
  @Bindable
  protected EventListViewModel viewModel;

  /**
   * Receives each view already located by the subclass. _localFieldCount is the number of
   * observable slots the subclass may register, and it is passed straight to ViewDataBinding.
   */
  protected FragmentAiEventListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView eventRecyclerView, ImageView setupBackIcon, ImageView setupSaveIcon,
      ConstraintLayout setupToolbar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventRecyclerView = eventRecyclerView;
    this.setupBackIcon = setupBackIcon;
    this.setupSaveIcon = setupSaveIcon;
    this.setupToolbar = setupToolbar;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable EventListViewModel viewModel);

  @Nullable
  public EventListViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentAiEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned binding's root view itself.
   */
  @NonNull
  public static FragmentAiEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiEventListBinding>inflateInternal(inflater, R.layout.fragment_ai_event_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAiEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAiEventListBinding>inflateInternal(inflater, R.layout.fragment_ai_event_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one. The cast only
   * holds if the view really comes from fragment_ai_event_list.
   */
  public static FragmentAiEventListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiEventListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAiEventListBinding)bind(component, view, R.layout.fragment_ai_event_list);
  }
}

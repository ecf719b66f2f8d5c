/*
 * Gives typed access to the views of the fragment_ai_event_search layout, among them the toolbar
 * icons, the list and a mask view, plus the EventSearchViewModel bound to them. Every inflate
 * overload funnels into ViewDataBinding.inflateInternal with that layout id, and each bind
 * overload casts the result of bind for the same id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The subclass locates the views, passes them to the
 * protected constructor and implements setViewModel, which fills the field that getViewModel
 * returns.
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
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.event.EventSearchViewModel;

public abstract class FragmentAiEventSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView saveIcon;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View maskView;

  /**
   * Written only through the subclass's setViewModel. It stays null until one is set, and
   * getViewModel then returns null.
   */
  @Bindable
  protected EventSearchViewModel viewModel;

  /**
   * The view arguments are stored once and never replaced. _localFieldCount tells ViewDataBinding
   * how many observables the subclass may watch.
   */
  protected FragmentAiEventSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView refreshIcon, RecyclerView recyclerView, ImageView backIcon, ImageView saveIcon,
      ConstraintLayout toolbar, TextView titleText, View maskView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshIcon = refreshIcon;
    this.recyclerView = recyclerView;
    this.backIcon = backIcon;
    this.saveIcon = saveIcon;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.maskView = maskView;
  }

  public abstract void setViewModel(@Nullable EventSearchViewModel viewModel);

  @Nullable
  public EventSearchViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentAiEventSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller must attach
   * the returned root view.
   */
  @NonNull
  public static FragmentAiEventSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiEventSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiEventSearchBinding>inflateInternal(inflater, R.layout.fragment_ai_event_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAiEventSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAiEventSearchBinding>inflateInternal(inflater, R.layout.fragment_ai_event_search, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than creating one. The cast only holds
   * if the view comes from fragment_ai_event_search.
   */
  public static FragmentAiEventSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiEventSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAiEventSearchBinding)bind(component, view, R.layout.fragment_ai_event_search);
  }
}

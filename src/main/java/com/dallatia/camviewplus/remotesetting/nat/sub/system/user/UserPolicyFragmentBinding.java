/*
 * Data binding class for the remote_setting_fragment_user_policy layout. It exposes the layout's
 * views as final fields and two bindable variables, title and viewModel, whose setters are left
 * abstract. The static inflate and bind helpers pass the default binding component on to
 * ViewDataBinding's internal inflate and bind, using this layout id. UserPolicyFragment sets both
 * variables in bindViewModel and uses recyclerView for its list.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.LayoutRemoteTitleBinding;

import dialog.PageViewModel;

public abstract class UserPolicyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewSave;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutRemoteTitleBinding layoutTitle;

  @NonNull
  public final TextView textViewTip;

  @NonNull
  public final TextView textViewEmpty;

  /**
   * Bindable variables read by layout expressions; the getters return these fields, which stay
   * null until assigned.
   */
  @Bindable
  protected PageViewModel title;

  @Bindable
  protected UserPolicyViewModel viewModel;

  /**
   * Passes the binding component, root view and local field count to ViewDataBinding, then stores
   * each view reference once.
   */
  protected UserPolicyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView imageViewBack, ImageView imageViewSave, View divider,
      RecyclerView recyclerView, LayoutRemoteTitleBinding layoutTitle, TextView textViewTip,
      TextView textViewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.imageViewBack = imageViewBack;
    this.imageViewSave = imageViewSave;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.layoutTitle = layoutTitle;
    this.textViewTip = textViewTip;
    this.textViewEmpty = textViewEmpty;
  }

  public abstract void setTitle(@Nullable PageViewModel title);

  @Nullable
  public PageViewModel getTitle() {
    return title;
  }

  public abstract void setViewModel(@Nullable UserPolicyViewModel viewModel);

  @Nullable
  public UserPolicyViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static UserPolicyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Short overload: it supplies the default component and goes through the deprecated
    // four-argument inflate to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserPolicyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, via the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static UserPolicyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserPolicyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this binding's layout id with the given parent, attach flag and component.
    return ViewDataBinding.<UserPolicyFragmentBinding>inflateInternal(inflater, R.layout.remote_setting_fragment_user_policy, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserPolicyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserPolicyFragmentBinding>inflateInternal(inflater, R.layout.remote_setting_fragment_user_policy, null, false, component);
  }

  @Deprecated
  public static UserPolicyFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against this layout id and casts the result to this class.
    return (UserPolicyFragmentBinding)bind(component, view, R.layout.remote_setting_fragment_user_policy);
  }
}

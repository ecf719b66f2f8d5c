/*
 * Gives typed access to seven views of remote_setting_fragment_common_schedule: three plain Views,
 * an RSSpinner, a ScrollSchedulesView and two TextViews. Unlike the other bindings here it
 * declares no bindable variable, so there is no view model to set or get. Instances come from the
 * inflate overloads or bind, all resolving the layout's id through ViewDataBinding with the
 * default component unless one is given.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner;
import com.dallatia.camviewplus.customwidget.schedulesview.ScrollSchedulesView;

/**
 * Binding of the remote_setting_fragment_common_schedule layout: the views its users read and its
 * variables.
 */
public abstract class RemoteSettingFragmentCommonScheduleBinding extends ViewDataBinding {
  @NonNull
  public final View c;

  @NonNull
  public final View g;

  @NonNull
  public final View i;

  @NonNull
  public final RSSpinner j;

  @NonNull
  public final ScrollSchedulesView k;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView n;

  /**
   * Views are stored in parameter order; the three View and two TextView parameters share types,
   * so passing them out of order would compile and attach the wrong views.
   */
  protected RemoteSettingFragmentCommonScheduleBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View c, View g, View i, RSSpinner j, ScrollSchedulesView k,
        TextView l, TextView n) {
    super(_bindingComponent, _root, _localFieldCount);
    this.c = c;
    this.g = g;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.n = n;
  }

  @NonNull
  public static RemoteSettingFragmentCommonScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RemoteSettingFragmentCommonScheduleBinding inflate(
        @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteSettingFragmentCommonScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; otherwise root, if given, only supplies
    // layout parameters.
    return ViewDataBinding.<RemoteSettingFragmentCommonScheduleBinding>inflateInternal(inflater, R.layout.remote_setting_fragment_common_schedule, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RemoteSettingFragmentCommonScheduleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // No parent is given, so the view comes back detached.
    return ViewDataBinding.<RemoteSettingFragmentCommonScheduleBinding>inflateInternal(inflater, R.layout.remote_setting_fragment_common_schedule, null, false, component);
  }

  public static RemoteSettingFragmentCommonScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoteSettingFragmentCommonScheduleBinding bind(@NonNull View view,
        @Nullable Object component) {
    // Binds an already inflated view, checked against this layout's id, and narrows the result to
    // this type.
    return (RemoteSettingFragmentCommonScheduleBinding)bind(component, view, R.layout.remote_setting_fragment_common_schedule);
  }
}

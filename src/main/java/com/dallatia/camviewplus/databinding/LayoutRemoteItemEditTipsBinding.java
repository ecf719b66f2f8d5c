/*
 * Declares the binding for layout_remote_item_edit_tips. It exposes the edit text, label and tips
 * views found in that layout and holds two bindable variables, an InputType and a
 * RemoteSettingEditTipsItem. Callers create it through inflate or bind, then hand it a viewmodel.
 * The setters are abstract, so the subclass decides how a new value reaches the views.
 */
package com.dallatia.camviewplus.databinding;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem;

/**
 * Concrete instances come from the data binding library, which maps the layout id to a subclass.
 * The three view fields are fixed at construction and never reassigned.
 */
public abstract class LayoutRemoteItemEditTipsBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView tipsView;

  @Bindable
  protected InputType inputType;

  /**
   * The item whose values drive the row. The getter returns whatever was last passed to
   * setViewmodel, or null before that.
   */
  @Bindable
  protected RemoteSettingEditTipsItem viewmodel;

  protected LayoutRemoteItemEditTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, TextView labelView, TextView tipsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.labelView = labelView;
    this.tipsView = tipsView;
  }

  public abstract void setInputType(@Nullable InputType inputType);

  @Nullable
  public InputType getInputType() {
    return this.inputType;
  }

  public abstract void setViewmodel(@Nullable RemoteSettingEditTipsItem viewmodel);

  @Nullable
  public RemoteSettingEditTipsItem getViewmodel() {
    return this.viewmodel;
  }

  @NonNull
  public static LayoutRemoteItemEditTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil.getDefaultComponent(), so every
    // inflate path ends in inflateInternal with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRemoteItemEditTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemEditTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemEditTipsBinding>inflateInternal(inflater, R.layout.layout_remote_item_edit_tips, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemEditTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is created unattached, and the
    // caller must add getRoot() to a container itself.
    return ViewDataBinding.<LayoutRemoteItemEditTipsBinding>inflateInternal(inflater, R.layout.layout_remote_item_edit_tips, null, false, component);
  }

  public static LayoutRemoteItemEditTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemoteItemEditTipsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of layout_remote_item_edit_tips, since the layout id passed here
    // picks the binding class that the cast expects.
    return (LayoutRemoteItemEditTipsBinding)bind(component, view, R.layout.layout_remote_item_edit_tips);
  }
}

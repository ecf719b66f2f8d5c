/*
 * Holds direct references to the four views of the layout_remote_item_sub_setting layout and the
 * SubItem it displays. It also supplies static factories that either inflate that layout or attach
 * to a view already inflated from it. Every factory ends in the ViewDataBinding helpers with this
 * layout resource, so callers receive the concrete subclass the data binding library creates. That
 * subclass implements setViewmodel and pushes the SubItem's values into the views.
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

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SubItem;

public abstract class LayoutRemoteItemSubSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView rightText;

  /**
   * Last SubItem passed to setViewmodel; it stays null until one is set, and getViewmodel returns
   * it unchanged.
   */
  @Bindable
  protected SubItem mViewmodel;

  protected LayoutRemoteItemSubSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView nextIcon, TextView leftText, View spaceView, TextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextIcon = nextIcon;
    this.leftText = leftText;
    this.spaceView = spaceView;
    this.rightText = rightText;
  }

  public abstract void setViewmodel(@Nullable SubItem viewmodel);

  @Nullable
  public SubItem getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LayoutRemoteItemSubSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this call gives the same result as the four-argument
    // overload called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRemoteItemSubSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root gets no layout params
    // from a container until the caller adds it to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemSubSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemSubSettingBinding>inflateInternal(inflater, R.layout.layout_remote_item_sub_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemSubSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemSubSettingBinding>inflateInternal(inflater, R.layout.layout_remote_item_sub_setting, null, false, component);
  }

  public static LayoutRemoteItemSubSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemoteItemSubSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning a binding for this layout id, so the view is
    // expected to be the root of an inflated layout_remote_item_sub_setting.
    return (LayoutRemoteItemSubSettingBinding)bind(component, view, R.layout.layout_remote_item_sub_setting);
  }
}

/*
 * Declares the binding for layout_pair_channel_level_0, exposing its root ConstraintLayout, an
 * image, a title and a subtitle view, plus an ExpandableItemModel variable that a subclass binds
 * through setData. Static inflate and bind factories either inflate this layout or attach to a
 * view already inflated from it.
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

import com.dallatia.camviewplus.R;

import pairchannel.ExpandableItemModel;

public abstract class LayoutPairChannelLevel0Binding extends ViewDataBinding {
  /**
   * The four view fields are final and set once from the constructor arguments.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Holds the last model passed to setData; getData returns it unchanged, possibly null.
   */
  @Bindable
  protected ExpandableItemModel mData;

  protected LayoutPairChannelLevel0Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView imageView, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Abstract here: how the model reaches the views is left to the subclass.
   */
  public abstract void setData(@Nullable ExpandableItemModel data);

  @Nullable
  public ExpandableItemModel getData() {
    return mData;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static LayoutPairChannelLevel0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPairChannelLevel0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPairChannelLevel0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with R.layout.layout_pair_channel_level_0, so the returned
    // binding always matches this layout.
    return ViewDataBinding.<LayoutPairChannelLevel0Binding>inflateInternal(inflater, R.layout.layout_pair_channel_level_0, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutPairChannelLevel0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPairChannelLevel0Binding>inflateInternal(inflater, R.layout.layout_pair_channel_level_0, null, false, component);
  }

  /**
   * Uses the default binding component, which is null unless the app installs one.
   */
  public static LayoutPairChannelLevel0Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPairChannelLevel0Binding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPairChannelLevel0Binding)bind(component, view, R.layout.layout_pair_channel_level_0);
  }
}

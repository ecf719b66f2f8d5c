/*
 * Holds the views of layout_split and its SplitViewModel variable. There are ivSplitN images and
 * splitNBtn containers for N of 1, 4, 6, 8, 9 and 16, each also in a Land form, plus grouping
 * layouts and four plain views. The constructor only stores the views that the concrete binding
 * hands up. The static inflate and bind methods build that concrete binding through
 * ViewDataBinding with R.layout.layout_split, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.split.SplitViewModel;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

/**
 * Binding of the layout_split layout: its views and variables; LayoutSplitBindingImpl sets them and
 * runs the bindings.
 */
public abstract class LayoutSplitBinding extends ViewDataBinding {
  /**
   * The images are named ivSplitN and ivSplitNLand, for the same N values as the splitNBtn and
   * splitNLandBtn containers further down.
   */
  @NonNull
  public final ImageView ivSplit1;

  @NonNull
  public final ImageView ivSplit16;

  @NonNull
  public final ImageView ivSplit16Land;

  @NonNull
  public final ImageView ivSplit1Land;

  @NonNull
  public final ImageView ivSplit4;

  @NonNull
  public final ImageView ivSplit4Land;

  @NonNull
  public final ImageView ivSplit6;

  @NonNull
  public final ImageView ivSplit6Land;

  @NonNull
  public final ImageView ivSplit8;

  @NonNull
  public final ImageView ivSplit8Land;

  @NonNull
  public final ImageView ivSplit9;

  @NonNull
  public final ImageView ivSplit9Land;

  /**
   * The containers are named splitNBtn and splitNLandBtn, one of each for every N that has an
   * image.
   */
  @NonNull
  public final LinearLayout split1Btn;

  @NonNull
  public final LinearLayout split16Btn;

  @NonNull
  public final LinearLayout split16LandBtn;

  @NonNull
  public final LinearLayout split1LandBtn;

  @NonNull
  public final LinearLayout split4Btn;

  @NonNull
  public final LinearLayout split4LandBtn;

  @NonNull
  public final LinearLayout split6Btn;

  @NonNull
  public final LinearLayout split6LandBtn;

  @NonNull
  public final LinearLayout split8Btn;

  @NonNull
  public final LinearLayout split8LandBtn;

  @NonNull
  public final LinearLayout split9Btn;

  @NonNull
  public final LinearLayout split9LandBtn;

  /**
   * Grouping layouts: splitLayout, llSplit1 and llSplit2 without Land, and splitLandLayout,
   * llSplitLand1 and llSplitLand2 with it.
   */
  @NonNull
  public final LinearLayout splitLayout;

  @NonNull
  public final LinearLayout llSplit1;

  @NonNull
  public final LinearLayout llSplit2;

  @NonNull
  public final LinearLayout splitLandLayout;

  @NonNull
  public final LinearLayout llSplitLand1;

  @NonNull
  public final LinearLayout llSplitLand2;

  /**
   * Plain Views view1, view3, view5 and view6, typed only as View.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view3;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * Written by the subclass's setViewmodel and read through getViewmodel.
   */
  @Bindable
  protected SplitViewModel mViewmodel;

  /**
   * Arguments are positional. Many share a type, so passing two of them in swapped order would
   * compile but store the wrong view in each field.
   */
  protected LayoutSplitBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivSplit1, ImageView ivSplit16, ImageView ivSplit16Land, ImageView ivSplit1Land,
        ImageView ivSplit4, ImageView ivSplit4Land, ImageView ivSplit6, ImageView ivSplit6Land,
        ImageView ivSplit8, ImageView ivSplit8Land, ImageView ivSplit9, ImageView ivSplit9Land,
        LinearLayout split1Btn, LinearLayout split16Btn, LinearLayout split16LandBtn,
        LinearLayout split1LandBtn, LinearLayout split4Btn, LinearLayout split4LandBtn,
        LinearLayout split6Btn, LinearLayout split6LandBtn, LinearLayout split8Btn,
        LinearLayout split8LandBtn, LinearLayout split9Btn, LinearLayout split9LandBtn,
        LinearLayout splitLayout, LinearLayout llSplit1, LinearLayout llSplit2,
        LinearLayout splitLandLayout, LinearLayout llSplitLand1, LinearLayout llSplitLand2,
        View view1, View view3, View view5, View view6) {
    // _localFieldCount tells the base how many observable slots the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSplit1 = ivSplit1;
    this.ivSplit16 = ivSplit16;
    this.ivSplit16Land = ivSplit16Land;
    this.ivSplit1Land = ivSplit1Land;
    this.ivSplit4 = ivSplit4;
    this.ivSplit4Land = ivSplit4Land;
    this.ivSplit6 = ivSplit6;
    this.ivSplit6Land = ivSplit6Land;
    this.ivSplit8 = ivSplit8;
    this.ivSplit8Land = ivSplit8Land;
    this.ivSplit9 = ivSplit9;
    this.ivSplit9Land = ivSplit9Land;
    this.split1Btn = split1Btn;
    this.split16Btn = split16Btn;
    this.split16LandBtn = split16LandBtn;
    this.split1LandBtn = split1LandBtn;
    this.split4Btn = split4Btn;
    this.split4LandBtn = split4LandBtn;
    this.split6Btn = split6Btn;
    this.split6LandBtn = split6LandBtn;
    this.split8Btn = split8Btn;
    this.split8LandBtn = split8LandBtn;
    this.split9Btn = split9Btn;
    this.split9LandBtn = split9LandBtn;
    this.splitLayout = splitLayout;
    this.llSplit1 = llSplit1;
    this.llSplit2 = llSplit2;
    this.splitLandLayout = splitLandLayout;
    this.llSplitLand1 = llSplitLand1;
    this.llSplitLand2 = llSplitLand2;
    this.view1 = view1;
    this.view3 = view3;
    this.view5 = view5;
    this.view6 = view6;
  }

  /**
   * The subclass stores the value and schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable SplitViewModel viewmodel);

  @Nullable
  public SplitViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LayoutSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSplitBinding>inflateInternal(inflater, R.layout.layout_split, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSplitBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // No parent: the returned root is detached, and the caller adds it to a container.
    return ViewDataBinding.<LayoutSplitBinding>inflateInternal(inflater, R.layout.layout_split, null, false, component);
  }

  public static LayoutSplitBinding bind(@NonNull View view) {
    // Binds a layout_split view that is already inflated, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSplitBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSplitBinding)bind(component, view, R.layout.layout_split);
  }
}

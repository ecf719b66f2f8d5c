/*
 * Declares the binding for layout_pager_thumbnails, exposing its root CardView and a
 * FaceThumbnailsPagerViewModel variable; the subclass implements setPagerViewModel, and every
 * inflate and bind factory resolves to this one layout.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPagerViewModel;

public abstract class LayoutPagerThumbnailsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  /**
   * Holds the last model passed to setPagerViewModel; the getter returns it unchanged, possibly
   * null.
   */
  @Bindable
  protected FaceThumbnailsPagerViewModel mPagerViewModel;

  protected LayoutPagerThumbnailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }

  public abstract void setPagerViewModel(@Nullable FaceThumbnailsPagerViewModel pagerViewModel);

  @Nullable
  public FaceThumbnailsPagerViewModel getPagerViewModel() {
    return mPagerViewModel;
  }

  /**
   * Overloads without a component use DataBindingUtil's default component, which is null unless
   * the app installs one.
   */
  @NonNull
  public static LayoutPagerThumbnailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPagerThumbnailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPagerThumbnailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters for the inflated card.
    return ViewDataBinding.<LayoutPagerThumbnailsBinding>inflateInternal(inflater, R.layout.layout_pager_thumbnails, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutPagerThumbnailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPagerThumbnailsBinding>inflateInternal(inflater, R.layout.layout_pager_thumbnails, null, false, component);
  }

  public static LayoutPagerThumbnailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPagerThumbnailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from this layout.
    return (LayoutPagerThumbnailsBinding)bind(component, view, R.layout.layout_pager_thumbnails);
  }
}

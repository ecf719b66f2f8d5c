/*
 * Base binding for fragment_video_cover. It holds the back, refresh and save image views, a
 * RecyclerView and a VideoCoverViewModel field. Each static inflate or bind overload reaches
 * ViewDataBinding with R.layout.fragment_video_cover and returns the binding made for that layout.
 * setViewModel is abstract and is implemented by the subclass, which also supplies the views
 * through the constructor; getViewModel reads back the field that the subclass fills.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.channel.videocover.viewmodel.VideoCoverViewModel;

/**
 * Binding of the fragment_video_cover layout: the views its users read and its variables.
 */
public abstract class FragmentVideoCoverBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Set only through the subclass's setViewModel; it stays null until then.
   */
  @Bindable
  protected VideoCoverViewModel mViewModel;

  /**
   * The subclass must pass the views in this order, since each is stored positionally into its
   * field.
   */
  protected FragmentVideoCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backButton, ImageView refreshButton, ImageView saveButton,
        RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.refreshButton = refreshButton;
    this.saveButton = saveButton;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable VideoCoverViewModel viewModel);

  @Nullable
  public VideoCoverViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVideoCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null unless the app has installed
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root before the binding is
    // returned.
    return ViewDataBinding.<FragmentVideoCoverBinding>inflateInternal(inflater, R.layout.fragment_video_cover, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // The root comes back without a parent.
    return ViewDataBinding.<FragmentVideoCoverBinding>inflateInternal(inflater, R.layout.fragment_video_cover, null, false, component);
  }

  public static FragmentVideoCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoCoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the view was inflated from fragment_video_cover, so that its binding
    // is of this type.
    return (FragmentVideoCoverBinding)bind(component, view, R.layout.fragment_video_cover);
  }
}

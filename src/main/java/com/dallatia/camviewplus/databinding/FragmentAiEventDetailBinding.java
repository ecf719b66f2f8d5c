/*
 * Declares the typed views of the fragment_ai_event_detail layout, including an included toolbar
 * held as its own binding, together with the view-model slot. It also provides static entry points
 * that inflate the layout or bind an existing view of it. The subclass implements setViewModel and
 * the logic that fills these views.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;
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
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.event.EventDetailViewModel;

public abstract class FragmentAiEventDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView detailRecycler;

  /**
   * The included toolbar_layout, exposed as its own binding rather than as a plain view.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageSwitcher detailImage;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView previousButton;

  @Bindable
  protected EventDetailViewModel mViewModel;

  /**
   * Takes views that the subclass has already located; _localFieldCount is the number of observed
   * fields the base class tracks.
   */
  protected FragmentAiEventDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView detailRecycler, ToolbarLayoutBinding toolbar, Guideline guideline,
      ImageSwitcher detailImage, ImageView playButton, TextView nextButton,
      TextView previousButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailRecycler = detailRecycler;
    this.toolbar = toolbar;
    this.guideline = guideline;
    this.detailImage = detailImage;
    this.playButton = playButton;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
  }

  public abstract void setViewModel(@Nullable EventDetailViewModel viewModel);

  @Nullable
  public EventDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true adds the inflated layout to root; root may be null when not attaching.
   */
  @NonNull
  public static FragmentAiEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, using the default component.
   */
  @NonNull
  public static FragmentAiEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the next one, which give inflateInternal the layout id
   * and the component.
   */
  @NonNull
  @Deprecated
  public static FragmentAiEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiEventDetailBinding>inflateInternal(inflater, R.layout.fragment_ai_event_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAiEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAiEventDetailBinding>inflateInternal(inflater, R.layout.fragment_ai_event_detail, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout.
   */
  public static FragmentAiEventDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiEventDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_ai_event_detail.
    return (FragmentAiEventDetailBinding)bind(component, view, R.layout.fragment_ai_event_detail);
  }
}

/*
 * Base binding for fragment_sound_detection, holding four views passed in by the subclass and a
 * SoundDetectionViewModel field. The static inflate and bind overloads resolve
 * R.layout.fragment_sound_detection through ViewDataBinding and return the binding created for it.
 * The subclass implements setViewModel, and getViewModel returns whatever was last stored, or null
 * before that.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup.SoundDetectionViewModel;

/**
 * Binding of the fragment_sound_detection layout: the views its users read and its variables.
 */
public abstract class FragmentSoundDetectionBinding extends ViewDataBinding {
  @NonNull
  public final View a;

  @NonNull
  public final View b;

  @NonNull
  public final View c;

  /**
   * Declared as a RecyclerView, while the three before it are plain View references.
   */
  @NonNull
  public final RecyclerView d;

  @Bindable
  protected SoundDetectionViewModel mViewModel;

  /**
   * The constructor takes the views in the order a, b, c, d, which the subclass must match when it
   * casts its array slots.
   */
  protected FragmentSoundDetectionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View a, View b, View c, RecyclerView d) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
  }

  public abstract void setViewModel(@Nullable SoundDetectionViewModel viewModel);

  @Nullable
  public SoundDetectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSoundDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSoundDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSoundDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentSoundDetectionBinding>inflateInternal(inflater, R.layout.fragment_sound_detection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSoundDetectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // No parent is given, so the root is returned detached.
    return ViewDataBinding.<FragmentSoundDetectionBinding>inflateInternal(inflater, R.layout.fragment_sound_detection, null, false, component);
  }

  public static FragmentSoundDetectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSoundDetectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the view's binding, found or created for this layout id, is of this
    // type.
    return (FragmentSoundDetectionBinding)bind(component, view, R.layout.fragment_sound_detection);
  }
}

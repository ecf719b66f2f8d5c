/*
 * Declares the deterrence screen's toolbar, three image buttons and RecyclerView as public final
 * fields, plus a view-model slot that only a subclass fills, through setViewModel. The static
 * inflate overloads that take no component pass DataBindingUtil's default component on to the
 * deprecated forms. Those call inflateInternal with the remote_setting_fragment_deterrence layout
 * id, and bind does the same for a view that is already inflated.
 */
package com.dallatia.camviewplus.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.deterrence.RemoteSettingDeterrenceViewModel;

/**
 * Binding of the remote_setting_fragment_deterrence layout: its views and variables;
 * RemoteSettingFragmentDeterrenceBindingImpl sets them and runs the bindings.
 */
public abstract class RemoteSettingFragmentDeterrenceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deterrenceIvBack;

  @NonNull
  public final ImageView deterrenceIvRefresh;

  @NonNull
  public final ImageView deterrenceIvSave;

  @NonNull
  public final ConstraintLayout deterrenceToolbar;

  @NonNull
  public final RecyclerView remoteSettingDeterrenceRv;

  /**
   * Protected so the implementing subclass can write it. It stays null until setViewModel runs,
   * and getViewModel returns it unchanged.
   */
  @Bindable
  protected RemoteSettingDeterrenceViewModel mViewModel;

  /**
   * Views arrive already looked up, in this parameter order. Swapping two of the ImageView
   * arguments still compiles but puts the back, refresh and save fields on the wrong views.
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected RemoteSettingFragmentDeterrenceBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView deterrenceIvBack, ImageView deterrenceIvRefresh,
        ImageView deterrenceIvSave, ConstraintLayout deterrenceToolbar,
        RecyclerView remoteSettingDeterrenceRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deterrenceIvBack = deterrenceIvBack;
    this.deterrenceIvRefresh = deterrenceIvRefresh;
    this.deterrenceIvSave = deterrenceIvSave;
    this.deterrenceToolbar = deterrenceToolbar;
    this.remoteSettingDeterrenceRv = remoteSettingDeterrenceRv;
  }

  /**
   * Only the subclass stores mViewModel; this class declares the setter and provides the getter
   * below.
   */
  public abstract void setViewModel(@Nullable RemoteSettingDeterrenceViewModel viewModel);

  @Nullable
  public RemoteSettingDeterrenceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RemoteSettingFragmentDeterrenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters; with true the inflated
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RemoteSettingFragmentDeterrenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteSettingFragmentDeterrenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the deterrence layout and returns its binding, typed as this class
    // by the type argument.
    return ViewDataBinding.<RemoteSettingFragmentDeterrenceBinding>inflateInternal(inflater, R.layout.remote_setting_fragment_deterrence, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RemoteSettingFragmentDeterrenceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // A null parent with false returns a detached root that has no layout parameters from a
    // parent.
    return ViewDataBinding.<RemoteSettingFragmentDeterrenceBinding>inflateInternal(inflater, R.layout.remote_setting_fragment_deterrence, null, false, component);
  }

  public static RemoteSettingFragmentDeterrenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoteSettingFragmentDeterrenceBinding bind(@NonNull View view,
        @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from this layout id, and casts
    // it to this class.
    return (RemoteSettingFragmentDeterrenceBinding)bind(component, view, R.layout.remote_setting_fragment_deterrence);
  }
}

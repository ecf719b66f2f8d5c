/*
 * Exposes the record type list's RecyclerView and a RemotePlayBackViewModel variable for the
 * recordtype_layout layout. Callers either inflate a new layout through the inflate overloads or
 * attach to an existing view through bind. Every path ends in the ViewDataBinding helpers with
 * R.layout.recordtype_layout, and the shorter forms fill in the default component.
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
import com.dallatia.camviewplus.playback.RemotePlayBackViewModel;

/**
 * Binding of the recordtype_layout layout: the views its users read and its variables.
 */
public abstract class RecordtypeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recordTypeRecyclerView;

  @Bindable
  protected RemotePlayBackViewModel mPlaybackmodel;

  protected RecordtypeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recordTypeRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordTypeRecyclerView = recordTypeRecyclerView;
  }

  /**
   * The subclass stores the model and reports it under its variable id; getPlaybackmodel then
   * returns whatever was last set, or null.
   */
  public abstract void setPlaybackmodel(@Nullable RemotePlayBackViewModel playbackmodel);

  @Nullable
  public RemotePlayBackViewModel getPlaybackmodel() {
    return mPlaybackmodel;
  }

  @NonNull
  public static RecordtypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecordtypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordtypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root when attachToRoot is true; otherwise root serves only for
    // layout parameters and the new view is returned unattached.
    return ViewDataBinding.<RecordtypeLayoutBinding>inflateInternal(inflater, R.layout.recordtype_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecordtypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // No parent is given, so the inflated view gets no layout parameters from a parent and is not
    // attached.
    return ViewDataBinding.<RecordtypeLayoutBinding>inflateInternal(inflater, R.layout.recordtype_layout, null, false, component);
  }

  public static RecordtypeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordtypeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecordtypeLayoutBinding)bind(component, view, R.layout.recordtype_layout);
  }
}

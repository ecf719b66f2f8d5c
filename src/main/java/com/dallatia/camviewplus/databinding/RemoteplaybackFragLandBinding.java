/*
 * Holds the landscape playback screen's views as public final fields. These are the bottom tool
 * row, the calendar panel with its CalendarView and date texts, the ScalableTimebarView, an
 * OffsetLayout, and nested bindings for the record-type and device-channel includes. It stores the
 * same RemotePlayBackViewModel type as the portrait binding, but its fields have other names and
 * it has no toolbar include, so code serving both orientations must read each binding's own
 * fields. Static inflate and bind overloads resolve remoteplayback_frag_land, using
 * DataBindingUtil's default component when none is given.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.calendar.CalendarView;
import com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView;
import com.dallatia.camviewplus.playback.OffsetLayout;
import com.dallatia.camviewplus.playback.RemotePlayBackViewModel;

/**
 * Binding of the remoteplayback_frag_land layout: its views and variables;
 * RemoteplaybackFragLandBindingImpl sets them and runs the bindings.
 */
public abstract class RemoteplaybackFragLandBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottomTool;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final FrameLayout frameRemoteplay;

  @NonNull
  public final ImageView ivDevList;

  @NonNull
  public final LinearLayout llCalendarAndProgressbar;

  @NonNull
  public final LinearLayout llOpenedCanlendar;

  @NonNull
  public final LinearLayout llProgressBar;

  @NonNull
  public final LinearLayout llRemoteplayTool;

  @NonNull
  public final RelativeLayout rlCalendar;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final RelativeLayout rlPanel;

  /**
   * Nested binding of the included record-type layout; its views are reached through it.
   */
  @NonNull
  public final RecordtypeLayoutBinding recordTypeLayout;

  /**
   * Nested binding of the included device-channel layout; its views are reached through it.
   */
  @NonNull
  public final RemoteDevChannelLayoutBinding devListLayout;

  @NonNull
  public final ImageView ivSnapshot;

  @NonNull
  public final ScalableTimebarView timebar;

  @NonNull
  public final TextView tvDateOfMonth;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed as OffsetLayout, so callers can use that class's own methods without a cast.
   */
  @NonNull
  public final OffsetLayout offsetLayout;

  /**
   * Null until the subclass stores a model through setPlaybackmodel; getPlaybackmodel returns it
   * unchanged.
   */
  @Bindable
  protected RemotePlayBackViewModel mPlaybackmodel;

  /**
   * Nineteen views and nested bindings arrive in a fixed order that the implementing class must
   * follow. The four adjacent LinearLayouts and the two adjacent TextViews could be swapped
   * without a compile error, which would put the wrong view in a field.
   */
  protected RemoteplaybackFragLandBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout llBottomTool, CalendarView calendarView,
        ImageView ivCalendar, FrameLayout frameRemoteplay, ImageView ivDevList,
        LinearLayout llCalendarAndProgressbar, LinearLayout llOpenedCanlendar,
        LinearLayout llProgressBar, LinearLayout llRemoteplayTool, RelativeLayout rlCalendar,
        ImageView ivRecord, RelativeLayout rlPanel, RecordtypeLayoutBinding recordTypeLayout,
        RemoteDevChannelLayoutBinding devListLayout, ImageView ivSnapshot,
        ScalableTimebarView timebar, TextView tvDateOfMonth, TextView tvDate, OffsetLayout offsetLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottomTool = llBottomTool;
    this.calendarView = calendarView;
    this.ivCalendar = ivCalendar;
    this.frameRemoteplay = frameRemoteplay;
    this.ivDevList = ivDevList;
    this.llCalendarAndProgressbar = llCalendarAndProgressbar;
    this.llOpenedCanlendar = llOpenedCanlendar;
    this.llProgressBar = llProgressBar;
    this.llRemoteplayTool = llRemoteplayTool;
    this.rlCalendar = rlCalendar;
    this.ivRecord = ivRecord;
    this.rlPanel = rlPanel;
    this.recordTypeLayout = recordTypeLayout;
    this.devListLayout = devListLayout;
    this.ivSnapshot = ivSnapshot;
    this.timebar = timebar;
    this.tvDateOfMonth = tvDateOfMonth;
    this.tvDate = tvDate;
    this.offsetLayout = offsetLayout;
  }

  /**
   * Only the subclass stores mPlaybackmodel; this class declares the setter and provides the
   * getter below.
   */
  public abstract void setPlaybackmodel(@Nullable RemotePlayBackViewModel playbackmodel);

  @Nullable
  public RemotePlayBackViewModel getPlaybackmodel() {
    return mPlaybackmodel;
  }

  @NonNull
  public static RemoteplaybackFragLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component. With attachToRoot false the parent only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RemoteplaybackFragLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteplaybackFragLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates remoteplayback_frag_land and returns its binding, typed as this
    // class.
    return ViewDataBinding.<RemoteplaybackFragLandBinding>inflateInternal(inflater, R.layout.remoteplayback_frag_land, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RemoteplaybackFragLandBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // A null parent with false returns a detached root without parent layout parameters.
    return ViewDataBinding.<RemoteplaybackFragLandBinding>inflateInternal(inflater, R.layout.remoteplayback_frag_land, null, false, component);
  }

  public static RemoteplaybackFragLandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoteplaybackFragLandBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding of a view already inflated from remoteplayback_frag_land, cast to this
    // class.
    return (RemoteplaybackFragLandBinding)bind(component, view, R.layout.remoteplayback_frag_land);
  }
}

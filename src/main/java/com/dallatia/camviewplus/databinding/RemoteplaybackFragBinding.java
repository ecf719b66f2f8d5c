/*
 * Holds the portrait playback screen's views as public final fields. These are the tool-row image
 * buttons, the calendar panel with its CalendarView and date texts, the ScalableTimebarView, the
 * progress and play containers, and three nested bindings for included layouts. A subclass
 * receives the views through the constructor and fills the bindable playback model through
 * setPlaybackmodel. The static inflate and bind overloads resolve the remoteplayback_frag layout
 * id, using DataBindingUtil's default component when none is given.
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
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import binding.BitmapBindingAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.calendar.CalendarView;
import com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView;
import com.dallatia.camviewplus.generated.callback.OnClickListener;
import com.dallatia.camviewplus.playback.RemotePlayBackViewModel;

/**
 * Binding of the remoteplayback_frag layout: its views and variables; RemoteplaybackFragBindingImpl
 * sets them and runs the bindings.
 */
public abstract class RemoteplaybackFragBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttomToolLayout;

  /**
   * Typed as the custom CalendarView, so callers reach its own methods without a cast.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView calendarButton;

  @NonNull
  public final ImageView devListButton;

  @NonNull
  public final ImageView fastButton;

  @NonNull
  public final FrameLayout flCalendar;

  @NonNull
  public final FrameLayout frameRemoteplay;

  /**
   * Binding of the included toolbar layout; its views have no field here and are reached through
   * it.
   */
  @NonNull
  public final ToolbarLayoutPlaybackBinding includeToolbar;

  @NonNull
  public final LinearLayout playbackRootLayout;

  @NonNull
  public final LinearLayout llOpenedCanlendar;

  @NonNull
  public final LinearLayout llProgressBar;

  @NonNull
  public final LinearLayout calendarPanelButton;

  @NonNull
  public final RelativeLayout calendarPanelLayout;

  @NonNull
  public final ImageView frameButton;

  @NonNull
  public final ImageView playbackButton;

  @NonNull
  public final ImageView recordButton;

  @NonNull
  public final ImageView recordTypeButton;

  @NonNull
  public final RelativeLayout playLayout;

  @NonNull
  public final LinearLayout remoteplaybackPlaybar;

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
  public final ImageView slowButton;

  @NonNull
  public final ImageView snapshotButton;

  @NonNull
  public final ImageView soundButton;

  @NonNull
  public final ImageView clearButton;

  /**
   * Typed as ScalableTimebarView, so callers can use that widget's own methods without a cast.
   */
  @NonNull
  public final ScalableTimebarView timebar;

  @NonNull
  public final TextView calendarMonthText;

  @NonNull
  public final TextView calendarDateText;

  @NonNull
  public final ImageView backUpButton;

  /**
   * Protected so the implementing subclass can store it. It is null until setPlaybackmodel runs,
   * and getPlaybackmodel then returns it.
   */
  @Bindable
  protected RemotePlayBackViewModel mPlaybackmodel;

  /**
   * Takes twenty-nine views and nested bindings in a fixed order that the implementing class must
   * follow. Many neighbouring parameters are ImageViews or LinearLayouts, so swapping two of them
   * still compiles but puts the wrong view in a field. _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected RemoteplaybackFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout buttomToolLayout, CalendarView calendarView, ImageView calendarButton,
        ImageView devListButton, ImageView fastButton, FrameLayout flCalendar,
        FrameLayout frameRemoteplay, ToolbarLayoutPlaybackBinding includeToolbar,
        LinearLayout playbackRootLayout, LinearLayout llOpenedCanlendar, LinearLayout llProgressBar,
        LinearLayout calendarPanelButton, RelativeLayout calendarPanelLayout, ImageView frameButton,
        ImageView playbackButton, ImageView recordButton, ImageView recordTypeButton,
        RelativeLayout playLayout, LinearLayout remoteplaybackPlaybar,
        RecordtypeLayoutBinding recordTypeLayout, RemoteDevChannelLayoutBinding devListLayout,
        ImageView slowButton, ImageView snapshotButton, ImageView soundButton,
        ImageView clearButton, ScalableTimebarView timebar, TextView calendarMonthText,
        TextView calendarDateText, ImageView backUpButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttomToolLayout = buttomToolLayout;
    this.calendarView = calendarView;
    this.calendarButton = calendarButton;
    this.devListButton = devListButton;
    this.fastButton = fastButton;
    this.flCalendar = flCalendar;
    this.frameRemoteplay = frameRemoteplay;
    this.includeToolbar = includeToolbar;
    this.playbackRootLayout = playbackRootLayout;
    this.llOpenedCanlendar = llOpenedCanlendar;
    this.llProgressBar = llProgressBar;
    this.calendarPanelButton = calendarPanelButton;
    this.calendarPanelLayout = calendarPanelLayout;
    this.frameButton = frameButton;
    this.playbackButton = playbackButton;
    this.recordButton = recordButton;
    this.recordTypeButton = recordTypeButton;
    this.playLayout = playLayout;
    this.remoteplaybackPlaybar = remoteplaybackPlaybar;
    this.recordTypeLayout = recordTypeLayout;
    this.devListLayout = devListLayout;
    this.slowButton = slowButton;
    this.snapshotButton = snapshotButton;
    this.soundButton = soundButton;
    this.clearButton = clearButton;
    this.timebar = timebar;
    this.calendarMonthText = calendarMonthText;
    this.calendarDateText = calendarDateText;
    this.backUpButton = backUpButton;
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
  public static RemoteplaybackFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component. attachToRoot decides whether the new view
    // is added to root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RemoteplaybackFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteplaybackFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates remoteplayback_frag and returns its binding, typed as this class.
    return ViewDataBinding.<RemoteplaybackFragBinding>inflateInternal(inflater, R.layout.remoteplayback_frag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RemoteplaybackFragBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // A null parent with false returns a root that has no parent and no parent layout parameters.
    return ViewDataBinding.<RemoteplaybackFragBinding>inflateInternal(inflater, R.layout.remoteplayback_frag, null, false, component);
  }

  public static RemoteplaybackFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoteplaybackFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding of a view already inflated from remoteplayback_frag, cast to this class.
    return (RemoteplaybackFragBinding)bind(component, view, R.layout.remoteplayback_frag);
  }
}

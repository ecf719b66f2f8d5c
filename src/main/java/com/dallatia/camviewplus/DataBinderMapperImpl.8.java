package com.dallatia.camviewplus;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dallatia.camviewplus.databinding.RemoteSettingActivitySoundDetectionScheduleBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingActivitySystemDefaultBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingActivityUserBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingAiSchedulesTabViewBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingAtyChannelPirBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingDisarmingFragmentBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingEmailScheduleFragmentBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingFragmentAlarmScheduleBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingFragmentAutoRebootBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingFragmentChannelMotionBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingFragmentCommonScheduleBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingFragmentContainerBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingFragmentDeterrenceBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingFragmentRecordScheduleBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingFragmentRecordSettingBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingFragmentSirenBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingFragmentSirenScheduleBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingLayoutBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingSchedulesTabViewBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingStreamFragmentBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingTempertureAreaSettingFragmentBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingVideoviewerBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteplaybackChannelItemBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteplaybackDeviceItemBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteplaybackFragBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteplaybackFragLandBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteplaybackvideoviewerBindingImpl;
import com.dallatia.camviewplus.databinding.RemotesettingDeviceItemBindingImpl;
import com.dallatia.camviewplus.databinding.RvItemCheckBindingImpl;
import com.dallatia.camviewplus.databinding.RvItemSaveswitchBindingImpl;
import com.dallatia.camviewplus.databinding.RvItemSelectionBindingImpl;
import com.dallatia.camviewplus.databinding.ServerListFragBindingImpl;
import com.dallatia.camviewplus.databinding.SetAllStreamBindingImpl;
import com.dallatia.camviewplus.databinding.SnapshotdisplayBindingImpl;
import com.dallatia.camviewplus.databinding.StreamTypeBindingImpl;
import com.dallatia.camviewplus.databinding.TalkViewBindingImpl;
import com.dallatia.camviewplus.databinding.ThumbnailItemBindingImpl;
import com.dallatia.camviewplus.databinding.ThumbnailLayoutBindingImpl;
import com.dallatia.camviewplus.databinding.ToolbarLayoutBindingImpl;
import com.dallatia.camviewplus.databinding.ToolbarLayoutCastBindingImpl;
import com.dallatia.camviewplus.databinding.ToolbarLayoutChannelPairBindingImpl;
import com.dallatia.camviewplus.databinding.ToolbarLayoutPlaybackBindingImpl;
import com.dallatia.camviewplus.databinding.ToolbarLayoutWirelessChannelSwitchBindingImpl;
import com.dallatia.camviewplus.databinding.UsbbackupLayoutBindingImpl;
import com.dallatia.camviewplus.databinding.UsbbackupUpdateLayoutBindingImpl;
import com.dallatia.camviewplus.databinding.VideoviewItemBindingImpl;
import com.dallatia.camviewplus.databinding.ViewFaceintelligenceBindingImpl;
import com.dallatia.camviewplus.databinding.VoicePromptsActivityBindingImpl;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.user.UserListFragmentBindingImpl;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.user.UserPasswordFragmentBindingImpl;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.user.UserPolicyFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids to binding classes. Each known layout gets a dense local id from 1 to
 * 301, and that id picks both the lookup method and the case that builds the binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_BASE_ID = 1;

  /**
   * Keyed by layout resource id, valued by local id. A missing key reads back as 0, which the
   * callers treat as "not a layout of this module". The capacity of 301 matches the highest local
   * id.
   */
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(301);

  /**
   * Handles local ids 251 to 300. Each case builds a binding only when the view tag names the
   * matching layout; any other tag throws rather than binding a view to the wrong class.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  251: {
        // The "_0" suffix is part of the expected tag, so a view whose tag lacks it is rejected
        // here.
        if ("layout/remote_setting_activity_sound_detection_schedule_0".equals(tag)) {
          return new RemoteSettingActivitySoundDetectionScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_activity_sound_detection_schedule is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/remote_setting_activity_system_default_0".equals(tag)) {
          return new RemoteSettingActivitySystemDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_activity_system_default is invalid. Received: " + tag);
      }
      case  253: {
        if ("layout/remote_setting_activity_user_0".equals(tag)) {
          return new RemoteSettingActivityUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_activity_user is invalid. Received: " + tag);
      }
      case  254: {
        if ("layout/remote_setting_ai_schedules_tab_view_0".equals(tag)) {
          return new RemoteSettingAiSchedulesTabViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_ai_schedules_tab_view is invalid. Received: " + tag);
      }
      case  255: {
        if ("layout/remote_setting_aty_channel_pir_0".equals(tag)) {
          return new RemoteSettingAtyChannelPirBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_aty_channel_pir is invalid. Received: " + tag);
      }
      case  256: {
        if ("layout/remote_setting_disarming_fragment_0".equals(tag)) {
          return new RemoteSettingDisarmingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_disarming_fragment is invalid. Received: " + tag);
      }
      case  257: {
        if ("layout/remote_setting_email_schedule_fragment_0".equals(tag)) {
          return new RemoteSettingEmailScheduleFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_email_schedule_fragment is invalid. Received: " + tag);
      }
      case  258: {
        if ("layout/remote_setting_fragment_alarm_schedule_0".equals(tag)) {
          return new RemoteSettingFragmentAlarmScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_fragment_alarm_schedule is invalid. Received: " + tag);
      }
      case  259: {
        if ("layout/remote_setting_fragment_auto_reboot_0".equals(tag)) {
          return new RemoteSettingFragmentAutoRebootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_fragment_auto_reboot is invalid. Received: " + tag);
      }
      case  260: {
        if ("layout/remote_setting_fragment_channel_motion_0".equals(tag)) {
          return new RemoteSettingFragmentChannelMotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_fragment_channel_motion is invalid. Received: " + tag);
      }
      case  261: {
        if ("layout/remote_setting_fragment_common_schedule_0".equals(tag)) {
          return new RemoteSettingFragmentCommonScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_fragment_common_schedule is invalid. Received: " + tag);
      }
      case  262: {
        if ("layout/remote_setting_fragment_container_0".equals(tag)) {
          return new RemoteSettingFragmentContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_fragment_container is invalid. Received: " + tag);
      }
      case  263: {
        if ("layout/remote_setting_fragment_deterrence_0".equals(tag)) {
          return new RemoteSettingFragmentDeterrenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_fragment_deterrence is invalid. Received: " + tag);
      }
      case  264: {
        if ("layout/remote_setting_fragment_record_schedule_0".equals(tag)) {
          return new RemoteSettingFragmentRecordScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_fragment_record_schedule is invalid. Received: " + tag);
      }
      case  265: {
        if ("layout/remote_setting_fragment_record_setting_0".equals(tag)) {
          return new RemoteSettingFragmentRecordSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_fragment_record_setting is invalid. Received: " + tag);
      }
      case  266: {
        if ("layout/remote_setting_fragment_siren_0".equals(tag)) {
          return new RemoteSettingFragmentSirenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_fragment_siren is invalid. Received: " + tag);
      }
      case  267: {
        if ("layout/remote_setting_fragment_siren_schedule_0".equals(tag)) {
          return new RemoteSettingFragmentSirenScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_fragment_siren_schedule is invalid. Received: " + tag);
      }
      case  268: {
        // The layout name and the binding class name differ for ids 268 to 270, and those classes
        // live in another package. The tag check still uses the layout name.
        if ("layout/remote_setting_fragment_user_list_0".equals(tag)) {
          return new UserListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_fragment_user_list is invalid. Received: " + tag);
      }
      case  269: {
        if ("layout/remote_setting_fragment_user_password_0".equals(tag)) {
          return new UserPasswordFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_fragment_user_password is invalid. Received: " + tag);
      }
      case  270: {
        if ("layout/remote_setting_fragment_user_policy_0".equals(tag)) {
          return new UserPolicyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_fragment_user_policy is invalid. Received: " + tag);
      }
      case  271: {
        if ("layout/remote_setting_layout_0".equals(tag)) {
          return new RemoteSettingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_layout is invalid. Received: " + tag);
      }
      case  272: {
        if ("layout/remote_setting_schedules_tab_view_0".equals(tag)) {
          return new RemoteSettingSchedulesTabViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_schedules_tab_view is invalid. Received: " + tag);
      }
      case  273: {
        if ("layout/remote_setting_stream_fragment_0".equals(tag)) {
          return new RemoteSettingStreamFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_stream_fragment is invalid. Received: " + tag);
      }
      case  274: {
        if ("layout/remote_setting_temperture_area_setting_fragment_0".equals(tag)) {
          return new RemoteSettingTempertureAreaSettingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_temperture_area_setting_fragment is invalid. Received: " + tag);
      }
      case  275: {
        if ("layout/remote_setting_videoviewer_0".equals(tag)) {
          return new RemoteSettingVideoviewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_videoviewer is invalid. Received: " + tag);
      }
      case  276: {
        if ("layout/remoteplayback_channel_item_0".equals(tag)) {
          return new RemoteplaybackChannelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remoteplayback_channel_item is invalid. Received: " + tag);
      }
      case  277: {
        if ("layout/remoteplayback_device_item_0".equals(tag)) {
          return new RemoteplaybackDeviceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remoteplayback_device_item is invalid. Received: " + tag);
      }
      case  278: {
        if ("layout/remoteplayback_frag_0".equals(tag)) {
          return new RemoteplaybackFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remoteplayback_frag is invalid. Received: " + tag);
      }
      case  279: {
        if ("layout/remoteplayback_frag_land_0".equals(tag)) {
          return new RemoteplaybackFragLandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remoteplayback_frag_land is invalid. Received: " + tag);
      }
      case  280: {
        if ("layout/remoteplaybackvideoviewer_0".equals(tag)) {
          return new RemoteplaybackvideoviewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remoteplaybackvideoviewer is invalid. Received: " + tag);
      }
      case  281: {
        if ("layout/remotesetting_device_item_0".equals(tag)) {
          return new RemotesettingDeviceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remotesetting_device_item is invalid. Received: " + tag);
      }
      case  282: {
        if ("layout/rv_item_check_0".equals(tag)) {
          return new RvItemCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_check is invalid. Received: " + tag);
      }
      case  283: {
        if ("layout/rv_item_saveswitch_0".equals(tag)) {
          return new RvItemSaveswitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_saveswitch is invalid. Received: " + tag);
      }
      case  284: {
        if ("layout/rv_item_selection_0".equals(tag)) {
          return new RvItemSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_selection is invalid. Received: " + tag);
      }
      case  285: {
        if ("layout/server_list_frag_0".equals(tag)) {
          return new ServerListFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for server_list_frag is invalid. Received: " + tag);
      }
      case  286: {
        if ("layout/set_all_stream_0".equals(tag)) {
          return new SetAllStreamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for set_all_stream is invalid. Received: " + tag);
      }
      case  287: {
        if ("layout/snapshotdisplay_0".equals(tag)) {
          return new SnapshotdisplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for snapshotdisplay is invalid. Received: " + tag);
      }
      case  288: {
        if ("layout/stream_type_0".equals(tag)) {
          return new StreamTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stream_type is invalid. Received: " + tag);
      }
      case  289: {
        if ("layout/talk_view_0".equals(tag)) {
          return new TalkViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for talk_view is invalid. Received: " + tag);
      }
      case  290: {
        if ("layout/thumbnail_item_0".equals(tag)) {
          return new ThumbnailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for thumbnail_item is invalid. Received: " + tag);
      }
      case  291: {
        if ("layout/thumbnail_layout_0".equals(tag)) {
          return new ThumbnailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for thumbnail_layout is invalid. Received: " + tag);
      }
      case  292: {
        if ("layout/toolbar_layout_0".equals(tag)) {
          return new ToolbarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
      }
      case  293: {
        if ("layout/toolbar_layout_cast_0".equals(tag)) {
          return new ToolbarLayoutCastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_layout_cast is invalid. Received: " + tag);
      }
      case  294: {
        if ("layout/toolbar_layout_channel_pair_0".equals(tag)) {
          return new ToolbarLayoutChannelPairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_layout_channel_pair is invalid. Received: " + tag);
      }
      case  295: {
        if ("layout/toolbar_layout_playback_0".equals(tag)) {
          return new ToolbarLayoutPlaybackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_layout_playback is invalid. Received: " + tag);
      }
      case  296: {
        if ("layout/toolbar_layout_wireless_channel_switch_0".equals(tag)) {
          return new ToolbarLayoutWirelessChannelSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_layout_wireless_channel_switch is invalid. Received: " + tag);
      }
      case  297: {
        if ("layout/usbbackup_layout_0".equals(tag)) {
          return new UsbbackupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for usbbackup_layout is invalid. Received: " + tag);
      }
      case  298: {
        if ("layout/usbbackup_update_layout_0".equals(tag)) {
          return new UsbbackupUpdateLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for usbbackup_update_layout is invalid. Received: " + tag);
      }
      case  299: {
        if ("layout/videoview_item_0".equals(tag)) {
          return new VideoviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for videoview_item is invalid. Received: " + tag);
      }
      case  300: {
        if ("layout/view_faceintelligence_0".equals(tag)) {
          return new ViewFaceintelligenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_faceintelligence is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 251 to 300. The dispatcher never sends one here, so this null
    // is a fallback.
    return null;
  }

  /**
   * The last group holds a single id, 301, because 301 ids split into six full groups of 50 plus
   * one.
   */
  private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  301: {
        if ("layout/voice_prompts_activity_0".equals(tag)) {
          return new VoicePromptsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for voice_prompts_activity is invalid. Received: " + tag);
      }
    }
    // Reached only for an id other than 301.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper is listed so that layouts and BR ids unknown to this class can be
    // resolved by it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This looks up a BR id in KeyNameMap and returns whatever that lookup gives, with no fallback
    // of its own.
    String tmpVal = KeyNameMap.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, so the method returns null and leaves the layout to the
    // other mappers.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours. Views from other modules are
      // never checked here.
      final Object tag = view.getTag();
      // A null tag on a known layout means the view was not inflated through data binding, so this
      // fails loudly instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are split into groups of 50 ids per lookup method
      switch((localizedLayoutId - 1) / 50) {
        // Worked example: local id 251 gives (251 - 1) / 50 = 5 and goes to group 5, and 300 gives
        // 299 / 50 = 5 as well. Local id 301 gives 300 / 50 = 6. Adding ids past 350 would need a
        // new group method and a new case here.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
        case 5: {
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
        case 6: {
          return internalGetViewDataBinding6(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also reached when the group number has no case. Given the 301-entry range, that cannot
    // happen for stored ids.
    return null;
  }

  /**
   * This overload is for layouts whose root spans several views. The tag of the first view is what
   * gets validated.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // For a known layout, a missing tag still throws. No layout in this class is built from a view
    // array, so even a valid tag ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds Integer values, so a miss comes back as null. It must be checked before
    // unboxing, or the return would throw a NullPointerException.
    Integer tmpVal = LayoutIdHolder.KEYS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keeping the map in a nested holder class means it is built only on the first call to
   * getLayoutId, not when this mapper is loaded.
   */
  private static class LayoutIdHolder {
    /**
     * The capacity of 302 leaves room for one entry per layout.
     */
    static final HashMap<String, Integer> KEYS = new HashMap<String, Integer>(302);
  }
}

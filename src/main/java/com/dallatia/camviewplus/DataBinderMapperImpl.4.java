package com.dallatia.camviewplus;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dallatia.camviewplus.databinding.ActivityRemoteSettingHddBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityRemoteSettingIpcFormatBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityRemoteSettingNetWorkBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityRemoteSettingPairChannelBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityRemoteSettingPairChannelDetailBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityRemoteSettingPppoeBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityRemoteSettingUpgradeBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityRemoteSettingUsbUpgradBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityRemoteSettingVideoCoverSetBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityRemoteSettingWifiListBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityRemoteSettingWirelessBindingImpl;
import com.dallatia.camviewplus.databinding.ActivitySearchbynameBindingImpl;
import com.dallatia.camviewplus.databinding.ActivitySearchsnapedfacesBindingImpl;
import com.dallatia.camviewplus.databinding.ActivitySelectBindingImpl;
import com.dallatia.camviewplus.databinding.ActivitySelectionBindingImpl;
import com.dallatia.camviewplus.databinding.ActivitySetPasswordBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityShowDeviceQrBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityShowQrBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityShowgetsnapedfacesBindingImpl;
import com.dallatia.camviewplus.databinding.ActivitySmarthomeContentBindingImpl;
import com.dallatia.camviewplus.databinding.ActivitySmarthomeEmailBindingImpl;
import com.dallatia.camviewplus.databinding.ActivitySmarthomeOptionBindingImpl;
import com.dallatia.camviewplus.databinding.ActivitySnapedfacesdetailsBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityStationdevicePairBindingImpl;
import com.dallatia.camviewplus.databinding.ActivitySubscriptionBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityThumbnailBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityVideoCoverBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityVideoCoverSetViewBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityWirelessChannelSwitchBindingImpl;
import com.dallatia.camviewplus.databinding.AiGroupItemBindingImpl;
import com.dallatia.camviewplus.databinding.AlarmMotionSettingActivityBindingImpl;
import com.dallatia.camviewplus.databinding.AlarmPirSettingActivityBindingImpl;
import com.dallatia.camviewplus.databinding.BaseHeaderTitleBarBindingImpl;
import com.dallatia.camviewplus.databinding.ChannelLiveSettingActivityBindingImpl;
import com.dallatia.camviewplus.databinding.DevChannelLayoutBindingImpl;
import com.dallatia.camviewplus.databinding.DeviceAddActBindingImpl;
import com.dallatia.camviewplus.databinding.DeviceAudioSettingActivityBindingImpl;
import com.dallatia.camviewplus.databinding.DeviceListItemBindingImpl;
import com.dallatia.camviewplus.databinding.DeviceModifyPswBindingImpl;
import com.dallatia.camviewplus.databinding.DialogHddProcessBindingImpl;
import com.dallatia.camviewplus.databinding.FileFragBindingImpl;
import com.dallatia.camviewplus.databinding.FileGridItemBindingImpl;
import com.dallatia.camviewplus.databinding.FileListItemBindingImpl;
import com.dallatia.camviewplus.databinding.FishEyeViewBindingImpl;
import com.dallatia.camviewplus.databinding.FlingDeviceItemBindingImpl;
import com.dallatia.camviewplus.databinding.FlingDeviceViewBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentAiAddFaceBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentAiAddLicensePlateBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentAiAlarmSettingBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentAiEventDetailBindingImpl;

/**
 * This mapper turns an internal layout id plus the root view's tag into the matching binding
 * class. This part covers ids 51 through 100. Each id is tied to exactly one layout name and one
 * binding class, so all three must change together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Returns a new binding for ids 51 to 100 when the tag matches. Returns null for any other id,
   * so the caller can try another range or report that no binding exists. It throws when the id is
   * known but the tag does not match.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The case labels run from 51 to 100 with no gaps, and the layout names follow in alphabetical
    // order. Inserting a layout in the middle shifts every later id by one, so the ids and this
    // switch have to be kept in step.
    switch(internalId) {
      // Every case follows the same pattern: check the tag literal, build the binding from the
      // component and the view, and otherwise throw. The layout name appears twice, once in the
      // tag and once in the message, and both must be renamed together.
      case  51: {
        // The tag literal goes on the left of equals, so a null tag is simply false and causes no
        // NullPointerException. A null tag then falls through to the exception below, and the
        // message reads "Received: null".
        if ("layout/activity_remote_setting_hdd_0".equals(tag)) {
          // The binding takes the component as given, and this method does no null check on it or
          // on the view.
          return new ActivityRemoteSettingHddBindingImpl(component, view);
        }
        // Throwing here, rather than returning null, separates a known id with a wrong tag from an
        // unknown id. Returning null would let the caller go on as if the layout had no binding at
        // all. The message names the layout and echoes the received tag so the mismatch can be
        // traced.
        throw new IllegalArgumentException("The tag for activity_remote_setting_hdd is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/activity_remote_setting_ipc_format_0".equals(tag)) {
          return new ActivityRemoteSettingIpcFormatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remote_setting_ipc_format is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/activity_remote_setting_net_work_0".equals(tag)) {
          return new ActivityRemoteSettingNetWorkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remote_setting_net_work is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/activity_remote_setting_pair_channel_0".equals(tag)) {
          return new ActivityRemoteSettingPairChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remote_setting_pair_channel is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/activity_remote_setting_pair_channel_detail_0".equals(tag)) {
          return new ActivityRemoteSettingPairChannelDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remote_setting_pair_channel_detail is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/activity_remote_setting_pppoe_0".equals(tag)) {
          return new ActivityRemoteSettingPppoeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remote_setting_pppoe is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/activity_remote_setting_upgrade_0".equals(tag)) {
          return new ActivityRemoteSettingUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remote_setting_upgrade is invalid. Received: " + tag);
      }
      case  58: {
        // The literal spells "upgrad" without a final "e", to match the layout and class names
        // used here. Correcting the spelling in only one place would make this case reject its own
        // tag.
        if ("layout/activity_remote_setting_usb_upgrad_0".equals(tag)) {
          return new ActivityRemoteSettingUsbUpgradBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remote_setting_usb_upgrad is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/activity_remote_setting_video_cover_set_0".equals(tag)) {
          return new ActivityRemoteSettingVideoCoverSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remote_setting_video_cover_set is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/activity_remote_setting_wifi_list_0".equals(tag)) {
          return new ActivityRemoteSettingWifiListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remote_setting_wifi_list is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/activity_remote_setting_wireless_0".equals(tag)) {
          return new ActivityRemoteSettingWirelessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remote_setting_wireless is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/activity_searchbyname_0".equals(tag)) {
          return new ActivitySearchbynameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_searchbyname is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/activity_searchsnapedfaces_0".equals(tag)) {
          return new ActivitySearchsnapedfacesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_searchsnapedfaces is invalid. Received: " + tag);
      }
      case  64: {
        // Ids 64 and 65 are also different layouts, "activity_select" and "activity_selection".
        // Because equals checks the whole string, neither tag can match the other's case.
        if ("layout/activity_select_0".equals(tag)) {
          return new ActivitySelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/activity_selection_0".equals(tag)) {
          return new ActivitySelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_selection is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/activity_set_password_0".equals(tag)) {
          return new ActivitySetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
      }
      case  67: {
        // Ids 67 and 68 are separate layouts whose names differ only by "device_". Each has its
        // own binding class, so they must not be merged.
        if ("layout/activity_show_device_qr_0".equals(tag)) {
          return new ActivityShowDeviceQrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_show_device_qr is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/activity_show_qr_0".equals(tag)) {
          return new ActivityShowQrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_show_qr is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/activity_showgetsnapedfaces_0".equals(tag)) {
          return new ActivityShowgetsnapedfacesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_showgetsnapedfaces is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/activity_smarthome_content_0".equals(tag)) {
          return new ActivitySmarthomeContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smarthome_content is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/activity_smarthome_email_0".equals(tag)) {
          return new ActivitySmarthomeEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smarthome_email is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/activity_smarthome_option_0".equals(tag)) {
          return new ActivitySmarthomeOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smarthome_option is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/activity_snapedfacesdetails_0".equals(tag)) {
          return new ActivitySnapedfacesdetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_snapedfacesdetails is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/activity_stationdevice_pair_0".equals(tag)) {
          return new ActivityStationdevicePairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stationdevice_pair is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/activity_subscription_0".equals(tag)) {
          return new ActivitySubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/activity_thumbnail_0".equals(tag)) {
          return new ActivityThumbnailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_thumbnail is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/activity_video_cover_0".equals(tag)) {
          return new ActivityVideoCoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_cover is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/activity_video_cover_set_view_0".equals(tag)) {
          return new ActivityVideoCoverSetViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_cover_set_view is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/activity_wireless_channel_switch_0".equals(tag)) {
          return new ActivityWirelessChannelSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wireless_channel_switch is invalid. Received: " + tag);
      }
      case  80: {
        // From id 80 onward the names no longer start with "activity_". The alphabetical order
        // still holds across that boundary, so new names are placed by spelling, not by prefix.
        if ("layout/ai_group_item_0".equals(tag)) {
          return new AiGroupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ai_group_item is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/alarm_motion_setting_activity_0".equals(tag)) {
          return new AlarmMotionSettingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alarm_motion_setting_activity is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/alarm_pir_setting_activity_0".equals(tag)) {
          return new AlarmPirSettingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alarm_pir_setting_activity is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/base_header_title_bar_0".equals(tag)) {
          return new BaseHeaderTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_header_title_bar is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/channel_live_setting_activity_0".equals(tag)) {
          return new ChannelLiveSettingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for channel_live_setting_activity is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/dev_channel_layout_0".equals(tag)) {
          return new DevChannelLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dev_channel_layout is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/device_add_act_0".equals(tag)) {
          return new DeviceAddActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_add_act is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/device_audio_setting_activity_0".equals(tag)) {
          return new DeviceAudioSettingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_audio_setting_activity is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/device_list_item_0".equals(tag)) {
          return new DeviceListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_list_item is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/device_modify_psw_0".equals(tag)) {
          return new DeviceModifyPswBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_modify_psw is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/dialog_hdd_process_0".equals(tag)) {
          return new DialogHddProcessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hdd_process is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/file_frag_0".equals(tag)) {
          return new FileFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for file_frag is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/file_grid_item_0".equals(tag)) {
          return new FileGridItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for file_grid_item is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/file_list_item_0".equals(tag)) {
          return new FileListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for file_list_item is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/fish_eye_view_0".equals(tag)) {
          return new FishEyeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fish_eye_view is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/fling_device_item_0".equals(tag)) {
          return new FlingDeviceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fling_device_item is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/fling_device_view_0".equals(tag)) {
          return new FlingDeviceViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fling_device_view is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/fragment_ai_add_face_0".equals(tag)) {
          return new FragmentAiAddFaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_add_face is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/fragment_ai_add_license_plate_0".equals(tag)) {
          return new FragmentAiAddLicensePlateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_add_license_plate is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/fragment_ai_alarm_setting_0".equals(tag)) {
          return new FragmentAiAlarmSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_alarm_setting is invalid. Received: " + tag);
      }
      // Id 100 is the upper bound of this range. Any id above it misses every case here and ends
      // in the null return below.
      case  100: {
        if ("layout/fragment_ai_event_detail_0".equals(tag)) {
          return new FragmentAiEventDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_event_detail is invalid. Received: " + tag);
      }
    }
    // This is reached only when no case matched the id. A tag mismatch on a known id throws and
    // never gets here. The null means that this range does not handle the id, not that the tag was
    // wrong.
    return null;
  }

}

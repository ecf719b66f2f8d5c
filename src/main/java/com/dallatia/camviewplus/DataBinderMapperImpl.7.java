package com.dallatia.camviewplus;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemSubSettingBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemSwitchBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemTextBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemTextThreeSpinnerBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemTimeTextBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemTwoButtonBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemUserBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRemoteTitleBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutScalabletimebarviewBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutSelectionitemBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutSplitBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutSubSettingItemBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutSubSettingItemHeaderBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutSwitchtype1BindingImpl;
import com.dallatia.camviewplus.databinding.LayoutTextviewtype1BindingImpl;
import com.dallatia.camviewplus.databinding.LayoutTimeHmsBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutUpgradesHeadBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutUpgradesItemBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutUpgradesNewHeadBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutUpgradesNewItemBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutWirelessChannelSwitchLevel0BindingImpl;
import com.dallatia.camviewplus.databinding.LayoutWirelessChannelSwitchLevel1BindingImpl;
import com.dallatia.camviewplus.databinding.LiveChannelGroupItemBindingImpl;
import com.dallatia.camviewplus.databinding.LiveChannelItemBindingImpl;
import com.dallatia.camviewplus.databinding.LiveDeviceItemBindingImpl;
import com.dallatia.camviewplus.databinding.LiveEditGroupBindingImpl;
import com.dallatia.camviewplus.databinding.LiveFragBindingImpl;
import com.dallatia.camviewplus.databinding.LiveFragLandBindingImpl;
import com.dallatia.camviewplus.databinding.LivePtzToolBindingImpl;
import com.dallatia.camviewplus.databinding.LivePtzToolBindingLdrtlImpl;
import com.dallatia.camviewplus.databinding.LiveToolLandNavBindingImpl;
import com.dallatia.camviewplus.databinding.LivevideoviewerBindingImpl;
import com.dallatia.camviewplus.databinding.LocalFragBindingImpl;
import com.dallatia.camviewplus.databinding.LogItemBindingImpl;
import com.dallatia.camviewplus.databinding.MenuItemBindingImpl;
import com.dallatia.camviewplus.databinding.NotificationAlarmTypeItemBindingImpl;
import com.dallatia.camviewplus.databinding.NotificationAlarmTypeLayoutBindingImpl;
import com.dallatia.camviewplus.databinding.NotificationCalendarLayoutBindingImpl;
import com.dallatia.camviewplus.databinding.NotificationChannelItemBindingImpl;
import com.dallatia.camviewplus.databinding.NotificationDevChannelLayoutBindingImpl;
import com.dallatia.camviewplus.databinding.NotificationDeviceItemBindingImpl;
import com.dallatia.camviewplus.databinding.NotificationFragBindingImpl;
import com.dallatia.camviewplus.databinding.NotificationTabItemBindingImpl;
import com.dallatia.camviewplus.databinding.NotificationTopNavigationBindingImpl;
import com.dallatia.camviewplus.databinding.OnlineItemBindingImpl;
import com.dallatia.camviewplus.databinding.RecordPlayVideoviewerBindingImpl;
import com.dallatia.camviewplus.databinding.RecordTypeItemBindingImpl;
import com.dallatia.camviewplus.databinding.RecordtypeLayoutBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteDevChannelLayoutBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingActivityDeterrenceScheduleBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingActivityRegionSettingBindingImpl;

/**
 * Maps a data-binding layout id plus the root view's tag to the matching generated binding class.
 * This class holds only the range 201 to 250; ids outside it fall through the switch and get null,
 * which callers can take as "not handled here".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The tag selects which layout variant was inflated, and the id selects the layout. Both must
   * agree, or an IllegalArgumentException is thrown instead of a binding being built. A null tag
   * never matches, because equals is called on the string literal, so a null tag also ends in the
   * exception rather than a NullPointerException.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // Each case number is paired with one layout name. Renumbering a case without changing the id
    // the caller passes would send a view to the wrong case, and it would fail the tag check
    // there.
    switch (internalId) {
      // The "_0" suffix in each expected tag marks the root view of the layout. A tag of the same
      // layout with any other suffix is rejected.
      case 201: {
        if ("layout/layout_remote_item_sub_setting_0".equals(tag)) {
          return new LayoutRemoteItemSubSettingBindingImpl(bindingComponent, view);
        }
        // The message names the layout and echoes the received tag, so a mismatch between the id
        // and the tag can be traced from the log alone.
        throw new IllegalArgumentException("The tag for layout_remote_item_sub_setting is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/layout_remote_item_switch_0".equals(tag)) {
          return new LayoutRemoteItemSwitchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_switch is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/layout_remote_item_text_0".equals(tag)) {
          return new LayoutRemoteItemTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_text is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/layout_remote_item_text_three_spinner_0".equals(tag)) {
          return new LayoutRemoteItemTextThreeSpinnerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_text_three_spinner is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/layout_remote_item_time_text_0".equals(tag)) {
          return new LayoutRemoteItemTimeTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_time_text is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/layout_remote_item_two_button_0".equals(tag)) {
          return new LayoutRemoteItemTwoButtonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_two_button is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/layout_remote_item_user_0".equals(tag)) {
          return new LayoutRemoteItemUserBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_item_user is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/layout_remote_title_0".equals(tag)) {
          return new LayoutRemoteTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_title is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/layout_scalabletimebarview_0".equals(tag)) {
          return new LayoutScalabletimebarviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_scalabletimebarview is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/layout_selectionitem_0".equals(tag)) {
          return new LayoutSelectionitemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_selectionitem is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/layout_split_0".equals(tag)) {
          return new LayoutSplitBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_split is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/layout_sub_setting_item_0".equals(tag)) {
          return new LayoutSubSettingItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sub_setting_item is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/layout_sub_setting_item_header_0".equals(tag)) {
          return new LayoutSubSettingItemHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sub_setting_item_header is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/layout_switchtype1_0".equals(tag)) {
          return new LayoutSwitchtype1BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_switchtype1 is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/layout_textviewtype1_0".equals(tag)) {
          return new LayoutTextviewtype1BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_textviewtype1 is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/layout_time_hms_0".equals(tag)) {
          return new LayoutTimeHmsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_time_hms is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/layout_upgrades_head_0".equals(tag)) {
          return new LayoutUpgradesHeadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_upgrades_head is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/layout_upgrades_item_0".equals(tag)) {
          return new LayoutUpgradesItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_upgrades_item is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/layout_upgrades_new_head_0".equals(tag)) {
          return new LayoutUpgradesNewHeadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_upgrades_new_head is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/layout_upgrades_new_item_0".equals(tag)) {
          return new LayoutUpgradesNewItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_upgrades_new_item is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/layout_wireless_channel_switch_level_0_0".equals(tag)) {
          return new LayoutWirelessChannelSwitchLevel0BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_wireless_channel_switch_level_0 is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/layout_wireless_channel_switch_level_1_0".equals(tag)) {
          return new LayoutWirelessChannelSwitchLevel1BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_wireless_channel_switch_level_1 is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/live_channel_group_item_0".equals(tag)) {
          return new LiveChannelGroupItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_channel_group_item is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/live_channel_item_0".equals(tag)) {
          return new LiveChannelItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_channel_item is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/live_device_item_0".equals(tag)) {
          return new LiveDeviceItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_device_item is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/live_edit_group_0".equals(tag)) {
          return new LiveEditGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_edit_group is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/live_frag_0".equals(tag)) {
          return new LiveFragBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_frag is invalid. Received: " + tag);
      }
      case 228: {
        // The portrait and landscape live screens are two distinct layouts with separate ids, 227
        // and 228. They are not variants of one id, so each has a single accepted tag.
        if ("layout/live_frag_land_0".equals(tag)) {
          return new LiveFragLandBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_frag_land is invalid. Received: " + tag);
      }
      case 229: {
        // Layout 229 is the only one in this range with two accepted tags. The right-to-left
        // folder variant builds its own binding class, and the default folder builds another.
        if ("layout-ldrtl/live_ptz_tool_0".equals(tag)) {
          return new LivePtzToolBindingLdrtlImpl(bindingComponent, view);
        }
        // The order of the two checks does not matter, because the tags are distinct strings and
        // at most one can match. Removing either check would make views inflated from that folder
        // throw the exception below.
        if ("layout/live_ptz_tool_0".equals(tag)) {
          return new LivePtzToolBindingImpl(bindingComponent, view);
        }
        // This is reached only when the tag comes from neither the "layout-ldrtl" folder nor the
        // "layout" folder, for example from a qualifier folder that has no binding class here.
        throw new IllegalArgumentException("The tag for live_ptz_tool is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/live_tool_land_nav_0".equals(tag)) {
          return new LiveToolLandNavBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_tool_land_nav is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/livevideoviewer_0".equals(tag)) {
          return new LivevideoviewerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for livevideoviewer is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/local_frag_0".equals(tag)) {
          return new LocalFragBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for local_frag is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/log_item_0".equals(tag)) {
          return new LogItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for log_item is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/menu_item_0".equals(tag)) {
          return new MenuItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for menu_item is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/notification_alarm_type_item_0".equals(tag)) {
          return new NotificationAlarmTypeItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_alarm_type_item is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/notification_alarm_type_layout_0".equals(tag)) {
          return new NotificationAlarmTypeLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_alarm_type_layout is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/notification_calendar_layout_0".equals(tag)) {
          return new NotificationCalendarLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_calendar_layout is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/notification_channel_item_0".equals(tag)) {
          return new NotificationChannelItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_channel_item is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/notification_dev_channel_layout_0".equals(tag)) {
          return new NotificationDevChannelLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_dev_channel_layout is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/notification_device_item_0".equals(tag)) {
          return new NotificationDeviceItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_device_item is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/notification_frag_0".equals(tag)) {
          return new NotificationFragBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_frag is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/notification_tab_item_0".equals(tag)) {
          return new NotificationTabItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_tab_item is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/notification_top_navigation_0".equals(tag)) {
          return new NotificationTopNavigationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_top_navigation is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/online_item_0".equals(tag)) {
          return new OnlineItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for online_item is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/record_play_videoviewer_0".equals(tag)) {
          return new RecordPlayVideoviewerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for record_play_videoviewer is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/record_type_item_0".equals(tag)) {
          return new RecordTypeItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for record_type_item is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/recordtype_layout_0".equals(tag)) {
          return new RecordtypeLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recordtype_layout is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/remote_dev_channel_layout_0".equals(tag)) {
          return new RemoteDevChannelLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for remote_dev_channel_layout is invalid. Received: " + tag);
      }
      case 249: {
        if ("layout/remote_setting_activity_deterrence_schedule_0".equals(tag)) {
          return new RemoteSettingActivityDeterrenceScheduleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_activity_deterrence_schedule is invalid. Received: " + tag);
      }
      case 250: {
        if ("layout/remote_setting_activity_region_setting_0".equals(tag)) {
          return new RemoteSettingActivityRegionSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for remote_setting_activity_region_setting is invalid. Received: " + tag);
      }
    }
    // This is reached only for ids outside 201 to 250. Every listed case either returns a binding
    // or throws, so a known id never yields null.
    return null;
  }

}

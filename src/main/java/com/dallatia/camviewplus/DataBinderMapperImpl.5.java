package com.dallatia.camviewplus;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dallatia.camviewplus.databinding.FragmentAiEventListBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentAiEventSearchBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentAiScheduleBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentAiSetup1BindingImpl;
import com.dallatia.camviewplus.databinding.FragmentAiSetup2BindingImpl;
import com.dallatia.camviewplus.databinding.FragmentBaseBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentDateTimeBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentDeviceUpgradeBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentEmailBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentGeneralBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentImagecontrolBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentInformationBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentIntelligentScheduleBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentIpcUpgradeBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentLicensePlateBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentMeasurementBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentNetworkBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentPortBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentPppoeBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentSettingContentsBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentSettingSubContentsBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentSoundDetectionBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentVideoCoverBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentWirelessBindingImpl;
import com.dallatia.camviewplus.databinding.GroupChannelItemBindingImpl;
import com.dallatia.camviewplus.databinding.GroupDeviceItemBindingImpl;
import com.dallatia.camviewplus.databinding.GroupchannelToolbarLayoutBindingImpl;
import com.dallatia.camviewplus.databinding.HelpFragBindingImpl;
import com.dallatia.camviewplus.databinding.HelpItemBindingImpl;
import com.dallatia.camviewplus.databinding.HelpviewListItemBindingImpl;
import com.dallatia.camviewplus.databinding.ImportDeviceListItemBindingImpl;
import com.dallatia.camviewplus.databinding.ItemEventBindingImpl;
import com.dallatia.camviewplus.databinding.ItemIntelligenceType0BindingImpl;
import com.dallatia.camviewplus.databinding.ItemIntelligenceType1BindingImpl;
import com.dallatia.camviewplus.databinding.ItemLocalBindingImpl;
import com.dallatia.camviewplus.databinding.ItemLocalConfigBindingImpl;
import com.dallatia.camviewplus.databinding.ItemLocalType2BindingImpl;
import com.dallatia.camviewplus.databinding.ItemPtzCuriseBindingImpl;
import com.dallatia.camviewplus.databinding.ItemPtzPresetBindingImpl;
import com.dallatia.camviewplus.databinding.ItemSharpDeviceBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutAlarmBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutAlbumfileitemBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutChannelpolicyitemBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutChannelselectionitemBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutEdittexttype1BindingImpl;
import com.dallatia.camviewplus.faceintelligence.ListBindingImpl;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceGroupModifyBindingImpl;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceInfoModifyBindingImpl;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.FacealarmoutsettingBindingImpl;
import com.dallatia.camviewplus.faceintelligence.statistics.StatisticsFragmentBindingImpl;

/**
 * Maps layout ids to generated binding classes. This part covers only ids 101 to 150. Each id
 * accepts exactly one tag string, and that tag decides which binding class is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Turns an internal layout id (101-150) and its tag into the matching view data binding.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId, Object tag) {
    // Any id outside 101 to 150 matches no case, falls through, and gets null, not an exception. A
    // caller that splits ids across several such methods can therefore try the next range when it
    // sees null. Renumbering a layout means moving its case to keep the ranges contiguous.
    switch(internalId) {
      // Every case follows one rule. If the tag equals "layout/<name>_0", the matching binding is
      // built. Any other tag, including null, throws IllegalArgumentException naming the layout
      // and echoing the tag it received. The tag is never cast or parsed, only compared.
      case  101: {
        // The literal is the receiver of equals, so a null tag gives false instead of a
        // NullPointerException. A null tag then reaches the throw below and is reported as
        // "Received: null".
        if ("layout/fragment_ai_event_list_0".equals(tag)) {
          return new FragmentAiEventListBindingImpl(component, view);
        }
        // A wrong tag here is an error, not a null result. Null is kept for ids this method does
        // not handle, so callers can tell an unknown id from a view inflated from an unexpected
        // layout.
        throw new IllegalArgumentException("The tag for fragment_ai_event_list is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/fragment_ai_event_search_0".equals(tag)) {
          return new FragmentAiEventSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_event_search is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/fragment_ai_schedule_0".equals(tag)) {
          return new FragmentAiScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_schedule is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/fragment_ai_setup1_0".equals(tag)) {
          return new FragmentAiSetup1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_setup1 is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/fragment_ai_setup2_0".equals(tag)) {
          return new FragmentAiSetup2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_setup2 is invalid. Received: " + tag);
      }
      // The tag and the message use fragment_ai_statistics, but the binding class is
      // StatisticsFragmentBindingImpl from the faceintelligence.statistics package. Keep the tag
      // and the class in step if the layout is renamed.
      case  106: {
        if ("layout/fragment_ai_statistics_0".equals(tag)) {
          return new StatisticsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_statistics is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/fragment_base_0".equals(tag)) {
          return new FragmentBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/fragment_date_time_0".equals(tag)) {
          return new FragmentDateTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_date_time is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/fragment_device_upgrade_0".equals(tag)) {
          return new FragmentDeviceUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_upgrade is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/fragment_email_0".equals(tag)) {
          return new FragmentEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email is invalid. Received: " + tag);
      }
      // Ids 111 to 113 build bindings from the faceintelligence.editgroupinfo package. Each tag
      // starts with fragment_, but the class name drops the Fragment prefix, so a search by class
      // name will not match the layout name.
      case  111: {
        if ("layout/fragment_facealarmoutsetting_0".equals(tag)) {
          return new FacealarmoutsettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_facealarmoutsetting is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/fragment_facegroupmodify_0".equals(tag)) {
          return new FaceGroupModifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_facegroupmodify is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/fragment_faceinfomodify_0".equals(tag)) {
          return new FaceInfoModifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_faceinfomodify is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/fragment_general_0".equals(tag)) {
          return new FragmentGeneralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_general is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/fragment_imagecontrol_0".equals(tag)) {
          return new FragmentImagecontrolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_imagecontrol is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/fragment_information_0".equals(tag)) {
          return new FragmentInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_information is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/fragment_intelligent_schedule_0".equals(tag)) {
          return new FragmentIntelligentScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intelligent_schedule is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/fragment_ipc_upgrade_0".equals(tag)) {
          return new FragmentIpcUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ipc_upgrade is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/fragment_license_plate_0".equals(tag)) {
          return new FragmentLicensePlateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_license_plate is invalid. Received: " + tag);
      }
      // The tag fragment_list maps to ListBindingImpl in the faceintelligence package, not to a
      // class with a Fragment prefix.
      case  120: {
        if ("layout/fragment_list_0".equals(tag)) {
          return new ListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/fragment_measurement_0".equals(tag)) {
          return new FragmentMeasurementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_measurement is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/fragment_network_0".equals(tag)) {
          return new FragmentNetworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_network is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/fragment_port_0".equals(tag)) {
          return new FragmentPortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_port is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/fragment_pppoe_0".equals(tag)) {
          return new FragmentPppoeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pppoe is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/fragment_setting_contents_0".equals(tag)) {
          return new FragmentSettingContentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_contents is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/fragment_setting_sub_contents_0".equals(tag)) {
          return new FragmentSettingSubContentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_sub_contents is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/fragment_sound_detection_0".equals(tag)) {
          return new FragmentSoundDetectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sound_detection is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/fragment_video_cover_0".equals(tag)) {
          return new FragmentVideoCoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_cover is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/fragment_wireless_0".equals(tag)) {
          return new FragmentWirelessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wireless is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/group_channel_item_0".equals(tag)) {
          return new GroupChannelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for group_channel_item is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/group_device_item_0".equals(tag)) {
          return new GroupDeviceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for group_device_item is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/groupchannel_toolbar_layout_0".equals(tag)) {
          return new GroupchannelToolbarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for groupchannel_toolbar_layout is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/help_frag_0".equals(tag)) {
          return new HelpFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for help_frag is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/help_item_0".equals(tag)) {
          return new HelpItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for help_item is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/helpview_list_item_0".equals(tag)) {
          return new HelpviewListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for helpview_list_item is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/import_device_list_item_0".equals(tag)) {
          return new ImportDeviceListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for import_device_list_item is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/item_event_0".equals(tag)) {
          return new ItemEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event is invalid. Received: " + tag);
      }
      // The layout name ends in "_0" before the tag's own "_0" suffix. The tag is therefore
      // item_intelligence_type_0_0, and the first "_0" belongs to the layout name.
      // Item_intelligence_type_1 at 139 follows the same pattern.
      case  138: {
        if ("layout/item_intelligence_type_0_0".equals(tag)) {
          return new ItemIntelligenceType0BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_intelligence_type_0 is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/item_intelligence_type_1_0".equals(tag)) {
          return new ItemIntelligenceType1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_intelligence_type_1 is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/item_local_0".equals(tag)) {
          return new ItemLocalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_local is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/item_local_config_0".equals(tag)) {
          return new ItemLocalConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_local_config is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/item_local_type2_0".equals(tag)) {
          return new ItemLocalType2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_local_type2 is invalid. Received: " + tag);
      }
      // The tag spells "curise" as the layout file does. The literal must match the layout name
      // exactly, so correcting only the spelling here would make every inflation of this layout
      // throw.
      case  143: {
        if ("layout/item_ptz_curise_0".equals(tag)) {
          return new ItemPtzCuriseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ptz_curise is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/item_ptz_preset_0".equals(tag)) {
          return new ItemPtzPresetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ptz_preset is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/item_sharp_device_0".equals(tag)) {
          return new ItemSharpDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sharp_device is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/layout_alarm_0".equals(tag)) {
          return new LayoutAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_alarm is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/layout_albumfileitem_0".equals(tag)) {
          return new LayoutAlbumfileitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_albumfileitem is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/layout_channelpolicyitem_0".equals(tag)) {
          return new LayoutChannelpolicyitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_channelpolicyitem is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/layout_channelselectionitem_0".equals(tag)) {
          return new LayoutChannelselectionitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_channelselectionitem is invalid. Received: " + tag);
      }
      case  150: {
        if ("layout/layout_edittexttype1_0".equals(tag)) {
          return new LayoutEdittexttype1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_edittexttype1 is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 101 to 150. Every case inside the range either
    // returns or throws.
    return null;
  }

}

package com.dallatia.camviewplus;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Holds two lookup tables for data binding: layout tag strings to layout resource ids, and binding
 * variable ids to variable names. Each table sits in its own nested static class, so it is built
 * on the first access to that holder and not when this class loads. JVM class initialization runs
 * each static block once and makes the filled table visible to every thread that reads it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_BASE_ID = 1;

  // Maps layout tags ("layout/<name>_0") to their layout resource ids.
  private static class LayoutIdHolder {
    /**
     * The 302 matches the number of put calls below. HashMap rounds it up to a 512-bucket table
     * with a resize threshold of 384 (512 × 0.75), so all 302 entries fit without a rehash. About
     * 80 more entries would fit before the first resize, but growing past that is still correct.
     */
    static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>(302);

    static {
      // Each key is "layout/" plus the layout file name plus "_0", and each value is the matching
      // R.layout id. If a key is put twice, the later value silently replaces the earlier one. The
      // alphabetical order is only for reading, since HashMap ignores insertion order. A tag that
      // is not in this table gives null from get.
      LAYOUT_IDS.put("layout/about_feedback_device_item_0", com.dallatia.camviewplus.R.layout.about_feedback_device_item);
      LAYOUT_IDS.put("layout/about_frag_0", com.dallatia.camviewplus.R.layout.about_frag);
      LAYOUT_IDS.put("layout/about_item_0", com.dallatia.camviewplus.R.layout.about_item);
      LAYOUT_IDS.put("layout/activity_about_feedback_0", com.dallatia.camviewplus.R.layout.activity_about_feedback);
      LAYOUT_IDS.put("layout/activity_about_feedback_device_0", com.dallatia.camviewplus.R.layout.activity_about_feedback_device);
      LAYOUT_IDS.put("layout/activity_addextfaceinfos_0", com.dallatia.camviewplus.R.layout.activity_addextfaceinfos);
      LAYOUT_IDS.put("layout/activity_ai_event_search_0", com.dallatia.camviewplus.R.layout.activity_ai_event_search);
      LAYOUT_IDS.put("layout/activity_ai_statistics_0", com.dallatia.camviewplus.R.layout.activity_ai_statistics);
      LAYOUT_IDS.put("layout/activity_aiaddfaces_0", com.dallatia.camviewplus.R.layout.activity_aiaddfaces);
      LAYOUT_IDS.put("layout/activity_alarm_io_0", com.dallatia.camviewplus.R.layout.activity_alarm_io);
      LAYOUT_IDS.put("layout/activity_albumfile_0", com.dallatia.camviewplus.R.layout.activity_albumfile);
      LAYOUT_IDS.put("layout/activity_area_setting_0", com.dallatia.camviewplus.R.layout.activity_area_setting);
      LAYOUT_IDS.put("layout/activity_card_modify_psw_0", com.dallatia.camviewplus.R.layout.activity_card_modify_psw);
      LAYOUT_IDS.put("layout/activity_channelpolicy_0", com.dallatia.camviewplus.R.layout.activity_channelpolicy);
      LAYOUT_IDS.put("layout/activity_channelselection_0", com.dallatia.camviewplus.R.layout.activity_channelselection);
      LAYOUT_IDS.put("layout/activity_common_schedule_0", com.dallatia.camviewplus.R.layout.activity_common_schedule);
      LAYOUT_IDS.put("layout/activity_date_time_0", com.dallatia.camviewplus.R.layout.activity_date_time);
      LAYOUT_IDS.put("layout/activity_event_list_0", com.dallatia.camviewplus.R.layout.activity_event_list);
      LAYOUT_IDS.put("layout/activity_facealarmoutsetting_0", com.dallatia.camviewplus.R.layout.activity_facealarmoutsetting);
      LAYOUT_IDS.put("layout/activity_facealarmsetting_0", com.dallatia.camviewplus.R.layout.activity_facealarmsetting);
      LAYOUT_IDS.put("layout/activity_facecamera_0", com.dallatia.camviewplus.R.layout.activity_facecamera);
      LAYOUT_IDS.put("layout/activity_facegroupmodify_content_0", com.dallatia.camviewplus.R.layout.activity_facegroupmodify_content);
      LAYOUT_IDS.put("layout/activity_facegroups_0", com.dallatia.camviewplus.R.layout.activity_facegroups);
      LAYOUT_IDS.put("layout/activity_facegroupselection_0", com.dallatia.camviewplus.R.layout.activity_facegroupselection);
      LAYOUT_IDS.put("layout/activity_facelist_0", com.dallatia.camviewplus.R.layout.activity_facelist);
      LAYOUT_IDS.put("layout/activity_faceshowthumbnailsbyname_0", com.dallatia.camviewplus.R.layout.activity_faceshowthumbnailsbyname);
      LAYOUT_IDS.put("layout/activity_facethumbnailsplay_0", com.dallatia.camviewplus.R.layout.activity_facethumbnailsplay);
      // A "_land" layout is a separate resource with its own id and key, not a qualifier folder,
      // so it needs its own entry next to the portrait one.
      LAYOUT_IDS.put("layout/activity_facethumbnailsplay_land_0", com.dallatia.camviewplus.R.layout.activity_facethumbnailsplay_land);
      LAYOUT_IDS.put("layout/activity_general_0", com.dallatia.camviewplus.R.layout.activity_general);
      LAYOUT_IDS.put("layout/activity_help_0", com.dallatia.camviewplus.R.layout.activity_help);
      LAYOUT_IDS.put("layout/activity_import_device_0", com.dallatia.camviewplus.R.layout.activity_import_device);
      LAYOUT_IDS.put("layout/activity_information_0", com.dallatia.camviewplus.R.layout.activity_information);
      LAYOUT_IDS.put("layout/activity_log_manager_0", com.dallatia.camviewplus.R.layout.activity_log_manager);
      LAYOUT_IDS.put("layout/activity_native_remote_setting_0", com.dallatia.camviewplus.R.layout.activity_native_remote_setting);
      LAYOUT_IDS.put("layout/activity_notificationsetting_0", com.dallatia.camviewplus.R.layout.activity_notificationsetting);
      LAYOUT_IDS.put("layout/activity_online_device_0", com.dallatia.camviewplus.R.layout.activity_online_device);
      LAYOUT_IDS.put("layout/activity_pair_0", com.dallatia.camviewplus.R.layout.activity_pair);
      LAYOUT_IDS.put("layout/activity_parameter_copy_0", com.dallatia.camviewplus.R.layout.activity_parameter_copy);
      LAYOUT_IDS.put("layout/activity_playback_setting_0", com.dallatia.camviewplus.R.layout.activity_playback_setting);
      LAYOUT_IDS.put("layout/activity_policyconfigsselected_0", com.dallatia.camviewplus.R.layout.activity_policyconfigsselected);
      LAYOUT_IDS.put("layout/activity_pushsubscription_0", com.dallatia.camviewplus.R.layout.activity_pushsubscription);
      LAYOUT_IDS.put("layout/activity_record_play_0", com.dallatia.camviewplus.R.layout.activity_record_play);
      LAYOUT_IDS.put("layout/activity_record_play_land_0", com.dallatia.camviewplus.R.layout.activity_record_play_land);
      LAYOUT_IDS.put("layout/activity_remote_play_0", com.dallatia.camviewplus.R.layout.activity_remote_play);
      LAYOUT_IDS.put("layout/activity_remote_setting_0", com.dallatia.camviewplus.R.layout.activity_remote_setting);
      LAYOUT_IDS.put("layout/activity_remote_setting_ai_video_view_0", com.dallatia.camviewplus.R.layout.activity_remote_setting_ai_video_view);
      LAYOUT_IDS.put("layout/activity_remote_setting_area_set_0", com.dallatia.camviewplus.R.layout.activity_remote_setting_area_set);
      LAYOUT_IDS.put("layout/activity_remote_setting_cloud_0", com.dallatia.camviewplus.R.layout.activity_remote_setting_cloud);
      LAYOUT_IDS.put("layout/activity_remote_setting_device_upgrad_0", com.dallatia.camviewplus.R.layout.activity_remote_setting_device_upgrad);
      LAYOUT_IDS.put("layout/activity_remote_setting_email_0", com.dallatia.camviewplus.R.layout.activity_remote_setting_email);
      LAYOUT_IDS.put("layout/activity_remote_setting_hdd_0", com.dallatia.camviewplus.R.layout.activity_remote_setting_hdd);
      LAYOUT_IDS.put("layout/activity_remote_setting_ipc_format_0", com.dallatia.camviewplus.R.layout.activity_remote_setting_ipc_format);
      LAYOUT_IDS.put("layout/activity_remote_setting_net_work_0", com.dallatia.camviewplus.R.layout.activity_remote_setting_net_work);
      LAYOUT_IDS.put("layout/activity_remote_setting_pair_channel_0", com.dallatia.camviewplus.R.layout.activity_remote_setting_pair_channel);
      LAYOUT_IDS.put("layout/activity_remote_setting_pair_channel_detail_0", com.dallatia.camviewplus.R.layout.activity_remote_setting_pair_channel_detail);
      LAYOUT_IDS.put("layout/activity_remote_setting_pppoe_0", com.dallatia.camviewplus.R.layout.activity_remote_setting_pppoe);
      LAYOUT_IDS.put("layout/activity_remote_setting_upgrade_0", com.dallatia.camviewplus.R.layout.activity_remote_setting_upgrade);
      LAYOUT_IDS.put("layout/activity_remote_setting_usb_upgrad_0", com.dallatia.camviewplus.R.layout.activity_remote_setting_usb_upgrad);
      LAYOUT_IDS.put("layout/activity_remote_setting_video_cover_set_0", com.dallatia.camviewplus.R.layout.activity_remote_setting_video_cover_set);
      LAYOUT_IDS.put("layout/activity_remote_setting_wifi_list_0", com.dallatia.camviewplus.R.layout.activity_remote_setting_wifi_list);
      LAYOUT_IDS.put("layout/activity_remote_setting_wireless_0", com.dallatia.camviewplus.R.layout.activity_remote_setting_wireless);
      LAYOUT_IDS.put("layout/activity_searchbyname_0", com.dallatia.camviewplus.R.layout.activity_searchbyname);
      LAYOUT_IDS.put("layout/activity_searchsnapedfaces_0", com.dallatia.camviewplus.R.layout.activity_searchsnapedfaces);
      LAYOUT_IDS.put("layout/activity_select_0", com.dallatia.camviewplus.R.layout.activity_select);
      LAYOUT_IDS.put("layout/activity_selection_0", com.dallatia.camviewplus.R.layout.activity_selection);
      LAYOUT_IDS.put("layout/activity_set_password_0", com.dallatia.camviewplus.R.layout.activity_set_password);
      LAYOUT_IDS.put("layout/activity_show_device_qr_0", com.dallatia.camviewplus.R.layout.activity_show_device_qr);
      LAYOUT_IDS.put("layout/activity_show_qr_0", com.dallatia.camviewplus.R.layout.activity_show_qr);
      LAYOUT_IDS.put("layout/activity_showgetsnapedfaces_0", com.dallatia.camviewplus.R.layout.activity_showgetsnapedfaces);
      LAYOUT_IDS.put("layout/activity_smarthome_content_0", com.dallatia.camviewplus.R.layout.activity_smarthome_content);
      LAYOUT_IDS.put("layout/activity_smarthome_email_0", com.dallatia.camviewplus.R.layout.activity_smarthome_email);
      LAYOUT_IDS.put("layout/activity_smarthome_option_0", com.dallatia.camviewplus.R.layout.activity_smarthome_option);
      LAYOUT_IDS.put("layout/activity_snapedfacesdetails_0", com.dallatia.camviewplus.R.layout.activity_snapedfacesdetails);
      LAYOUT_IDS.put("layout/activity_stationdevice_pair_0", com.dallatia.camviewplus.R.layout.activity_stationdevice_pair);
      LAYOUT_IDS.put("layout/activity_subscription_0", com.dallatia.camviewplus.R.layout.activity_subscription);
      LAYOUT_IDS.put("layout/activity_thumbnail_0", com.dallatia.camviewplus.R.layout.activity_thumbnail);
      LAYOUT_IDS.put("layout/activity_video_cover_0", com.dallatia.camviewplus.R.layout.activity_video_cover);
      LAYOUT_IDS.put("layout/activity_video_cover_set_view_0", com.dallatia.camviewplus.R.layout.activity_video_cover_set_view);
      LAYOUT_IDS.put("layout/activity_wireless_channel_switch_0", com.dallatia.camviewplus.R.layout.activity_wireless_channel_switch);
      LAYOUT_IDS.put("layout/ai_group_item_0", com.dallatia.camviewplus.R.layout.ai_group_item);
      LAYOUT_IDS.put("layout/alarm_motion_setting_activity_0", com.dallatia.camviewplus.R.layout.alarm_motion_setting_activity);
      LAYOUT_IDS.put("layout/alarm_pir_setting_activity_0", com.dallatia.camviewplus.R.layout.alarm_pir_setting_activity);
      LAYOUT_IDS.put("layout/base_header_title_bar_0", com.dallatia.camviewplus.R.layout.base_header_title_bar);
      LAYOUT_IDS.put("layout/channel_live_setting_activity_0", com.dallatia.camviewplus.R.layout.channel_live_setting_activity);
      LAYOUT_IDS.put("layout/dev_channel_layout_0", com.dallatia.camviewplus.R.layout.dev_channel_layout);
      LAYOUT_IDS.put("layout/device_add_act_0", com.dallatia.camviewplus.R.layout.device_add_act);
      LAYOUT_IDS.put("layout/device_audio_setting_activity_0", com.dallatia.camviewplus.R.layout.device_audio_setting_activity);
      LAYOUT_IDS.put("layout/device_list_item_0", com.dallatia.camviewplus.R.layout.device_list_item);
      LAYOUT_IDS.put("layout/device_modify_psw_0", com.dallatia.camviewplus.R.layout.device_modify_psw);
      LAYOUT_IDS.put("layout/dialog_hdd_process_0", com.dallatia.camviewplus.R.layout.dialog_hdd_process);
      LAYOUT_IDS.put("layout/file_frag_0", com.dallatia.camviewplus.R.layout.file_frag);
      LAYOUT_IDS.put("layout/file_grid_item_0", com.dallatia.camviewplus.R.layout.file_grid_item);
      LAYOUT_IDS.put("layout/file_list_item_0", com.dallatia.camviewplus.R.layout.file_list_item);
      LAYOUT_IDS.put("layout/fish_eye_view_0", com.dallatia.camviewplus.R.layout.fish_eye_view);
      LAYOUT_IDS.put("layout/fling_device_item_0", com.dallatia.camviewplus.R.layout.fling_device_item);
      LAYOUT_IDS.put("layout/fling_device_view_0", com.dallatia.camviewplus.R.layout.fling_device_view);
      LAYOUT_IDS.put("layout/fragment_ai_add_face_0", com.dallatia.camviewplus.R.layout.fragment_ai_add_face);
      LAYOUT_IDS.put("layout/fragment_ai_add_license_plate_0", com.dallatia.camviewplus.R.layout.fragment_ai_add_license_plate);
      LAYOUT_IDS.put("layout/fragment_ai_alarm_setting_0", com.dallatia.camviewplus.R.layout.fragment_ai_alarm_setting);
      LAYOUT_IDS.put("layout/fragment_ai_event_detail_0", com.dallatia.camviewplus.R.layout.fragment_ai_event_detail);
      LAYOUT_IDS.put("layout/fragment_ai_event_list_0", com.dallatia.camviewplus.R.layout.fragment_ai_event_list);
      LAYOUT_IDS.put("layout/fragment_ai_event_search_0", com.dallatia.camviewplus.R.layout.fragment_ai_event_search);
      LAYOUT_IDS.put("layout/fragment_ai_schedule_0", com.dallatia.camviewplus.R.layout.fragment_ai_schedule);
      LAYOUT_IDS.put("layout/fragment_ai_setup1_0", com.dallatia.camviewplus.R.layout.fragment_ai_setup1);
      LAYOUT_IDS.put("layout/fragment_ai_setup2_0", com.dallatia.camviewplus.R.layout.fragment_ai_setup2);
      LAYOUT_IDS.put("layout/fragment_ai_statistics_0", com.dallatia.camviewplus.R.layout.fragment_ai_statistics);
      LAYOUT_IDS.put("layout/fragment_base_0", com.dallatia.camviewplus.R.layout.fragment_base);
      LAYOUT_IDS.put("layout/fragment_date_time_0", com.dallatia.camviewplus.R.layout.fragment_date_time);
      LAYOUT_IDS.put("layout/fragment_device_upgrade_0", com.dallatia.camviewplus.R.layout.fragment_device_upgrade);
      LAYOUT_IDS.put("layout/fragment_email_0", com.dallatia.camviewplus.R.layout.fragment_email);
      LAYOUT_IDS.put("layout/fragment_facealarmoutsetting_0", com.dallatia.camviewplus.R.layout.fragment_facealarmoutsetting);
      LAYOUT_IDS.put("layout/fragment_facegroupmodify_0", com.dallatia.camviewplus.R.layout.fragment_facegroupmodify);
      LAYOUT_IDS.put("layout/fragment_faceinfomodify_0", com.dallatia.camviewplus.R.layout.fragment_faceinfomodify);
      LAYOUT_IDS.put("layout/fragment_general_0", com.dallatia.camviewplus.R.layout.fragment_general);
      LAYOUT_IDS.put("layout/fragment_imagecontrol_0", com.dallatia.camviewplus.R.layout.fragment_imagecontrol);
      LAYOUT_IDS.put("layout/fragment_information_0", com.dallatia.camviewplus.R.layout.fragment_information);
      LAYOUT_IDS.put("layout/fragment_intelligent_schedule_0", com.dallatia.camviewplus.R.layout.fragment_intelligent_schedule);
      LAYOUT_IDS.put("layout/fragment_ipc_upgrade_0", com.dallatia.camviewplus.R.layout.fragment_ipc_upgrade);
      LAYOUT_IDS.put("layout/fragment_license_plate_0", com.dallatia.camviewplus.R.layout.fragment_license_plate);
      LAYOUT_IDS.put("layout/fragment_list_0", com.dallatia.camviewplus.R.layout.fragment_list);
      LAYOUT_IDS.put("layout/fragment_measurement_0", com.dallatia.camviewplus.R.layout.fragment_measurement);
      LAYOUT_IDS.put("layout/fragment_network_0", com.dallatia.camviewplus.R.layout.fragment_network);
      LAYOUT_IDS.put("layout/fragment_port_0", com.dallatia.camviewplus.R.layout.fragment_port);
      LAYOUT_IDS.put("layout/fragment_pppoe_0", com.dallatia.camviewplus.R.layout.fragment_pppoe);
      LAYOUT_IDS.put("layout/fragment_setting_contents_0", com.dallatia.camviewplus.R.layout.fragment_setting_contents);
      LAYOUT_IDS.put("layout/fragment_setting_sub_contents_0", com.dallatia.camviewplus.R.layout.fragment_setting_sub_contents);
      LAYOUT_IDS.put("layout/fragment_sound_detection_0", com.dallatia.camviewplus.R.layout.fragment_sound_detection);
      LAYOUT_IDS.put("layout/fragment_video_cover_0", com.dallatia.camviewplus.R.layout.fragment_video_cover);
      LAYOUT_IDS.put("layout/fragment_wireless_0", com.dallatia.camviewplus.R.layout.fragment_wireless);
      LAYOUT_IDS.put("layout/group_channel_item_0", com.dallatia.camviewplus.R.layout.group_channel_item);
      LAYOUT_IDS.put("layout/group_device_item_0", com.dallatia.camviewplus.R.layout.group_device_item);
      LAYOUT_IDS.put("layout/groupchannel_toolbar_layout_0", com.dallatia.camviewplus.R.layout.groupchannel_toolbar_layout);
      LAYOUT_IDS.put("layout/help_frag_0", com.dallatia.camviewplus.R.layout.help_frag);
      LAYOUT_IDS.put("layout/help_item_0", com.dallatia.camviewplus.R.layout.help_item);
      LAYOUT_IDS.put("layout/helpview_list_item_0", com.dallatia.camviewplus.R.layout.helpview_list_item);
      LAYOUT_IDS.put("layout/import_device_list_item_0", com.dallatia.camviewplus.R.layout.import_device_list_item);
      LAYOUT_IDS.put("layout/item_event_0", com.dallatia.camviewplus.R.layout.item_event);
      // Where the file name already ends in "_0", the "_0" suffix is still added, which gives
      // "type_0_0". Stripping one "_0" would produce a key that matches neither this entry nor the
      // tag.
      LAYOUT_IDS.put("layout/item_intelligence_type_0_0", com.dallatia.camviewplus.R.layout.item_intelligence_type_0);
      LAYOUT_IDS.put("layout/item_intelligence_type_1_0", com.dallatia.camviewplus.R.layout.item_intelligence_type_1);
      LAYOUT_IDS.put("layout/item_local_0", com.dallatia.camviewplus.R.layout.item_local);
      LAYOUT_IDS.put("layout/item_local_config_0", com.dallatia.camviewplus.R.layout.item_local_config);
      LAYOUT_IDS.put("layout/item_local_type2_0", com.dallatia.camviewplus.R.layout.item_local_type2);
      LAYOUT_IDS.put("layout/item_ptz_curise_0", com.dallatia.camviewplus.R.layout.item_ptz_curise);
      LAYOUT_IDS.put("layout/item_ptz_preset_0", com.dallatia.camviewplus.R.layout.item_ptz_preset);
      LAYOUT_IDS.put("layout/item_sharp_device_0", com.dallatia.camviewplus.R.layout.item_sharp_device);
      LAYOUT_IDS.put("layout/layout_alarm_0", com.dallatia.camviewplus.R.layout.layout_alarm);
      LAYOUT_IDS.put("layout/layout_albumfileitem_0", com.dallatia.camviewplus.R.layout.layout_albumfileitem);
      LAYOUT_IDS.put("layout/layout_channelpolicyitem_0", com.dallatia.camviewplus.R.layout.layout_channelpolicyitem);
      LAYOUT_IDS.put("layout/layout_channelselectionitem_0", com.dallatia.camviewplus.R.layout.layout_channelselectionitem);
      LAYOUT_IDS.put("layout/layout_edittexttype1_0", com.dallatia.camviewplus.R.layout.layout_edittexttype1);
      LAYOUT_IDS.put("layout/layout_edittexttype2_0", com.dallatia.camviewplus.R.layout.layout_edittexttype2);
      LAYOUT_IDS.put("layout/layout_face_snaped_detial_item_0", com.dallatia.camviewplus.R.layout.layout_face_snaped_detial_item);
      LAYOUT_IDS.put("layout/layout_face_snaped_item_0", com.dallatia.camviewplus.R.layout.layout_face_snaped_item);
      LAYOUT_IDS.put("layout/layout_facedetectionview_0", com.dallatia.camviewplus.R.layout.layout_facedetectionview);
      LAYOUT_IDS.put("layout/layout_facegroupselectionitem_0", com.dallatia.camviewplus.R.layout.layout_facegroupselectionitem);
      LAYOUT_IDS.put("layout/layout_faceintelligence_0", com.dallatia.camviewplus.R.layout.layout_faceintelligence);
      LAYOUT_IDS.put("layout/layout_faceintelligence_toolbar_0", com.dallatia.camviewplus.R.layout.layout_faceintelligence_toolbar);
      LAYOUT_IDS.put("layout/layout_facelistitem_0", com.dallatia.camviewplus.R.layout.layout_facelistitem);
      LAYOUT_IDS.put("layout/layout_faceplay_tool_land_0", com.dallatia.camviewplus.R.layout.layout_faceplay_tool_land);
      LAYOUT_IDS.put("layout/layout_facesearchresultitem_0", com.dallatia.camviewplus.R.layout.layout_facesearchresultitem);
      LAYOUT_IDS.put("layout/layout_facethumbnailsitem_0", com.dallatia.camviewplus.R.layout.layout_facethumbnailsitem);
      LAYOUT_IDS.put("layout/layout_facevideoviewer_0", com.dallatia.camviewplus.R.layout.layout_facevideoviewer);
      // The level_0/1/2 layouts are three distinct resources. Each key ends in its own level digit
      // followed by the shared "_0" suffix.
      LAYOUT_IDS.put("layout/layout_jsonpush_level_0_0", com.dallatia.camviewplus.R.layout.layout_jsonpush_level_0);
      LAYOUT_IDS.put("layout/layout_jsonpush_level_1_0", com.dallatia.camviewplus.R.layout.layout_jsonpush_level_1);
      LAYOUT_IDS.put("layout/layout_jsonpush_level_2_0", com.dallatia.camviewplus.R.layout.layout_jsonpush_level_2);
      LAYOUT_IDS.put("layout/layout_level_0_0", com.dallatia.camviewplus.R.layout.layout_level_0);
      LAYOUT_IDS.put("layout/layout_level_1_0", com.dallatia.camviewplus.R.layout.layout_level_1);
      LAYOUT_IDS.put("layout/layout_level_2_0", com.dallatia.camviewplus.R.layout.layout_level_2);
      LAYOUT_IDS.put("layout/layout_notificationsetting_0", com.dallatia.camviewplus.R.layout.layout_notificationsetting);
      LAYOUT_IDS.put("layout/layout_pager_thumbnails_0", com.dallatia.camviewplus.R.layout.layout_pager_thumbnails);
      LAYOUT_IDS.put("layout/layout_pair_channel_level_0_0", com.dallatia.camviewplus.R.layout.layout_pair_channel_level_0);
      LAYOUT_IDS.put("layout/layout_pair_channel_level_1_0", com.dallatia.camviewplus.R.layout.layout_pair_channel_level_1);
      LAYOUT_IDS.put("layout/layout_record_type_item_0", com.dallatia.camviewplus.R.layout.layout_record_type_item);
      LAYOUT_IDS.put("layout/layout_record_type_item_header_0", com.dallatia.camviewplus.R.layout.layout_record_type_item_header);
      LAYOUT_IDS.put("layout/layout_remote_item_ai_event_0", com.dallatia.camviewplus.R.layout.layout_remote_item_ai_event);
      LAYOUT_IDS.put("layout/layout_remote_item_button_0", com.dallatia.camviewplus.R.layout.layout_remote_item_button);
      LAYOUT_IDS.put("layout/layout_remote_item_check_0", com.dallatia.camviewplus.R.layout.layout_remote_item_check);
      LAYOUT_IDS.put("layout/layout_remote_item_checkbox_text_0", com.dallatia.camviewplus.R.layout.layout_remote_item_checkbox_text);
      LAYOUT_IDS.put("layout/layout_remote_item_date_time_text_0", com.dallatia.camviewplus.R.layout.layout_remote_item_date_time_text);
      LAYOUT_IDS.put("layout/layout_remote_item_divider_0", com.dallatia.camviewplus.R.layout.layout_remote_item_divider);
      LAYOUT_IDS.put("layout/layout_remote_item_edit_0", com.dallatia.camviewplus.R.layout.layout_remote_item_edit);
      LAYOUT_IDS.put("layout/layout_remote_item_edit_double_0", com.dallatia.camviewplus.R.layout.layout_remote_item_edit_double);
      LAYOUT_IDS.put("layout/layout_remote_item_edit_time_0", com.dallatia.camviewplus.R.layout.layout_remote_item_edit_time);
      LAYOUT_IDS.put("layout/layout_remote_item_edit_tips_0", com.dallatia.camviewplus.R.layout.layout_remote_item_edit_tips);
      LAYOUT_IDS.put("layout/layout_remote_item_ipc_upgrade_0", com.dallatia.camviewplus.R.layout.layout_remote_item_ipc_upgrade);
      LAYOUT_IDS.put("layout/layout_remote_item_multiple_choice_checkbox_item_0", com.dallatia.camviewplus.R.layout.layout_remote_item_multiple_choice_checkbox_item);
      LAYOUT_IDS.put("layout/layout_remote_item_not_clickable_button_0", com.dallatia.camviewplus.R.layout.layout_remote_item_not_clickable_button);
      LAYOUT_IDS.put("layout/layout_remote_item_password_0", com.dallatia.camviewplus.R.layout.layout_remote_item_password);
      LAYOUT_IDS.put("layout/layout_remote_item_password_strength_0", com.dallatia.camviewplus.R.layout.layout_remote_item_password_strength);
      LAYOUT_IDS.put("layout/layout_remote_item_password_with_tip_0", com.dallatia.camviewplus.R.layout.layout_remote_item_password_with_tip);
      LAYOUT_IDS.put("layout/layout_remote_item_policy_channel_0", com.dallatia.camviewplus.R.layout.layout_remote_item_policy_channel);
      LAYOUT_IDS.put("layout/layout_remote_item_policy_rv_item_0", com.dallatia.camviewplus.R.layout.layout_remote_item_policy_rv_item);
      LAYOUT_IDS.put("layout/layout_remote_item_port_0", com.dallatia.camviewplus.R.layout.layout_remote_item_port);
      LAYOUT_IDS.put("layout/layout_remote_item_qr_view_0", com.dallatia.camviewplus.R.layout.layout_remote_item_qr_view);
      LAYOUT_IDS.put("layout/layout_remote_item_record_channel_0", com.dallatia.camviewplus.R.layout.layout_remote_item_record_channel);
      LAYOUT_IDS.put("layout/layout_remote_item_rv_check_0", com.dallatia.camviewplus.R.layout.layout_remote_item_rv_check);
      LAYOUT_IDS.put("layout/layout_remote_item_seekbar_0", com.dallatia.camviewplus.R.layout.layout_remote_item_seekbar);
      LAYOUT_IDS.put("layout/layout_remote_item_select_round_0", com.dallatia.camviewplus.R.layout.layout_remote_item_select_round);
      LAYOUT_IDS.put("layout/layout_remote_item_skip_0", com.dallatia.camviewplus.R.layout.layout_remote_item_skip);
      LAYOUT_IDS.put("layout/layout_remote_item_spinner_0", com.dallatia.camviewplus.R.layout.layout_remote_item_spinner);
      LAYOUT_IDS.put("layout/layout_remote_item_sub_setting_0", com.dallatia.camviewplus.R.layout.layout_remote_item_sub_setting);
      LAYOUT_IDS.put("layout/layout_remote_item_switch_0", com.dallatia.camviewplus.R.layout.layout_remote_item_switch);
      LAYOUT_IDS.put("layout/layout_remote_item_text_0", com.dallatia.camviewplus.R.layout.layout_remote_item_text);
      LAYOUT_IDS.put("layout/layout_remote_item_text_three_spinner_0", com.dallatia.camviewplus.R.layout.layout_remote_item_text_three_spinner);
      LAYOUT_IDS.put("layout/layout_remote_item_time_text_0", com.dallatia.camviewplus.R.layout.layout_remote_item_time_text);
      LAYOUT_IDS.put("layout/layout_remote_item_two_button_0", com.dallatia.camviewplus.R.layout.layout_remote_item_two_button);
      LAYOUT_IDS.put("layout/layout_remote_item_user_0", com.dallatia.camviewplus.R.layout.layout_remote_item_user);
      LAYOUT_IDS.put("layout/layout_remote_title_0", com.dallatia.camviewplus.R.layout.layout_remote_title);
      LAYOUT_IDS.put("layout/layout_scalabletimebarview_0", com.dallatia.camviewplus.R.layout.layout_scalabletimebarview);
      LAYOUT_IDS.put("layout/layout_selectionitem_0", com.dallatia.camviewplus.R.layout.layout_selectionitem);
      LAYOUT_IDS.put("layout/layout_split_0", com.dallatia.camviewplus.R.layout.layout_split);
      LAYOUT_IDS.put("layout/layout_sub_setting_item_0", com.dallatia.camviewplus.R.layout.layout_sub_setting_item);
      LAYOUT_IDS.put("layout/layout_sub_setting_item_header_0", com.dallatia.camviewplus.R.layout.layout_sub_setting_item_header);
      LAYOUT_IDS.put("layout/layout_switchtype1_0", com.dallatia.camviewplus.R.layout.layout_switchtype1);
      LAYOUT_IDS.put("layout/layout_textviewtype1_0", com.dallatia.camviewplus.R.layout.layout_textviewtype1);
      LAYOUT_IDS.put("layout/layout_time_hms_0", com.dallatia.camviewplus.R.layout.layout_time_hms);
      LAYOUT_IDS.put("layout/layout_upgrades_head_0", com.dallatia.camviewplus.R.layout.layout_upgrades_head);
      LAYOUT_IDS.put("layout/layout_upgrades_item_0", com.dallatia.camviewplus.R.layout.layout_upgrades_item);
      LAYOUT_IDS.put("layout/layout_upgrades_new_head_0", com.dallatia.camviewplus.R.layout.layout_upgrades_new_head);
      LAYOUT_IDS.put("layout/layout_upgrades_new_item_0", com.dallatia.camviewplus.R.layout.layout_upgrades_new_item);
      LAYOUT_IDS.put("layout/layout_wireless_channel_switch_level_0_0", com.dallatia.camviewplus.R.layout.layout_wireless_channel_switch_level_0);
      LAYOUT_IDS.put("layout/layout_wireless_channel_switch_level_1_0", com.dallatia.camviewplus.R.layout.layout_wireless_channel_switch_level_1);
      LAYOUT_IDS.put("layout/live_channel_group_item_0", com.dallatia.camviewplus.R.layout.live_channel_group_item);
      LAYOUT_IDS.put("layout/live_channel_item_0", com.dallatia.camviewplus.R.layout.live_channel_item);
      LAYOUT_IDS.put("layout/live_device_item_0", com.dallatia.camviewplus.R.layout.live_device_item);
      LAYOUT_IDS.put("layout/live_edit_group_0", com.dallatia.camviewplus.R.layout.live_edit_group);
      LAYOUT_IDS.put("layout/live_frag_0", com.dallatia.camviewplus.R.layout.live_frag);
      LAYOUT_IDS.put("layout/live_frag_land_0", com.dallatia.camviewplus.R.layout.live_frag_land);
      // The same layout name appears under two folders: the right-to-left qualified "layout-ldrtl"
      // and the default "layout". Both tags must resolve to the one R.layout.live_ptz_tool id,
      // because the tag comes from whichever variant was inflated. Dropping either line leaves
      // that variant without a match.
      LAYOUT_IDS.put("layout-ldrtl/live_ptz_tool_0", com.dallatia.camviewplus.R.layout.live_ptz_tool);
      // The default-folder tag for the same id as the line above. The two keys differ only in
      // their folder prefix.
      LAYOUT_IDS.put("layout/live_ptz_tool_0", com.dallatia.camviewplus.R.layout.live_ptz_tool);
      LAYOUT_IDS.put("layout/live_tool_land_nav_0", com.dallatia.camviewplus.R.layout.live_tool_land_nav);
      LAYOUT_IDS.put("layout/livevideoviewer_0", com.dallatia.camviewplus.R.layout.livevideoviewer);
      LAYOUT_IDS.put("layout/local_frag_0", com.dallatia.camviewplus.R.layout.local_frag);
      LAYOUT_IDS.put("layout/log_item_0", com.dallatia.camviewplus.R.layout.log_item);
      LAYOUT_IDS.put("layout/menu_item_0", com.dallatia.camviewplus.R.layout.menu_item);
      LAYOUT_IDS.put("layout/notification_alarm_type_item_0", com.dallatia.camviewplus.R.layout.notification_alarm_type_item);
      LAYOUT_IDS.put("layout/notification_alarm_type_layout_0", com.dallatia.camviewplus.R.layout.notification_alarm_type_layout);
      LAYOUT_IDS.put("layout/notification_calendar_layout_0", com.dallatia.camviewplus.R.layout.notification_calendar_layout);
      LAYOUT_IDS.put("layout/notification_channel_item_0", com.dallatia.camviewplus.R.layout.notification_channel_item);
      LAYOUT_IDS.put("layout/notification_dev_channel_layout_0", com.dallatia.camviewplus.R.layout.notification_dev_channel_layout);
      LAYOUT_IDS.put("layout/notification_device_item_0", com.dallatia.camviewplus.R.layout.notification_device_item);
      LAYOUT_IDS.put("layout/notification_frag_0", com.dallatia.camviewplus.R.layout.notification_frag);
      LAYOUT_IDS.put("layout/notification_tab_item_0", com.dallatia.camviewplus.R.layout.notification_tab_item);
      LAYOUT_IDS.put("layout/notification_top_navigation_0", com.dallatia.camviewplus.R.layout.notification_top_navigation);
      LAYOUT_IDS.put("layout/online_item_0", com.dallatia.camviewplus.R.layout.online_item);
      LAYOUT_IDS.put("layout/record_play_videoviewer_0", com.dallatia.camviewplus.R.layout.record_play_videoviewer);
      LAYOUT_IDS.put("layout/record_type_item_0", com.dallatia.camviewplus.R.layout.record_type_item);
      LAYOUT_IDS.put("layout/recordtype_layout_0", com.dallatia.camviewplus.R.layout.recordtype_layout);
      LAYOUT_IDS.put("layout/remote_dev_channel_layout_0", com.dallatia.camviewplus.R.layout.remote_dev_channel_layout);
      LAYOUT_IDS.put("layout/remote_setting_activity_deterrence_schedule_0", com.dallatia.camviewplus.R.layout.remote_setting_activity_deterrence_schedule);
      LAYOUT_IDS.put("layout/remote_setting_activity_region_setting_0", com.dallatia.camviewplus.R.layout.remote_setting_activity_region_setting);
      LAYOUT_IDS.put("layout/remote_setting_activity_sound_detection_schedule_0", com.dallatia.camviewplus.R.layout.remote_setting_activity_sound_detection_schedule);
      LAYOUT_IDS.put("layout/remote_setting_activity_system_default_0", com.dallatia.camviewplus.R.layout.remote_setting_activity_system_default);
      LAYOUT_IDS.put("layout/remote_setting_activity_user_0", com.dallatia.camviewplus.R.layout.remote_setting_activity_user);
      LAYOUT_IDS.put("layout/remote_setting_ai_schedules_tab_view_0", com.dallatia.camviewplus.R.layout.remote_setting_ai_schedules_tab_view);
      LAYOUT_IDS.put("layout/remote_setting_aty_channel_pir_0", com.dallatia.camviewplus.R.layout.remote_setting_aty_channel_pir);
      LAYOUT_IDS.put("layout/remote_setting_disarming_fragment_0", com.dallatia.camviewplus.R.layout.remote_setting_disarming_fragment);
      LAYOUT_IDS.put("layout/remote_setting_email_schedule_fragment_0", com.dallatia.camviewplus.R.layout.remote_setting_email_schedule_fragment);
      LAYOUT_IDS.put("layout/remote_setting_fragment_alarm_schedule_0", com.dallatia.camviewplus.R.layout.remote_setting_fragment_alarm_schedule);
      LAYOUT_IDS.put("layout/remote_setting_fragment_auto_reboot_0", com.dallatia.camviewplus.R.layout.remote_setting_fragment_auto_reboot);
      LAYOUT_IDS.put("layout/remote_setting_fragment_channel_motion_0", com.dallatia.camviewplus.R.layout.remote_setting_fragment_channel_motion);
      LAYOUT_IDS.put("layout/remote_setting_fragment_common_schedule_0", com.dallatia.camviewplus.R.layout.remote_setting_fragment_common_schedule);
      LAYOUT_IDS.put("layout/remote_setting_fragment_container_0", com.dallatia.camviewplus.R.layout.remote_setting_fragment_container);
      LAYOUT_IDS.put("layout/remote_setting_fragment_deterrence_0", com.dallatia.camviewplus.R.layout.remote_setting_fragment_deterrence);
      LAYOUT_IDS.put("layout/remote_setting_fragment_record_schedule_0", com.dallatia.camviewplus.R.layout.remote_setting_fragment_record_schedule);
      LAYOUT_IDS.put("layout/remote_setting_fragment_record_setting_0", com.dallatia.camviewplus.R.layout.remote_setting_fragment_record_setting);
      LAYOUT_IDS.put("layout/remote_setting_fragment_siren_0", com.dallatia.camviewplus.R.layout.remote_setting_fragment_siren);
      LAYOUT_IDS.put("layout/remote_setting_fragment_siren_schedule_0", com.dallatia.camviewplus.R.layout.remote_setting_fragment_siren_schedule);
      LAYOUT_IDS.put("layout/remote_setting_fragment_user_list_0", com.dallatia.camviewplus.R.layout.remote_setting_fragment_user_list);
      LAYOUT_IDS.put("layout/remote_setting_fragment_user_password_0", com.dallatia.camviewplus.R.layout.remote_setting_fragment_user_password);
      LAYOUT_IDS.put("layout/remote_setting_fragment_user_policy_0", com.dallatia.camviewplus.R.layout.remote_setting_fragment_user_policy);
      LAYOUT_IDS.put("layout/remote_setting_layout_0", com.dallatia.camviewplus.R.layout.remote_setting_layout);
      LAYOUT_IDS.put("layout/remote_setting_schedules_tab_view_0", com.dallatia.camviewplus.R.layout.remote_setting_schedules_tab_view);
      LAYOUT_IDS.put("layout/remote_setting_stream_fragment_0", com.dallatia.camviewplus.R.layout.remote_setting_stream_fragment);
      LAYOUT_IDS.put("layout/remote_setting_temperture_area_setting_fragment_0", com.dallatia.camviewplus.R.layout.remote_setting_temperture_area_setting_fragment);
      LAYOUT_IDS.put("layout/remote_setting_videoviewer_0", com.dallatia.camviewplus.R.layout.remote_setting_videoviewer);
      LAYOUT_IDS.put("layout/remoteplayback_channel_item_0", com.dallatia.camviewplus.R.layout.remoteplayback_channel_item);
      LAYOUT_IDS.put("layout/remoteplayback_device_item_0", com.dallatia.camviewplus.R.layout.remoteplayback_device_item);
      LAYOUT_IDS.put("layout/remoteplayback_frag_0", com.dallatia.camviewplus.R.layout.remoteplayback_frag);
      LAYOUT_IDS.put("layout/remoteplayback_frag_land_0", com.dallatia.camviewplus.R.layout.remoteplayback_frag_land);
      LAYOUT_IDS.put("layout/remoteplaybackvideoviewer_0", com.dallatia.camviewplus.R.layout.remoteplaybackvideoviewer);
      LAYOUT_IDS.put("layout/remotesetting_device_item_0", com.dallatia.camviewplus.R.layout.remotesetting_device_item);
      LAYOUT_IDS.put("layout/rv_item_check_0", com.dallatia.camviewplus.R.layout.rv_item_check);
      LAYOUT_IDS.put("layout/rv_item_saveswitch_0", com.dallatia.camviewplus.R.layout.rv_item_saveswitch);
      LAYOUT_IDS.put("layout/rv_item_selection_0", com.dallatia.camviewplus.R.layout.rv_item_selection);
      LAYOUT_IDS.put("layout/server_list_frag_0", com.dallatia.camviewplus.R.layout.server_list_frag);
      LAYOUT_IDS.put("layout/set_all_stream_0", com.dallatia.camviewplus.R.layout.set_all_stream);
      LAYOUT_IDS.put("layout/snapshotdisplay_0", com.dallatia.camviewplus.R.layout.snapshotdisplay);
      LAYOUT_IDS.put("layout/stream_type_0", com.dallatia.camviewplus.R.layout.stream_type);
      LAYOUT_IDS.put("layout/talk_view_0", com.dallatia.camviewplus.R.layout.talk_view);
      LAYOUT_IDS.put("layout/thumbnail_item_0", com.dallatia.camviewplus.R.layout.thumbnail_item);
      LAYOUT_IDS.put("layout/thumbnail_layout_0", com.dallatia.camviewplus.R.layout.thumbnail_layout);
      LAYOUT_IDS.put("layout/toolbar_layout_0", com.dallatia.camviewplus.R.layout.toolbar_layout);
      LAYOUT_IDS.put("layout/toolbar_layout_cast_0", com.dallatia.camviewplus.R.layout.toolbar_layout_cast);
      LAYOUT_IDS.put("layout/toolbar_layout_channel_pair_0", com.dallatia.camviewplus.R.layout.toolbar_layout_channel_pair);
      LAYOUT_IDS.put("layout/toolbar_layout_playback_0", com.dallatia.camviewplus.R.layout.toolbar_layout_playback);
      LAYOUT_IDS.put("layout/toolbar_layout_wireless_channel_switch_0", com.dallatia.camviewplus.R.layout.toolbar_layout_wireless_channel_switch);
      LAYOUT_IDS.put("layout/usbbackup_layout_0", com.dallatia.camviewplus.R.layout.usbbackup_layout);
      LAYOUT_IDS.put("layout/usbbackup_update_layout_0", com.dallatia.camviewplus.R.layout.usbbackup_update_layout);
      LAYOUT_IDS.put("layout/videoview_item_0", com.dallatia.camviewplus.R.layout.videoview_item);
      LAYOUT_IDS.put("layout/view_faceintelligence_0", com.dallatia.camviewplus.R.layout.view_faceintelligence);
      LAYOUT_IDS.put("layout/voice_prompts_activity_0", com.dallatia.camviewplus.R.layout.voice_prompts_activity);
    }
  }

  // Maps binding variable ids to their variable names.
  private static class KeyNameMap {
    /**
     * The capacity of 31 matches the ids 0 through 30 put below, one name per id with no gaps.
     * SparseArray.get returns null for any id that was never put.
     */
    static final SparseArray<String> KEY_NAMES = new SparseArray<String>(31);

    static {
      // SparseArray keeps its keys sorted no matter the put order, so putting 1 before 0 does not
      // change lookups.
      KEY_NAMES.put(1, "ViewModel");
      // Id 0 is "_all", the name kept apart from the real variables, which start at 1.
      KEY_NAMES.put(0, "_all");
      KEY_NAMES.put(2, "aboutmodel");
      KEY_NAMES.put(3, "checked");
      KEY_NAMES.put(4, "click");
      KEY_NAMES.put(5, "clickListener");
      KEY_NAMES.put(6, "data");
      KEY_NAMES.put(7, "device");
      KEY_NAMES.put(8, "deviceModel");
      KEY_NAMES.put(9, "groupItemModel");
      KEY_NAMES.put(10, "helpitemmodel");
      KEY_NAMES.put(11, "helpmodel");
      KEY_NAMES.put(12, "inputType");
      KEY_NAMES.put(13, "item");
      KEY_NAMES.put(14, "localmodel");
      KEY_NAMES.put(15, "logItemModel");
      KEY_NAMES.put(16, "model");
      KEY_NAMES.put(17, "nfSettingVM");
      KEY_NAMES.put(18, "onlineModel");
      // "onlineModel" (18) and "onlinemodel" (19) differ only in letter case and are separate
      // variables with separate ids. Merging them would break whichever layouts use the dropped
      // spelling.
      KEY_NAMES.put(19, "onlinemodel");
      KEY_NAMES.put(20, "pagerViewModel");
      KEY_NAMES.put(21, "playbackmodel");
      KEY_NAMES.put(22, "product");
      KEY_NAMES.put(23, "selectCount");
      KEY_NAMES.put(24, "state");
      KEY_NAMES.put(25, "title");
      KEY_NAMES.put(26, "titleVm");
      KEY_NAMES.put(27, "updateUI");
      KEY_NAMES.put(28, "view");
      // "ViewModel" (1), "viewModel" (29) and "viewmodel" (30) are three distinct names. Names are
      // case-sensitive, so each id must keep its exact spelling.
      KEY_NAMES.put(29, "viewModel");
      KEY_NAMES.put(30, "viewmodel");
    }
  }
}

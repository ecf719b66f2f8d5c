/*
 * Maps the page keys the recorder reports to the menu row id and the title string id used by the
 * native settings menus. The static block fills both maps together through register, so a key has
 * both an item id and a title, or neither. Each lookup returns the stored id, or -1 when the key
 * is absent; a null key also gives -1, since none is stored. Several keys share one title string
 * while each has its own row id, so only the row id tells such pages apart.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

import com.dallatia.camviewplus.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Which menu row (R.id.setting_item_*) and which title stand for a page key the recorder reports
 * (MenuKeys.KEY_*); a page it doesn't know gets -1 and stays out of the menus.
 */
public class SettingItemRegistry {
    /**
     * Page key to row id. Both maps are written only while the class initializes, because register
     * is private and is called only from the static block.
     */
    private static final Map<String, Integer> ITEM_IDS = new HashMap<>();
    private static final Map<String, Integer> TITLE_IDS = new HashMap<>();

    static {
        // The live page is keyed by a literal string rather than a MenuKeys constant. HashMap
        // lookup is exact, so it must match the recorder's key character for character.
        register("chn_live", R.id.setting_item_channel_live, R.string.REMOTESETTING_DEVICE_LIVE);
        register(MenuKeys.KEY_CHN_IMGCTRL, R.id.setting_item_channel_image_control, R.string.IDS_CHANNNEL_IMAGE_CONTROL);
        register(MenuKeys.KEY_CHN_VIDEOCOVER, R.id.setting_item_channel_video_cover, R.string.REMOTESETTING_VIDEO_COVER);
        // The wireless channel page takes its title from the base-station pair and post-recording
        // string.
        register(MenuKeys.KEY_CHN_WIRECHN, R.id.setting_item_channel_pair, R.string.BASESTATION_CHANNEL_PAIR_POSTRECORDING);
        register(MenuKeys.KEY_CHN_MOTION, R.id.setting_item_channel_motion, R.string.REMOTESETTING_DEVICE_MOTION);
        register(MenuKeys.KEY_CHN_PIR, R.id.setting_item_channel_pir, R.string.REMOTESETTING_DEVICE_PIR);
        register(MenuKeys.KEY_CHN_FLOODLIGHT, R.id.setting_item_channel_deterrence, R.string.IDS_DETERRENCE);
        // The channel siren key points at the row named alarm_siren, so
        // getSettingItemIdByPage(KEY_CHN_SIREN) returns R.id.setting_item_channel_alarm_siren's
        // sibling R.id.setting_item_alarm_siren.
        register(MenuKeys.KEY_CHN_SIREN, R.id.setting_item_alarm_siren, R.string.IDS_SIREN);
        // The channel_* detection rows and the chn_ai_* rows further down share titles with
        // different rows. For example, KEY_CHN_FD and KEY_CHN_AI_FD both give R.string.IDS_AI_FD,
        // and KEY_CHN_PD shares IDS_AI_PVD with KEY_CHN_AI_PVD.
        register(MenuKeys.KEY_CHN_PID, R.id.setting_item_channel_pid, R.string.IDS_AI_PID);
        register(MenuKeys.KEY_CHN_LCD, R.id.setting_item_channel_lcd, R.string.IDS_AI_LCD);
        register(MenuKeys.KEY_CHN_PD, R.id.setting_item_channel_pd, R.string.IDS_AI_PVD);
        register(MenuKeys.KEY_CHN_FD, R.id.setting_item_channel_fd, R.string.IDS_AI_FD);
        register(MenuKeys.KEY_CHN_CC, R.id.setting_item_channel_cc, R.string.IDS_AI_CC);
        register(MenuKeys.KEY_CHN_SOD, R.id.setting_item_chn_sod, R.string.IDS_AI_SOD);
        // The sound detection title comes from the notification strings and is shared with
        // KEY_ALARM_SOUND_DETECTION.
        register(MenuKeys.KEY_CHN_SOUND_DETECTION, R.id.setting_item_chn_sound_detection, R.string.NOTIFICATIONS_PUSH_SOUND_SD);
        register(MenuKeys.KEY_CHN_HEAT_MAP, R.id.setting_item_chn_heat_map, R.string.FACE_TITLE_HEAT_MAP);
        // IDS_AI_CD titles four keys here: channel occlusion, channel AI CD, alarm occlusion and
        // alarm AI CD.
        register(MenuKeys.KEY_CHN_OCCLUSION_DETECTION, R.id.setting_item_chn_occlusion_detection, R.string.IDS_AI_CD);
        register(MenuKeys.KEY_CHN_REGION_ENTRANCE, R.id.setting_item_chn_region_entrance, R.string.IDS_REGIONENTRANCE);
        register(MenuKeys.KEY_CHN_REGION_EXITING, R.id.setting_item_chn_region_exiting, R.string.IDS_REGIONEXITING);
        register(MenuKeys.KEY_CHN_FIRE_DETECTION, R.id.setting_item_chn_fire_detection, R.string.IDS_FIRE_DETECTION);
        register(MenuKeys.KEY_CHN_MEASUREMENT, R.id.setting_item_chn_measurement, R.string.IDS_MEASUREMENT);
        register(MenuKeys.KEY_CHN_AI_FD, R.id.setting_item_chn_ai_fd, R.string.IDS_AI_FD);
        register(MenuKeys.KEY_CHN_AI_PVD, R.id.setting_item_chn_ai_pvd, R.string.IDS_AI_PVD);
        register(MenuKeys.KEY_CHN_AI_PID, R.id.setting_item_chn_ai_pid, R.string.IDS_AI_PID);
        register(MenuKeys.KEY_CHN_AI_LCD, R.id.setting_item_chn_ai_lcd, R.string.IDS_AI_LCD);
        register(MenuKeys.KEY_CHN_AI_SOD, R.id.setting_item_chn_ai_sod, R.string.IDS_AI_SOD);
        register(MenuKeys.KEY_CHN_AI_CC, R.id.setting_item_chn_ai_cc, R.string.IDS_AI_CC);
        register(MenuKeys.KEY_CHN_AI_CD, R.id.setting_item_chn_ai_cd, R.string.IDS_AI_CD);
        register(MenuKeys.KEY_CHN_AI_QD, R.id.setting_item_chn_ai_qd, R.string.IDS_AI_QD);
        register(MenuKeys.KEY_CHN_AI_LPD, R.id.setting_item_chn_ai_lpd, R.string.IDS_AI_LPD);
        register(MenuKeys.KEY_CHN_AI_RSD, R.id.setting_item_chn_ai_rsd, R.string.IDS_AI_RSD);
        register(MenuKeys.KEY_CHN_AI_INTRUSION, R.id.setting_item_chn_ai_intrusion, R.string.IDS_INTRUSION);
        // Six keys in this map share R.string.IDS_SCHEDULE: intelligent, thermal, AI, recording,
        // alarm and email schedules.
        register(MenuKeys.KEY_SCHEDULE_INTELLIGENT, R.id.setting_item_schedule_intelligent, R.string.IDS_SCHEDULE);
        register(MenuKeys.KEY_SCHEDULE_THERMAL, R.id.setting_item_thermal_schedules, R.string.IDS_SCHEDULE);
        register(MenuKeys.KEY_AI_SCHEDULES, R.id.setting_item_ai_schedules, R.string.IDS_SCHEDULE);
        register(MenuKeys.KEY_AI_DATABASE_MANAGEMENT, R.id.setting_item_ai_database_management, R.string.FACE_GROUP_EDIT_FACELIST);
        // The license plate management and license plate event pages share one title.
        register(MenuKeys.KEY_AI_LICENSE_PLATE_MANAGEMENT, R.id.setting_item_ai_license_plate_management, R.string.IDS_SETTINGS_SYS_USER_LICENSE_PLATE);
        register(MenuKeys.KEY_AI_EVENT_FACE, R.id.setting_item_ai_event_face, R.string.IDS_FACE);
        register(MenuKeys.KEY_AI_EVENT_LICENSE_PLATE, R.id.setting_item_ai_event_license_plate, R.string.IDS_SETTINGS_SYS_USER_LICENSE_PLATE);
        register(MenuKeys.KEY_AI_EVENT_PEDESTRIAN, R.id.setting_item_ai_event_pedestrian, R.string.IDS_PEDESTRIAN);
        register(MenuKeys.KEY_AI_EVENT_VEHICLE, R.id.setting_item_ai_event_vehicle, R.string.IDS_VEHICLE);
        // Recording parameters and schedule, then the main, sub and mobile stream encode pages.
        register(MenuKeys.KEY_REC_PARAM, R.id.setting_item_record_setting, R.string.IDS_SETTINGS_REC_RECORD);
        register(MenuKeys.KEY_SCHEDULES_REC, R.id.setting_item_record_schedule, R.string.IDS_SCHEDULE);
        register(MenuKeys.KEY_STM_MAIN, R.id.setting_item_encode_mainstream, R.string.IDS_SETTINGS_REC_ENCODE_MAIN_STREAM);
        register(MenuKeys.KEY_STM_SUB, R.id.setting_item_encode_substream, R.string.IDS_SETTINGS_REC_ENCODE_SUB_STREAM);
        register(MenuKeys.KEY_STM_MOB, R.id.setting_item_encode_mobilestream, R.string.LIVE_STREAM_MOBILE);
        // Alarm pages. The alarm PIR title is the same string as the channel PIR page's.
        register(MenuKeys.KEY_ALARM_MOTION, R.id.setting_item_alarm_motion, R.string.IDS_MOTION);
        register(MenuKeys.KEY_ALARM_PIR, R.id.setting_item_alarm_pir, R.string.REMOTESETTING_DEVICE_PIR);
        register(MenuKeys.KEY_ALARM_IO, R.id.setting_item_alarm_io, R.string.REMOTESETTING_DEVICE_IO_CONTROL);
        register(MenuKeys.KEY_ALARM_VOICE, R.id.setting_item_alarm_voice, R.string.IDS_SETTINGS_ALARM_VOICE_PROMPTS);
        register(MenuKeys.KEY_ALARM_SOUND_DETECTION, R.id.setting_item_alarm_sound_detection, R.string.NOTIFICATIONS_PUSH_SOUND_SD);
        register(MenuKeys.KEY_SCHEDULES_ALARM, R.id.setting_item_alarm_schedule, R.string.IDS_SCHEDULE);
        register(MenuKeys.KEY_ALARM_SOD, R.id.setting_item_alarm_sod, R.string.IDS_AI_SOD);
        register(MenuKeys.KEY_ALARM_OCCLUSION_DETECTION, R.id.setting_item_alarm_occlusion_detection, R.string.IDS_AI_CD);
        register(MenuKeys.KEY_ALARM_REGION_ENTRANCE, R.id.setting_item_alarm_region_entrance, R.string.IDS_REGIONENTRANCE);
        register(MenuKeys.KEY_ALARM_REGION_EXITING, R.id.setting_item_alarm_region_exiting, R.string.IDS_REGIONEXITING);
        register(MenuKeys.KEY_ALARM_FIRE_DETECTION, R.id.setting_item_alarm_fire_detection, R.string.IDS_FIRE_DETECTION);
        register(MenuKeys.KEY_ALARM_MEASUREMENT, R.id.setting_item_alarm_measurement, R.string.IDS_MEASUREMENT);
        register(MenuKeys.KEY_ALARM_AI_LCD, R.id.setting_item_alarm_ai_lcd, R.string.IDS_AI_LCD);
        register(MenuKeys.KEY_ALARM_AI_CC, R.id.setting_item_alarm_ai_cc, R.string.IDS_AI_CC);
        register(MenuKeys.KEY_ALARM_AI_CD, R.id.setting_item_alarm_ai_cd, R.string.IDS_AI_CD);
        register(MenuKeys.KEY_ALARM_AI_QD, R.id.setting_item_alarm_ai_qd, R.string.IDS_AI_QD);
        register(MenuKeys.KEY_ALARM_AI_LPD, R.id.setting_item_alarm_ai_lpd, R.string.IDS_AI_LPD);
        register(MenuKeys.KEY_ALARM_AI_RSD, R.id.setting_item_alarm_ai_rsd, R.string.IDS_AI_RSD);
        register(MenuKeys.KEY_ALARM_AI_PID, R.id.setting_item_alarm_ai_pid, R.string.IDS_AI_PID);
        register(MenuKeys.KEY_ALARM_AI_PVD, R.id.setting_item_alarm_ai_pvd, R.string.IDS_AI_PVD);
        register(MenuKeys.KEY_ALARM_AI_INTRUSION, R.id.setting_item_alarm_ai_intrusion, R.string.IDS_INTRUSION);
        register(MenuKeys.KEY_ALARM_AI_ATTRIBUTE, R.id.setting_item_alarm_ai_attribute, R.string.IDS_SETTINGS_AI_SETUP_FACE_ATTRIBUTE);
        // Network pages. PPPoE and wireless both show R.string.REMOTESETTING_DEVICE_NETWORK.
        register(MenuKeys.KEY_NET_GENERAL, R.id.setting_item_network_general, R.string.IDS_GENERAL);
        register(MenuKeys.KEY_NET_PORT_CONF, R.id.setting_item_network_port_config, R.string.IDS_PORT);
        register(MenuKeys.KEY_NET_PPPOE, R.id.setting_item_network_pppoe, R.string.REMOTESETTING_DEVICE_NETWORK);
        register(MenuKeys.KEY_NET_WIRELESS, R.id.setting_item_network_wireless, R.string.REMOTESETTING_DEVICE_NETWORK);
        register(MenuKeys.KEY_NET_EMAIL, R.id.setting_item_network_email_config, R.string.IDS_EMAIL);
        register(MenuKeys.KEY_SCHEDULES_EMAIL, R.id.setting_item_network_email_schedule, R.string.IDS_SCHEDULE);
        // System pages. Date and time, NTP and daylight saving each have their own row.
        register(MenuKeys.KEY_SYS_GENERAL, R.id.setting_item_system_general, R.string.IDS_GENERAL);
        register(MenuKeys.KEY_SYS_DATE_TIME, R.id.setting_item_system_date_and_time, R.string.IDS_SYSTEM_TIME);
        register(MenuKeys.KEY_SYS_DATE_NTP, R.id.setting_item_system_date_ntp, R.string.IDS_ENABLE_NTP);
        register(MenuKeys.KEY_SYS_DST, R.id.setting_item_system_daylight_saving_time, R.string.IDS_SETTINGS_SYS_DAYTIME_SAVING_TIME);
        register(MenuKeys.KEY_SYS_USER, R.id.setting_item_system_account, R.string.IDS_SETTINGS_SYS_ACCOUNT_MANAGER);
        register(MenuKeys.KEY_SYS_UPGRADE, R.id.setting_item_system_upgrade, R.string.FIRMWARE_UPGRADE);
        // The IPC upgrade key opens the system maintenance row, titled with the IPC maintenance
        // string.
        register(MenuKeys.KEY_IPC_UPGRADE, R.id.setting_item_system_maintenance, R.string.IDS_SETTINGS_SYS_IPC_MAINTENANCE);
        register(MenuKeys.KEY_SYS_AUTO_REBOOT, R.id.setting_item_maintain_reboot, R.string.IDS_SETTINGS_SYS_AUTO_REBOOT);
        register(MenuKeys.KEY_SYS_LOAD_DEFAULT, R.id.setting_item_maintain_default, R.string.IDS_DEFAULT);
        // Device information, audio and storage pages. The disk and IPC disk format pages share
        // the HDD title.
        register(MenuKeys.KEY_SYSINFO_BASE, R.id.setting_item_system_info, R.string.REMOTESETTING_DEVICE_INFO);
        register(MenuKeys.KEY_DEVICE_AUDIO, R.id.setting_item_device_audio, R.string.IDS_AUDIO);
        register(MenuKeys.KEY_STORAGE_DISK, R.id.setting_item_device_disk, R.string.REMOTESETTING_DEVICE_HDD);
        register(MenuKeys.KEY_STORAGE_CLOUD, R.id.setting_item_device_cloud, R.string.IDS_CLOUDSTORAGE);
        register(MenuKeys.KEY_IPC_DISK_FORMAT, R.id.setting_item_device_ipc_disk, R.string.REMOTESETTING_DEVICE_HDD);
    }

    /**
     * Only the static lookups are meant to be used, so no instance is made.
     */
    private SettingItemRegistry() {
    }

    /**
     * Writes the same key into both maps. A second call with the same key would replace both of
     * its entries.
     */
    private static void register(String page, @IdRes int itemId, @StringRes int titleId) {
        ITEM_IDS.put(page, itemId);
        TITLE_IDS.put(page, titleId);
    }

    public static int getSettingItemIdByPage(String page) {
        // For example "chn_live" gives R.id.setting_item_channel_live, while a key that was never
        // registered gives null here and -1 below.
        Integer id = ITEM_IDS.get(page);
        return id == null ? -1 : id;
    }

    /**
     * pageTitle is the recorder's own (English) name of the page; the title shown is the app's
     * string for the page key.
     */
    public static int getSettingItemTitleByPage(String page, String pageTitle) {
        // The result depends on the page key; for example KEY_SYS_USER gives
        // R.string.IDS_SETTINGS_SYS_ACCOUNT_MANAGER, and a key missing from the map gives -1.
        Integer id = TITLE_IDS.get(page);
        return id == null ? -1 : id;
    }
}

/*
 * Holds the string constants of the remote-setting menu. The KEY_ fields carry lowercase
 * identifiers with a section prefix such as alarm_, net_, sys_, chn_, ai_, stm_ or schedules_. The
 * LABEL_ fields carry capitalised, display-style text. The class has no methods and no state, and
 * every member is a public static final String. These values are compile-time constants that Java
 * copies into each class that reads them, so a changed value reaches a caller only after that
 * caller is recompiled.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu;

/**
 * Fields are not sorted, and KEY_ and LABEL_ constants are mixed together, so look a value up by
 * its field name rather than by its place in the file. No constructor is declared, so Java's
 * implicit public one exists, but an instance carries no data because every field is static.
 */
public class MenuKeys {
  /**
   * LABEL_ALARM, LABEL_ALARM_2 and LABEL_ALARM_3 all hold "Alarm". String.equals treats them as
   * one value, so code that matches on label text cannot tell which constant produced it; the
   * numeric suffix only separates the Java names.
   */
  public static final String LABEL_ALARM = "Alarm";
  /**
   * The schedules_ family holds schedules_email, schedules_alarm, schedules_rec and
   * schedules_capture. KEY_SCHEDULE_INTELLIGENT and KEY_SCHEDULE_THERMAL use the singular
   * "schedule_", and KEY_AI_SCHEDULES starts with "ai_", so a prefix test on "schedules_" matches
   * none of those three.
   */
  public static final String KEY_SCHEDULES_EMAIL = "schedules_email";
  /**
   * Most alarm_ai_ keys share their suffix with a chn_ai_ key, for example alarm_ai_lcd and
   * chn_ai_lcd, but the two sets differ. alarm_ai_fr, alarm_ai_attribute and alarm_ai_lpr have no
   * chn_ai_ twin. chn_ai_fd has none on the alarm side. chn_ai_sod pairs only with alarm_sod,
   * which has no "ai_" segment. Code that builds one key from the other by swapping prefixes
   * therefore fails for these.
   */
  public static final String KEY_ALARM_AI_LCD = "alarm_ai_lcd";
  /**
   * Some labels keep a section word in their text, such as "Sys Load Default", "Sys Auto Reboot",
   * "Sys General" and "Net General", while LABEL_GENERAL is plain "General". So "General" and "Sys
   * General" are different strings.
   */
  public static final String LABEL_SYS_LOAD_DEFAULT = "Sys Load Default";
  public static final String LABEL_DISK = "Disk";
  public static final String KEY_SCHEDULES_ALARM = "schedules_alarm";
  public static final String KEY_ALARM_AI_CC = "alarm_ai_cc";
  public static final String LABEL_SYS_AUTO_REBOOT = "Sys Auto Reboot";
  public static final String LABEL_CLOUD = "Cloud";
  public static final String KEY_NET_FTP = "net_ftp";
  public static final String KEY_ALARM_AI_CD = "alarm_ai_cd";
  public static final String LABEL_UPGRADE = "Upgrade";
  public static final String LABEL_NET_GENERAL = "Net General";
  public static final String KEY_NET_RTSP = "net_rtsp";
  public static final String KEY_ALARM_AI_QD = "alarm_ai_qd";
  public static final String LABEL_WIRELESS_CAMERA = "Wireless Camera";
  public static final String LABEL_WIRELESS = "Wireless";
  public static final String KEY_NET_DDNS = "net_ddns";
  public static final String KEY_ALARM_AI_LPD = "alarm_ai_lpd";
  public static final String LABEL_IMAGE_CONTROL = "Image Control";
  public static final String LABEL_EMAIL = "Email";
  public static final String KEY_NET_HTTPS = "net_https";
  public static final String KEY_ALARM_AI_RSD = "alarm_ai_rsd";
  public static final String LABEL_FD = "FD";
  public static final String LABEL_RECORD = "Record";
  /**
   * The value mixes case as "net_ipFilter", and String.equals is case-sensitive, so a lower-cased
   * "net_ipfilter" does not match it. The same holds for chn_imgCtrl, chn_videoCover, chn_wireChn
   * and sysInfo_base.
   */
  public static final String KEY_NET_IPFILTER = "net_ipFilter";
  public static final String KEY_ALARM_SOD = "alarm_sod";
  public static final String LABEL_PD_VD = "PD&VD";
  public static final String LABEL_ENCODE = "Encode";
  public static final String KEY_STORAGE_DISK = "storage_disk";
  public static final String KEY_ALARM_OCCLUSION_DETECTION = "alarm_occlusion_detection";
  public static final String LABEL_PID = "PID";
  public static final String LABEL_SYS_GENERAL = "Sys General";
  /**
   * Only ipc_disk_format and ipc_upgrade use the ipc_ prefix. KEY_SYS_UPGRADE ("sys_upgrade") is a
   * separate key from KEY_IPC_UPGRADE ("ipc_upgrade").
   */
  public static final String KEY_IPC_DISK_FORMAT = "ipc_disk_format";
  public static final String KEY_ALARM_AI_INTRUSION = "alarm_ai_intrusion";
  public static final String LABEL_LCD = "LCD";
  public static final String LABEL_MULTI_USER = "Multi-User";
  public static final String KEY_DEVICE_AUDIO = "device_audio";
  public static final String KEY_ALARM_REGION_ENTRANCE = "alarm_region_entrance";
  public static final String LABEL_CC = "CC";
  public static final String LABEL_IP_CAMERA_MAINTAIN = "IP Camera Maintain";
  public static final String KEY_STORAGE_CLOUD = "storage_cloud";
  public static final String KEY_ALARM_REGION_EXITING = "alarm_region_exiting";
  public static final String LABEL_HM = "HM";
  public static final String LABEL_MAINTENANCE = "Maintenance";
  public static final String KEY_SYS_GENERAL = "sys_general";
  public static final String KEY_ALARM_FIRE_DETECTION = "alarm_fire_detection";
  public static final String LABEL_CD = "CD";
  public static final String LABEL_INFORMATION = "Information";
  /**
   * Both sys_date_time and sys_date_ntp begin with "sys_date_", so a prefix test on that string
   * matches both keys.
   */
  public static final String KEY_SYS_DATE_TIME = "sys_date_time";
  public static final String KEY_ALARM_MEASUREMENT = "alarm_measurement";
  public static final String LABEL_QD = "QD";
  public static final String LABEL_SETUP = "Setup";
  public static final String KEY_SYS_DATE_NTP = "sys_date_ntp";
  /**
   * The ai_ keys form three groups: *_statistics (fd, pvd, cc, hm), ai_event_* (face,
   * license_plate, pedestrian, vehicle), and management or configuration keys such as
   * ai_model_configuration and ai_database_management.
   */
  public static final String KEY_AI_FD_STATISTICS = "ai_fd_statistics";
  public static final String LABEL_LPD = "LPD";
  public static final String LABEL_RECOGNITION = "Recognition";
  public static final String KEY_SYS_DST = "sys_dst";
  public static final String KEY_AI_PVD_STATISTICS = "ai_pvd_statistics";
  public static final String LABEL_RSD = "RSD";
  public static final String LABEL_ALARM_2 = "Alarm";
  public static final String KEY_SYS_USER = "sys_user";
  public static final String KEY_AI_CC_STATISTICS = "ai_cc_statistics";
  public static final String LABEL_SOD = "SOD";
  public static final String LABEL_STATISTICS = "Statistics";
  public static final String KEY_SYS_UPGRADE = "sys_upgrade";
  public static final String KEY_AI_HM_STATISTICS = "ai_hm_statistics";
  public static final String LABEL_FR = "FR";
  public static final String KEY_CHN_OSD = "chn_osd";
  public static final String KEY_SYS_MAINT_LOG = "sys_maint_log";
  public static final String KEY_AI_EVENT_FACE = "ai_event_face";
  public static final String LABEL_AD = "AD";
  public static final String KEY_CHN_IMGCTRL = "chn_imgCtrl";
  public static final String KEY_SYS_LOAD_DEFAULT = "sys_load_default";
  public static final String KEY_AI_EVENT_LICENSE_PLATE = "ai_event_license_plate";
  public static final String LABEL_LPR = "LPR";
  public static final String KEY_CHN_VIDEOCOVER = "chn_videoCover";
  public static final String KEY_IPC_UPGRADE = "ipc_upgrade";
  public static final String KEY_AI_EVENT_PEDESTRIAN = "ai_event_pedestrian";
  public static final String LABEL_PD = "PD";
  public static final String KEY_CHN_ROI = "chn_roi";
  public static final String KEY_SYS_PARAM_MGT = "sys_param_mgt";
  public static final String KEY_AI_EVENT_VEHICLE = "ai_event_vehicle";
  public static final String LABEL_INTELLIGENT_ANALYSIS = "Intelligent Analysis";
  /**
   * The stream keys stm_main, stm_sub and stm_mob sit beside the labels "Mainstream", "Substream"
   * and "Mobilestream". stm_capture has no "stream" label of its own.
   */
  public static final String KEY_STM_MAIN = "stm_main";
  public static final String KEY_SYS_AUTO_REBOOT = "sys_auto_reboot";
  public static final String LABEL_LIVE = "Live";
  public static final String LABEL_INTELLIGENT_SCHEDULE = "Intelligent Schedule";
  public static final String KEY_STM_SUB = "stm_sub";
  public static final String KEY_SYSINFO_BASE = "sysInfo_base";
  public static final String LABEL_VIDEO_COVER = "Video Cover";
  public static final String LABEL_SOUND_DETECTION = "Sound Detection";
  public static final String KEY_STM_MOB = "stm_mob";
  public static final String KEY_CHN_AI_FD = "chn_ai_fd";
  /**
   * "AlarmMotion", "RegionEntrance", "RegionExiting", "AlarmPIR" and "FloodLight" are written
   * without spaces. They do not equal text built by joining "Alarm" and "Motion" with a space.
   */
  public static final String LABEL_ALARM_MOTION = "AlarmMotion";
  public static final String LABEL_OCCLUSION_DETECTION = "Occlusion Detection";
  public static final String KEY_REC_PARAM = "rec_param";
  public static final String KEY_CHN_AI_PVD = "chn_ai_pvd";
  public static final String LABEL_PIR = "PIR";
  public static final String LABEL_INTRUSION = "Intrusion";
  public static final String KEY_SCHEDULES_REC = "schedules_rec";
  public static final String KEY_CHN_AI_PID = "chn_ai_pid";
  public static final String LABEL_FLOODLIGHT = "FloodLight";
  public static final String LABEL_REGION_ENTRANCE = "RegionEntrance";
  public static final String LABEL_DISPLAY = "Display";
  public static final String KEY_STM_CAPTURE = "stm_capture";
  public static final String KEY_CHN_AI_LCD = "chn_ai_lcd";
  public static final String LABEL_SIREN_2 = "Siren";
  public static final String LABEL_REGION_EXITING = "RegionExiting";
  public static final String LABEL_CHANNEL = "Channel";
  public static final String KEY_SCHEDULES_CAPTURE = "schedules_capture";
  public static final String KEY_CHN_AI_SOD = "chn_ai_sod";
  public static final String LABEL_VOICE_ALARM = "Voice Alarm";
  public static final String LABEL_FIRE_DETECTION = "Fire Detection";
  public static final String LABEL_RECORD_2 = "Record";
  public static final String KEY_CHN_MOTION = "chn_motion";
  public static final String KEY_CHN_AI_CC = "chn_ai_cc";
  public static final String LABEL_RECORD_3 = "Record";
  public static final String LABEL_MEASUREMENT = "Measurement";
  public static final String LABEL_ALARM_3 = "Alarm";
  public static final String KEY_CHN_SOUND_DETECTION = "chn_sound_detection";
  public static final String KEY_CHN_HEAT_MAP = "chn_heat_map";
  public static final String LABEL_RECORD_SCHEDULE = "Record Schedule";
  public static final String LABEL_MEASUREMENT_RULES = "Measurement Rules";
  public static final String LABEL_EVENT = "Event";
  public static final String KEY_CHN_PIR = "chn_pir";
  public static final String KEY_CHN_AI_CD = "chn_ai_cd";
  public static final String LABEL_MAINSTREAM = "Mainstream";
  /**
   * "Ai_Schedules" differs from KEY_AI_SCHEDULES ("ai_schedules") only in letter case.
   * equalsIgnoreCase would therefore match these two constants, while equals would not.
   */
  public static final String LABEL_AI_SCHEDULES = "Ai_Schedules";
  public static final String LABEL_NETWORK = "Network";
  public static final String KEY_CHN_SIREN = "chn_siren";
  public static final String KEY_CHN_AI_QD = "chn_ai_qd";
  public static final String LABEL_SUBSTREAM = "Substream";
  public static final String LABEL_THERMAL_SCHEDULES = "Thermal_Schedules";
  public static final String LABEL_DEVICE = "Device";
  public static final String KEY_CHN_FLOODLIGHT = "chn_floodlight";
  public static final String KEY_CHN_AI_LPD = "chn_ai_lpd";
  public static final String LABEL_MOBILESTREAM = "Mobilestream";
  public static final String LABEL_MODEL_CONFIGURATION = "Model Configuration";
  public static final String LABEL_STORAGE = "Storage";
  public static final String KEY_CHN_WIRECHN = "chn_wireChn";
  public static final String KEY_CHN_AI_RSD = "chn_ai_rsd";
  public static final String LABEL_SETTINGS = "Settings";
  public static final String LABEL_DATABASE_MANAGEMENT = "Database Management";
  public static final String LABEL_SYSTEM = "System";
  public static final String KEY_CHN_PID = "chn_pid";
  public static final String KEY_CHN_SOD = "chn_sod";
  public static final String LABEL_MOTION = "Motion";
  public static final String LABEL_LICENSE_PLATE_MANAGEMENT = "License Plate Management";
  public static final String LABEL_AI = "AI";
  public static final String KEY_CHN_LCD = "chn_lcd";
  public static final String KEY_CHN_OCCLUSION_DETECTION = "chn_occlusion_detection";
  public static final String LABEL_IO = "IO";
  public static final String LABEL_FACE = "Face";
  public static final String LABEL_THERMAL = "Thermal";
  public static final String KEY_CHN_PD = "chn_pd";
  public static final String KEY_CHN_AI_INTRUSION = "chn_ai_intrusion";
  public static final String LABEL_ALARM_SCHEDULE = "Alarm Schedule";
  public static final String LABEL_LICENSE_PLATE = "License Plate";
  public static final String LABEL_LIVE_2 = "Live";
  public static final String KEY_CHN_FD = "chn_fd";
  public static final String KEY_CHN_REGION_ENTRANCE = "chn_region_entrance";
  public static final String LABEL_GENERAL = "General";
  public static final String LABEL_PEDESTRIAN = "Pedestrian";
  public static final String LABEL_MOTION_2 = "Motion";
  public static final String KEY_CHN_CC = "chn_cc";
  public static final String KEY_CHN_REGION_EXITING = "chn_region_exiting";
  public static final String LABEL_WIRELESS_2 = "Wireless";
  public static final String LABEL_VEHICLE = "Vehicle";
  public static final String LABEL_PIR_2 = "PIR";
  public static final String KEY_CHN_INTELLIGENT_ANALYSIS = "chn_intelligent_analysis";
  public static final String KEY_CHN_FIRE_DETECTION = "chn_fire_detection";
  public static final String LABEL_PORT_CONFIGURATION = "Port Configuration";
  public static final String LABEL_FLOODLIGHT_2 = "FloodLight";
  public static final String KEY_SCHEDULE_INTELLIGENT = "schedule_intelligent";
  public static final String KEY_CHN_MEASUREMENT = "chn_measurement";
  public static final String LABEL_PPPOE = "Pppoe";
  public static final String LABEL_VIDEO_COVER_2 = "Video Cover";
  public static final String KEY_ALARM_MOTION = "alarm_motion";
  public static final String KEY_CHN_MEASUREMENT_RULES = "chn_measurement_rules";
  public static final String LABEL_EMAIL_CONFIGURATION = "Email Configuration";
  public static final String LABEL_CHANNEL_2 = "Channel";
  /**
   * The alarm_ keys that have no ai_ segment are motion, io, pir, sound_detection, voice, sod,
   * occlusion_detection, region_entrance, region_exiting, fire_detection and measurement.
   */
  public static final String KEY_ALARM_IO = "alarm_io";
  public static final String KEY_AI_SCHEDULES = "ai_schedules";
  public static final String LABEL_EMAIL_SCHEDULE = "Email Schedule";
  public static final String LABEL_IMAGE_CONTROL_2 = "Image Control";
  public static final String KEY_ALARM_PIR = "alarm_pir";
  public static final String KEY_SCHEDULE_THERMAL = "schedule_thermal";
  public static final String LABEL_DISK_2 = "Disk";
  public static final String LABEL_INTELLIGENT = "Intelligent";
  public static final String KEY_ALARM_SOUND_DETECTION = "alarm_sound_detection";
  public static final String KEY_AI_MODEL_CONFIGURATION = "ai_model_configuration";
  public static final String LABEL_IPC_DISK_FORMAT = "IPC Disk Format";
  public static final String LABEL_ALARM_MOTION_2 = "AlarmMotion";
  public static final String KEY_ALARM_VOICE = "alarm_voice";
  public static final String KEY_AI_DATABASE_MANAGEMENT = "ai_database_management";
  public static final String LABEL_AUDIO = "Audio";
  public static final String LABEL_ALARM_PIR = "AlarmPIR";
  public static final String KEY_NET_GENERAL = "net_general";
  public static final String KEY_AI_LICENSE_PLATE_MANAGEMENT = "ai_license_plate_management";
  public static final String LABEL_CLOUD_2 = "Cloud";
  /**
   * LABEL_ALARM_SCHEDULE2 has no underscore before its digit, unlike the other suffixed names. Its
   * value is the same "Alarm Schedule" as LABEL_ALARM_SCHEDULE.
   */
  public static final String LABEL_ALARM_SCHEDULE2 = "Alarm Schedule";
  public static final String KEY_NET_WIRELESS = "net_wireless";
  public static final String KEY_ALARM_AI_FR = "alarm_ai_fr";
  public static final String LABEL_DATE_AND_TIME = "Date and Time";
  public static final String LABEL_IO_2 = "IO";
  public static final String KEY_NET_PPPOE = "net_pppoe";
  public static final String KEY_ALARM_AI_ATTRIBUTE = "alarm_ai_attribute";
  public static final String LABEL_DAYLIGHT_SAVING_TIME = "Daylight Saving Time";
  /**
   * LABEL_FLOODLIGHT, LABEL_FLOODLIGHT_2 and LABEL_FLOODLIGHT_3 all hold "FloodLight". Renaming
   * one of them in code does not change what the others compare equal to.
   */
  public static final String LABEL_FLOODLIGHT_3 = "FloodLight";
  public static final String KEY_NET_SNMP = "net_snmp";
  public static final String KEY_ALARM_AI_LPR = "alarm_ai_lpr";
  public static final String LABEL_MULTI_USER_2 = "Multi-User";
  public static final String LABEL_SIREN = "Siren";
  public static final String KEY_NET_PORT_CONF = "net_port_conf";
  public static final String KEY_ALARM_AI_PVD = "alarm_ai_pvd";
  public static final String LABEL_MAINTENANCE_2 = "Maintenance";
  public static final String LABEL_SETUP_2 = "Setup";
  public static final String KEY_NET_EMAIL = "net_email";
  public static final String KEY_ALARM_AI_PID = "alarm_ai_pid";
  /**
   * Other pairs of equal labels include Information, Setup, Maintenance, Multi-User, Siren,
   * Wireless, PIR, IO, Cloud, Disk, Image Control, Video Cover, Channel, Live, Motion and Record.
   */
  public static final String LABEL_INFORMATION_2 = "Information";
}

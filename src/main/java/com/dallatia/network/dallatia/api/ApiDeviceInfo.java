/*
 * Holds the parsed reply to a device-information request: an outer object with a result string and
 * a nested Data object. Data carries the device's counts, network ports, identifiers, stream
 * settings and a long run of capability flags. Gson fills every field by reflection and ignores
 * the getters and setters. It matches each JSON key named in a @SerializedName annotation, or the
 * bare field name where there is none. Keys missing from the reply leave primitives at zero or
 * false and object fields at null. Callers then read values through the getters; the setters only
 * overwrite fields and check nothing.
 */
package com.dallatia.network.dallatia.api;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.bean.ArrayBean;

import java.util.List;

/**
 * Top level of the reply; each of its two fields can be null, either because the key was absent or
 * because a setter was given null.
 */
public class ApiDeviceInfo {
    /**
     * Stays null when the reply has no data key or sends JSON null for it, so code must test
     * getData() before reading any flag or value from it.
     */
    private Data data;
    private String result;

    /**
     * Returns the Data object held here, not a copy, so changes made through its setters are seen
     * by every holder of this ApiDeviceInfo.
     */
    public Data getData() {
        return data;
    }

    /**
     * Returns the result text exactly as parsed; nothing in this class reads it or ties it to
     * whether data is present.
     */
    public String getResult() {
        return result;
    }

    /**
     * Replaces the nested object outright; passing null makes getData() return null, the same
     * state as a reply with no data key.
     */
    public void setData(Data data) {
        this.data = data;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Declared static so Gson can build it without an enclosing ApiDeviceInfo instance. Every
     * field carries an annotation fixing its JSON key, so fields and accessors can be renamed
     * without changing what is read from the reply.
     */
    public static class Data {
        /**
         * The annotation repeats the field name but still pins the key, so renaming this field
         * later keeps the mapping intact.
         */
        @SerializedName("accepted_compress_encoding")
        private List<String> accepted_compress_encoding;
        @SerializedName("activation_pwd")
        private String activationPwd;
        /**
         * Like every int field here, an absent key leaves 0, and a JSON number beyond int range
         * makes Gson fail the whole parse with a syntax exception rather than clamp the value.
         */
        @SerializedName("analog_channel_num")
        private int analogChannelNum;
        @SerializedName("cast_screen_aws_url")
        private String castScreenAwsUrl;
        @SerializedName("cast_screen_google_url")
        private String castScreenGoogleUrl;
        @SerializedName("channel_num")
        private int channelNum;
        @SerializedName("default_stream")
        private String defaultStream;
        @SerializedName("dev_play_backcap")
        private int devPlayBackcap;
        /**
         * Typed long, so a numeric code larger than an int can hold still parses here, where the
         * int fields would fail. Nothing in this class links it to the string deviceType field.
         */
        @SerializedName("dev_type")
        private long devType;
        /**
         * Each List field is null when its key is missing and empty when the reply sends an empty
         * array, so callers need both checks before iterating.
         */
        @SerializedName("device_main_menu")
        private List<String> deviceMainMenu;
        @SerializedName("device_preview_ability")
        private List<String> devicePreviewAbility;
        @SerializedName("device_preview_AI_item")
        private List<String> devicePreviewAiItem;
        @SerializedName("device_type")
        private String deviceType;
        /**
         * Primitive flags like this read false both when the device sends false and when the key
         * is absent. A false value therefore cannot tell an unsupported feature from a reply that
         * omits the key.
         */
        @SerializedName("enable_encryption")
        private boolean enableEncryption;
        @SerializedName("get_cast_screen_url_by_api")
        private boolean getCastScreenUrlByApi;
        @SerializedName("intelligent_chn_arr")
        private List<String> intelligentChnArr;
        /**
         * Unlike the other flags this is a Boolean wrapper, so an absent key leaves null and that
         * case stays distinct from false. Unboxing it directly, for example in an if test, throws
         * NullPointerException when the key was not sent.
         */
        @SerializedName("ishide_notification_intervalnew_8.2.4")
        private Boolean isHideNewNotificationInterval;
        /**
         * The primitive companion of the wrapper above; it reads false when absent. The two keys
         * are parsed independently, so a reply may set them to different values.
         */
        @SerializedName("ishide_notification_interval")
        private boolean isHideNotificationInterval;
        @SerializedName("local_alarmin_num")
        private int localAlarmInNum;
        @SerializedName("local_alarmout_num")
        private int localAlarmOutNum;
        /**
         * Stored as the raw text sent; nothing here checks its format or parses it into an address
         * object.
         */
        @SerializedName("local_ip")
        private String localIp;
        @SerializedName("mac_addr")
        private String macAddr;
        /**
         * Both port fields are plain ints with no range check. 0 comes back when the key is
         * absent, and any number the device sends is stored as is.
         */
        @SerializedName("media_external_port")
        private int mediaExternalPort;
        @SerializedName("media_port")
        private int mediaPort;
        /**
         * Null when the key is absent; callers that build a connection from it must handle that
         * before use.
         */
        @SerializedName("p2p_id")
        private String p2pID;
        @SerializedName("preview_num")
        private int previewNum;
        /**
         * Gson builds this from the declared generic type ArrayBean<String>, so the element type
         * comes from this declaration and not from the JSON; it is null when the key is absent.
         */
        @SerializedName("pushinfo_type")
        private ArrayBean<String> pushInfoType;
        @SerializedName("push_type")
        private String pushType;
        @SerializedName("software_version")
        private String softwareVersion;
        @SerializedName("sound")
        private boolean sound;
        /**
         * Parsed the same way as pushInfoType above, from its declared generic type; it is null
         * when missing.
         */
        @SerializedName("stream_profile")
        private ArrayBean<String> streamProfile;
        /**
         * Kept as the raw string the device sends; nothing here converts it to a number or flag.
         */
        @SerializedName("stream_linkage")
        private String stream_linkage;
        @SerializedName("suggested_modify_pwd")
        private boolean suggestedModifyPwd;
        @SerializedName("support_aac")
        private boolean supportAAC;
        @SerializedName("support_ai_cc")
        private boolean supportAiCc;
        @SerializedName("support_ai_notification_subscribe")
        private boolean supportAiNotificationSubscribe;
        @SerializedName("support_ai_pic_report")
        private boolean supportAiPicReport;
        @SerializedName("support_ai_pidlcd")
        private boolean supportAiPidLcd;
        @SerializedName("support_attendance_scenario")
        private boolean supportAttendanceScenario;
        @SerializedName("support_audio_volume")
        private boolean supportAudioVolume;
        @SerializedName("support_backward_play")
        private boolean supportBackwardPlay;
        @SerializedName("support_cc_scenario")
        private boolean supportCcScenario;
        @SerializedName("support_cloud_upgrade")
        private boolean supportCloudUpgrade;
        @SerializedName("support_disarming")
        private boolean supportDisarming;
        @SerializedName("support_face_attendance")
        private boolean supportFaceAttendance;
        @SerializedName("support_face_attribute")
        private boolean supportFaceAttribute;
        @SerializedName("support_face_config")
        private boolean supportFaceConfig;
        @SerializedName("support_fisheye")
        private boolean supportFisheye;
        @SerializedName("support_flood_light")
        private boolean supportFloodLight;
        /**
         * Parsed from its own key, separate from support_ftp_upgrade below, so the two FTP upgrade
         * flags can differ.
         */
        @SerializedName("support_ftp_ipc_upgrade")
        private boolean supportFtpIpcUpgrade;
        @SerializedName("support_ftp_upgrade")
        private boolean supportFtpUpgrade;
        @SerializedName("support_heat_map")
        private boolean supportHeatMap;
        @SerializedName("support_hls_server")
        private boolean supportHlsServer;
        @SerializedName("support_human_vehicle_search")
        private boolean supportHumanVehicleSearch;
        @SerializedName("support_io_record")
        private boolean supportIORecord;
        @SerializedName("support_ie_down_snap")
        private boolean supportIeDownSnap;
        @SerializedName("support_license_plate")
        private boolean supportLicensePlate;
        @SerializedName("support_lpd_enhance")
        private boolean supportLpdEnhance;
        @SerializedName("support_manual_record")
        private boolean supportManualRecord;
        @SerializedName("support_more_chn_playback")
        private boolean supportMoreChnPlayback;
        @SerializedName("support_PidLcd_search")
        private boolean supportPidLcdSearch;
        @SerializedName("support_pir_record")
        private boolean supportPirRecord;
        /**
         * This flag and the next one come from two separate keys; neither implies the other in
         * this class.
         */
        @SerializedName("support_playback_new_rec_detail")
        private boolean supportPlaybackNewRecDetail;
        @SerializedName("support_playback_new_rec_file_download")
        private boolean supportPlaybackNewRecFileDownload;
        @SerializedName("support_record_tag")
        private boolean supportRecordTag;
        @SerializedName("support_repeat_visitor")
        private boolean supportRepeatVisitor;
        @SerializedName("support_shortlive_acctoken")
        private boolean supportShortLiveAccToken;
        @SerializedName("support_smart")
        private boolean supportSmart;
        @SerializedName("support_smart_record")
        private boolean supportSmartRecord;
        @SerializedName("support_sound_record")
        private boolean supportSoundRecord;
        @SerializedName("support_speaker")
        private boolean supportSpeaker;
        @SerializedName("support_substream_playback")
        private boolean supportSubStreamPlayback;
        @SerializedName("support_video_cover_record")
        private boolean supportVideoCoverRecord;
        /**
         * A string, not a boolean, so whatever text the device sends is stored unconverted. A
         * reply sending a JSON true here is read by Gson as the text of that value.
         */
        @SerializedName("syn_activation_pwd_enable")
        private String synActivationPwdEnable;
        /**
         * Also kept as a string, not a flag; callers must interpret its contents themselves.
         */
        @SerializedName("talkback")
        private String talkBack;
        /**
         * Zero when absent, and no unit or limit is applied here. Callers comparing a file size
         * against it must treat zero as its own case.
         */
        @SerializedName("upgrade_file_max_size")
        private int upgradeFileMaxSize;
        @SerializedName("upgrade_head_trans_size")
        private int upgradeHeadTransSize;
        @SerializedName("wireless_dev")
        private boolean wirelessDev;

        /**
         * Returns the stored list itself, so a caller adding or removing items changes this
         * object's state; it is null when the key was absent.
         */
        public List<String> getAcceptedCompressEncoding() {
            return accepted_compress_encoding;
        }

        public String getActivationPwd() {
            return activationPwd;
        }

        public int getAnalogChannelNum() {
            return analogChannelNum;
        }

        public String getCastScreenAwsUrl() {
            return castScreenAwsUrl;
        }

        public String getCastScreenGoogleUrl() {
            return castScreenGoogleUrl;
        }

        public int getChannelNum() {
            return channelNum;
        }

        public String getDefaultStream() {
            return defaultStream;
        }

        /**
         * Returns the full long; narrowing it to int at a call site would drop the high bits of a
         * large code.
         */
        public long getDevType() {
            return devType;
        }

        /**
         * Same reference as the field, possibly null; no defensive copy or empty-list default is
         * made.
         */
        public List<String> getDeviceMainMenu() {
            return deviceMainMenu;
        }

        public List<String> getDevicePreviewAbility() {
            return devicePreviewAbility;
        }

        public List<String> getDevicePreviewAiItem() {
            return devicePreviewAiItem;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public List<String> getIntelligentChnArr() {
            return intelligentChnArr;
        }

        public int getLocalAlarmInNum() {
            return localAlarmInNum;
        }

        public int getLocalAlarmOutNum() {
            return localAlarmOutNum;
        }

        public String getLocalIp() {
            return localIp;
        }

        public String getMacAddr() {
            return macAddr;
        }

        public int getMediaExternalPort() {
            return mediaExternalPort;
        }

        public int getMediaPort() {
            return mediaPort;
        }

        /**
         * Returns null when the reply lacked the key; no trimming or validation is applied.
         */
        public String getP2pID() {
            return p2pID;
        }

        public int getPreviewNum() {
            return previewNum;
        }

        /**
         * May be null; callers must check before reading elements.
         */
        public ArrayBean<String> getPushInfoType() {
            return pushInfoType;
        }

        public String getPushType() {
            return pushType;
        }

        public String getSoftwareVersion() {
            return softwareVersion;
        }

        /**
         * May be null when the device omits the key, just like getPushInfoType().
         */
        public ArrayBean<String> getStreamProfile() {
            return streamProfile;
        }

        /**
         * The underscore in this accessor mirrors the field name; the JSON key is fixed by the
         * annotation, not by this method.
         */
        public String getStream_linkage() {
            return stream_linkage;
        }

        public String getSynActivationPwdEnable() {
            return synActivationPwdEnable;
        }

        public String getTalkBack() {
            return talkBack;
        }

        /**
         * Returns 0 when the key was absent, which callers must not read as a real size limit.
         */
        public int getUpgradeFileMaxSize() {
            return upgradeFileMaxSize;
        }

        public int getUpgradeHeadTransSize() {
            return upgradeHeadTransSize;
        }

        /**
         * Uses a get prefix for a boolean, unlike the is prefix on the other flags. Gson reads the
         * field directly, so accessor names have no effect on parsing.
         */
        public boolean getWirelessDev() {
            return wirelessDev;
        }

        /**
         * False both when the device reports false and when the key is missing, as with every
         * primitive flag getter here.
         */
        public boolean isEnableEncryption() {
            return enableEncryption;
        }

        public boolean isGetCastScreenUrlByApi() {
            return getCastScreenUrlByApi;
        }

        /**
         * Returns the wrapper as stored, so it may be null. Compare with Boolean.TRUE.equals or
         * null-check it before unboxing.
         */
        public Boolean isHideNewNotificationInterval() {
            return isHideNewNotificationInterval;
        }

        /**
         * Independent of isHideNewNotificationInterval(). Callers that consult both must decide
         * which one wins, since nothing here merges them.
         */
        public boolean isHideNotificationInterval() {
            return isHideNotificationInterval;
        }

        public boolean isSound() {
            return sound;
        }

        public boolean isSuggestedModifyPwd() {
            return suggestedModifyPwd;
        }

        public boolean isSupportAAC() {
            return supportAAC;
        }

        public boolean isSupportAiCc() {
            return supportAiCc;
        }

        public boolean isSupportAiNotificationSubscribe() {
            return supportAiNotificationSubscribe;
        }

        public boolean isSupportAiPicReport() {
            return supportAiPicReport;
        }

        public boolean isSupportAiPidLcd() {
            return supportAiPidLcd;
        }

        public boolean isSupportAttendanceScenario() {
            return supportAttendanceScenario;
        }

        public boolean isSupportAudioVolume() {
            return supportAudioVolume;
        }

        public boolean isSupportBackwardPlay() {
            return supportBackwardPlay;
        }

        public boolean isSupportCcScenario() {
            return supportCcScenario;
        }

        /**
         * Separate from the two FTP upgrade flags; each comes from its own key and none is derived
         * from another.
         */
        public boolean isSupportCloudUpgrade() {
            return supportCloudUpgrade;
        }

        public boolean isSupportDisarming() {
            return supportDisarming;
        }

        public boolean isSupportFaceAttendance() {
            return supportFaceAttendance;
        }

        public boolean isSupportFaceAttribute() {
            return supportFaceAttribute;
        }

        public boolean isSupportFaceConfig() {
            return supportFaceConfig;
        }

        public boolean isSupportFisheye() {
            return supportFisheye;
        }

        public boolean isSupportFloodLight() {
            return supportFloodLight;
        }

        public boolean isSupportFtpIpcUpgrade() {
            return supportFtpIpcUpgrade;
        }

        public boolean isSupportFtpUpgrade() {
            return supportFtpUpgrade;
        }

        public boolean isSupportHeatMap() {
            return supportHeatMap;
        }

        public boolean isSupportHlsServer() {
            return supportHlsServer;
        }

        public boolean isSupportHumanVehicleSearch() {
            return supportHumanVehicleSearch;
        }

        public boolean isSupportIORecord() {
            return supportIORecord;
        }

        public boolean isSupportIeDownSnap() {
            return supportIeDownSnap;
        }

        public boolean isSupportLicensePlate() {
            return supportLicensePlate;
        }

        public boolean isSupportLpdEnhance() {
            return supportLpdEnhance;
        }

        public boolean isSupportManualRecord() {
            return supportManualRecord;
        }

        public boolean isSupportMoreChnPlayback() {
            return supportMoreChnPlayback;
        }

        public boolean isSupportPidLcdSearch() {
            return supportPidLcdSearch;
        }

        public boolean isSupportPirRecord() {
            return supportPirRecord;
        }

        public boolean isSupportPlaybackNewRecDetail() {
            return supportPlaybackNewRecDetail;
        }

        public boolean isSupportPlaybackNewRecFileDownload() {
            return supportPlaybackNewRecFileDownload;
        }

        public boolean isSupportRecordTag() {
            return supportRecordTag;
        }

        public boolean isSupportRepeatVisitor() {
            return supportRepeatVisitor;
        }

        /**
         * Read from support_shortlive_acctoken; like the others it defaults to false when the
         * reply omits it.
         */
        public boolean isSupportShortLiveAccToken() {
            return supportShortLiveAccToken;
        }

        public boolean isSupportSmart() {
            return supportSmart;
        }

        public boolean isSupportSmartRecord() {
            return supportSmartRecord;
        }

        public boolean isSupportSoundRecord() {
            return supportSoundRecord;
        }

        public boolean isSupportSpeaker() {
            return supportSpeaker;
        }

        public boolean isSupportSubStreamPlayback() {
            return supportSubStreamPlayback;
        }

        public boolean isSupportVideoCoverRecord() {
            return supportVideoCoverRecord;
        }

        /**
         * Stores the caller's list reference, not a copy, so later changes to that list show
         * through getAcceptedCompressEncoding().
         */
        public void setAcceptedCompressEncoding(List<String> accepted_compress_encoding) {
            this.accepted_compress_encoding = accepted_compress_encoding;
        }

        public void setActivationPwd(String activationPwd) {
            this.activationPwd = activationPwd;
        }

        public void setAnalogChannelNum(int analogChannelNum) {
            this.analogChannelNum = analogChannelNum;
        }

        public void setCastScreenAwsUrl(String castScreenAwsUrl) {
            this.castScreenAwsUrl = castScreenAwsUrl;
        }

        public void setCastScreenGoogleUrl(String castScreenGoogleUrl) {
            this.castScreenGoogleUrl = castScreenGoogleUrl;
        }

        public void setChannelNum(int channelNum) {
            this.channelNum = channelNum;
        }

        public void setDefaultStream(String defaultStream) {
            this.defaultStream = defaultStream;
        }

        /**
         * Accepts the full long range; no check ties the value to deviceType.
         */
        public void setDevType(long devType) {
            this.devType = devType;
        }

        public void setDeviceMainMenu(List<String> deviceMainMenu) {
            this.deviceMainMenu = deviceMainMenu;
        }

        public void setDevicePreviewAbility(List<String> devicePreviewAbility) {
            this.devicePreviewAbility = devicePreviewAbility;
        }

        public void setDevicePreviewAiItem(List<String> devicePreviewAiItem) {
            this.devicePreviewAiItem = devicePreviewAiItem;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setEnableEncryption(boolean enableEncryption) {
            this.enableEncryption = enableEncryption;
        }

        public void setGetCastScreenUrlByApi(boolean getCastScreenUrlByApi) {
            this.getCastScreenUrlByApi = getCastScreenUrlByApi;
        }

        /**
         * Accepts null, which puts the flag back into the same state as a reply that never sent
         * the key.
         */
        public void setHideNewNotificationInterval(Boolean hideNewNotificationInterval) {
            isHideNewNotificationInterval = hideNewNotificationInterval;
        }

        /**
         * Writes only the primitive flag; the wrapper flag set above is left untouched.
         */
        public void setHideNotificationInterval(boolean hideNotificationInterval) {
            isHideNotificationInterval = hideNotificationInterval;
        }

        public void setIntelligentChnArr(List<String> intelligentChnArr) {
            this.intelligentChnArr = intelligentChnArr;
        }

        public void setLocalAlarmInNum(int localAlarmInNum) {
            this.localAlarmInNum = localAlarmInNum;
        }

        public void setLocalAlarmOutNum(int localAlarmOutNum) {
            this.localAlarmOutNum = localAlarmOutNum;
        }

        public void setLocalIp(String localIp) {
            this.localIp = localIp;
        }

        public void setMacAddr(String macAddr) {
            this.macAddr = macAddr;
        }

        public void setMediaExternalPort(int mediaExternalPort) {
            this.mediaExternalPort = mediaExternalPort;
        }

        /**
         * No range check: any int, including a negative one, is stored and returned by
         * getMediaPort().
         */
        public void setMediaPort(int mediaPort) {
            this.mediaPort = mediaPort;
        }

        public void setP2pID(String p2pID) {
            this.p2pID = p2pID;
        }

        public void setPreviewNum(int previewNum) {
            this.previewNum = previewNum;
        }

        /**
         * Stores the given reference; passing null matches a reply without the key.
         */
        public void setPushInfoType(ArrayBean<String> pushInfoType) {
            this.pushInfoType = pushInfoType;
        }

        public void setPushType(String pushType) {
            this.pushType = pushType;
        }

        public void setSoftwareVersion(String softwareVersion) {
            this.softwareVersion = softwareVersion;
        }

        public void setSound(boolean sound) {
            this.sound = sound;
        }

        public void setStreamProfile(ArrayBean<String> streamProfile) {
            this.streamProfile = streamProfile;
        }

        /**
         * Stores the text unchanged; no parsing or validation of its contents happens here.
         */
        public void setStream_linkage(String stream_linkage) {
            this.stream_linkage = stream_linkage;
        }

        public void setSuggestedModifyPwd(boolean suggestedModifyPwd) {
            this.suggestedModifyPwd = suggestedModifyPwd;
        }

        public void setSupportAAC(boolean supportAAC) {
            this.supportAAC = supportAAC;
        }

        public void setSupportAiCc(boolean supportAiCc) {
            this.supportAiCc = supportAiCc;
        }

        public void setSupportAiNotificationSubscribe(boolean supportAiNotificationSubscribe) {
            this.supportAiNotificationSubscribe = supportAiNotificationSubscribe;
        }

        public void setSupportAiPicReport(boolean supportAiPicReport) {
            this.supportAiPicReport = supportAiPicReport;
        }

        public void setSupportAiPidLcd(boolean supportAiPidLcd) {
            this.supportAiPidLcd = supportAiPidLcd;
        }

        public void setSupportAttendanceScenario(boolean supportAttendanceScenario) {
            this.supportAttendanceScenario = supportAttendanceScenario;
        }

        public void setSupportAudioVolume(boolean supportAudioVolume) {
            this.supportAudioVolume = supportAudioVolume;
        }

        public void setSupportBackwardPlay(boolean supportBackwardPlay) {
            this.supportBackwardPlay = supportBackwardPlay;
        }

        public void setSupportCcScenario(boolean supportCcScenario) {
            this.supportCcScenario = supportCcScenario;
        }

        public void setSupportCloudUpgrade(boolean supportCloudUpgrade) {
            this.supportCloudUpgrade = supportCloudUpgrade;
        }

        public void setSupportFaceAttendance(boolean supportFaceAttendance) {
            this.supportFaceAttendance = supportFaceAttendance;
        }

        public void setSupportFaceAttribute(boolean supportFaceAttribute) {
            this.supportFaceAttribute = supportFaceAttribute;
        }

        public void setSupportFaceConfig(boolean supportFaceConfig) {
            this.supportFaceConfig = supportFaceConfig;
        }

        public void setSupportFisheye(boolean supportFisheye) {
            this.supportFisheye = supportFisheye;
        }

        public void setSupportFloodLight(boolean supportFloodLight) {
            this.supportFloodLight = supportFloodLight;
        }

        public void setSupportFtpIpcUpgrade(boolean supportFtpIpcUpgrade) {
            this.supportFtpIpcUpgrade = supportFtpIpcUpgrade;
        }

        public void setSupportFtpUpgrade(boolean supportFtpUpgrade) {
            this.supportFtpUpgrade = supportFtpUpgrade;
        }

        public void setSupportHeatMap(boolean supportHeatMap) {
            this.supportHeatMap = supportHeatMap;
        }

        public void setSupportHlsServer(boolean supportHlsServer) {
            this.supportHlsServer = supportHlsServer;
        }

        public void setSupportHumanVehicleSearch(boolean supportHumanVehicleSearch) {
            this.supportHumanVehicleSearch = supportHumanVehicleSearch;
        }

        public void setSupportIORecord(boolean supportIORecord) {
            this.supportIORecord = supportIORecord;
        }

        public void setSupportIeDownSnap(boolean supportIeDownSnap) {
            this.supportIeDownSnap = supportIeDownSnap;
        }

        public void setSupportLicensePlate(boolean supportLicensePlate) {
            this.supportLicensePlate = supportLicensePlate;
        }

        public void setSupportLpdEnhance(boolean supportLpdEnhance) {
            this.supportLpdEnhance = supportLpdEnhance;
        }

        public void setSupportManualRecord(boolean supportManualRecord) {
            this.supportManualRecord = supportManualRecord;
        }

        public void setSupportMoreChnPlayback(boolean supportMoreChnPlayback) {
            this.supportMoreChnPlayback = supportMoreChnPlayback;
        }

        public void setSupportPidLcdSearch(boolean supportPidLcdSearch) {
            this.supportPidLcdSearch = supportPidLcdSearch;
        }

        public void setSupportPirRecord(boolean supportPirRecord) {
            this.supportPirRecord = supportPirRecord;
        }

        public void setSupportPlaybackNewRecDetail(boolean supportPlaybackNewRecDetail) {
            this.supportPlaybackNewRecDetail = supportPlaybackNewRecDetail;
        }

        public void setSupportPlaybackNewRecFileDownload(boolean supportPlaybackNewRecFileDownload) {
            this.supportPlaybackNewRecFileDownload = supportPlaybackNewRecFileDownload;
        }

        public void setSupportRecordTag(boolean supportRecordTag) {
            this.supportRecordTag = supportRecordTag;
        }

        public void setSupportRepeatVisitor(boolean supportRepeatVisitor) {
            this.supportRepeatVisitor = supportRepeatVisitor;
        }

        public void setSupportShortLiveAccToken(boolean supportShortLiveAccToken) {
            this.supportShortLiveAccToken = supportShortLiveAccToken;
        }

        public void setSupportSmart(boolean supportSmart) {
            this.supportSmart = supportSmart;
        }

        public void setSupportSmartRecord(boolean supportSmartRecord) {
            this.supportSmartRecord = supportSmartRecord;
        }

        public void setSupportSoundRecord(boolean supportSoundRecord) {
            this.supportSoundRecord = supportSoundRecord;
        }

        public void setSupportSpeaker(boolean supportSpeaker) {
            this.supportSpeaker = supportSpeaker;
        }

        public void setSupportSubStreamPlayback(boolean supportSubStreamPlayback) {
            this.supportSubStreamPlayback = supportSubStreamPlayback;
        }

        public void setSupportVideoCoverRecord(boolean supportVideoCoverRecord) {
            this.supportVideoCoverRecord = supportVideoCoverRecord;
        }

        public void setSynActivationPwdEnable(String synActivationPwdEnable) {
            this.synActivationPwdEnable = synActivationPwdEnable;
        }

        public void setTalkBack(String talkBack) {
            this.talkBack = talkBack;
        }

        /**
         * Stores any int, including zero or a negative value, without checking it against
         * upgradeHeadTransSize.
         */
        public void setUpgradeFileMaxSize(int upgradeFileMaxSize) {
            this.upgradeFileMaxSize = upgradeFileMaxSize;
        }

        public void setUpgradeHeadTransSize(int upgradeHeadTransSize) {
            this.upgradeHeadTransSize = upgradeHeadTransSize;
        }

        /**
         * Like every setter here, a plain assignment with no validation and no effect on any other
         * field.
         */
        public void setWirelessDev(boolean wirelessDev) {
            this.wirelessDev = wirelessDev;
        }
    }
}

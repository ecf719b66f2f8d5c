/*
 * Holds shared string keys, and nothing else. Interface fields are implicitly public static final,
 * so any class can reference them as constants. BuglyUtils stores its switch in preferences under
 * enableBugly. Changing a value therefore makes data stored under the old key unreachable, while
 * renaming a field leaves stored data intact.
 */
package com.dallatia.camviewplus.utils;

public interface ExtraKeys {
    /**
     * Values are matched exactly, so case matters: modify maps to Modify with a capital letter,
     * while requestCode keeps its camel case.
     */
    String modify = "Modify";
    String serverListInfo = "ServerListInfo";
    String device = "Device";
    String requestCode = "requestCode";
    String localConfigType = "localConfigType";
    String resultCode = "resultCode";
    String localConfigIsChild = "localConfigIsChild";
    String firstEnterLive = "firstEnterLive";
    String configMaxSizeStreamType = "configMaxSizeStreamType";
    String lastLanguage = "lastLanguage";
    String configVideoAspectRatio = "configVideoAspectRatio";
    String firstEnterToCheckFtpVersion = "firstEnterToCheckFtpVersion";
    String configLaunch = "configLaunch";
    String firstOpenMain = "firstOpenMain";
    String configLaunchGroupId = "configLaunchGroupId";
    String importDeviceData = "importDeviceData";
    String configLaunchDeviceId = "configLaunchDeviceId";
    String splitMode = "splitMode";
    String proportion = "proportion";
    /**
     * The extra spaces after String, here and in later lines, are only formatting and do not
     * affect the constant.
     */
    String  previousShowView = "previousShowView";
    String streamType = "streamType";
    String channelNos = "channelNos";
    String batteryOptimizationNeverDisplayAgain = "batteryOptimizationNeverDisplayAgain";
    String currentPage = "currentPage";
    String  batteryOptimizationStartTime = "batteryOptimizationStartTime";
    String currentIndex = "currentIndex";
    String  splitModePlayback = "splitModePlayback";
    String  previousShowViewPlayback = "previousShowViewPlayback";
    String channelNosPlayback = "channelNosPlayback";
    String  currentPagePlayback = "currentPagePlayback";
    String  currentIndexPlayback = "currentIndexPlayback";
    String  currentIntelligenceRecordType = "currentIntelligenceRecordType";
    String  channelKeyPlayBackInfo = "channelKeyPlayBackInfo";
    String  ctimePlaybackInfo= "ctimePlaybackInfo";
    String  indexPlaybackInfo = "indexPlaybackInfo";
    String  streamTypePlaybackInfo= "streamTypePlaybackInfo";
    String  recordTypePlaybackInfo= "recordTypePlaybackInfo";
    String   recordTypeExPlaybackInfo= "recordTypeExPlaybackInfo";
    String  firstInstallApp = "firstInstallApp";
    String recordTypeEx="recordTypeEx";
    String evaluateVersionCode="evaluateVersionCode";
    String enableBugly = "enableBugly";
    String installDate="installDate";
    String logFileName = "logFileName";
    String  agreePrivacy = "agreePrivacy";
    String mTitle = "mTitle";
    String agreePersonal = "agreePersonal";
    String message = "message";
    String currentInstallVersionCode="currentInstallVersionCode";
    String faceInfos = "faceInfos";
    /**
     * The value is all lowercase and differs from the field name, so code that writes the key by
     * hand must use showuserplan.
     */
    String showUserPlan = "showuserplan";
    String groupBean = "GroupBean";
    String dropboxKey = "DROPBOX_KEY";
    /**
     * Values may contain spaces, as Group id list and Group id do; they are plain strings, not
     * identifiers.
     */
    String groupIdList = "Group id list";
    /**
     * Upper snake case, like DROPBOX_KEY above, so the value cannot be derived from the field
     * name.
     */
    String scoreVersionCode = "SCORE_VERSION_CODE";
    String groupId = "Group id";
    String configLockScreen = "configLockScreen";
    String faceId = "faceId";
    String configClearCache = "configClearCache";
    String imagePath = "imagePath";
    String configSyncPlay = "configSyncPlay";
    String jsonKey = "jsonKey";
    String configHardwareDecode = "configHardwareDecode";
    String position = "position";
    /**
     * Lower snake case, as are firebase_token, force_preview and phone_uid below, so the name and
     * value differ.
     */
    String configNeedShowScheduleGuide = "config_need_show_schedule_guide";
    String rsErrorCode = "RSErrorCode";
    String firebaseToken = "firebase_token";
    String timeBarPlayTime = "timeBarPlayTime";
    String forcePreview = "force_preview";
    String timeBarVideoHourOfDayInfoList = "timeBarVideoHourOfDayInfoList";
    String phoneUid = "phone_uid";
    String detectPolicyType="DetectPolicyType";
    String playChannels="playChannels";
    String channel="Channel";
    String playModel="playModel";
    String init="Init";
    String rsAlarmInfo = "RSAlarmInfo";
    String pairGoogle = "PairGoogle";
    String alarmTime = "AlarmTime";
    String setAlias = "SetAlias";
    String alarmType = "AlarmType";
    String rename = "Rename";
    String alarmInfoModel = "AlarmInfoModel";
    String googleHome = "GoogleHome";
    String primaryKey = "primaryKey";
    String goBack = "GoBack";
    String fromAlramInto = "fromAlramInto";
    String googleAssista = "GoogleAssista";
    String fromServerListInto = "fromServerListInto";
    String googlePairStatus = "GooglePairStatus";
    String fromIntentLive = "fromIntentLive";
}

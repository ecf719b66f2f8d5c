/*
 * Selects and orders alarm notifications. Each category method resets the shared static alarmTypes
 * list to a fixed set of alarm type values and hands it to filterNotificationAlarmType, which
 * collects every matching entry from the alarm repository. filterNotificationInfo instead narrows
 * a list supplied by the caller by push ID, channel, date and alarm type. Both paths sort their
 * results newest first with alarmTimeComparator. Only filterNotificationInfo matches alarm types
 * through isSameAlarmType, which lets one filter value cover related types.
 */
package com.dallatia.camviewplus.notification;

import android.util.Log;

import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.RSAlarmInfo;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDefine.RSAlarmType;
import com.dallatia.camviewplus.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * @Description: 通知筛选工具类
 */
public class NotificationFilterUtil {
    private static final String TAG = "NotificationFilterUtil";
    /**
     * Reused by every category method, each of which clears it before filling it; the lists those
     * methods return are new lists, not this one.
     */
    private static List<Integer> alarmTypes = new ArrayList<>();
    /**
     * The arguments to Long.compare are reversed so later times sort first. For example, times 100
     * and 200 compare as Long.compare(200, 100) = 1, which puts the 200 entry ahead. Null entries
     * go to the end, and two nulls compare equal.
     */
    private static Comparator<RSAlarmInfo> alarmTimeComparator = (alarmInfo1, alarmInfo2) -> {
        if (alarmInfo1 == null && alarmInfo2 == null) {
            return 0;
        }
        if (alarmInfo1 == null) {
            return 1;
        }
        if (alarmInfo2 == null) {
            return -1;
        }
        return Long.compare(alarmInfo2.getAlarmInfoModel().getAlarmTime(), alarmInfo1.getAlarmInfoModel().getAlarmTime());
    };

    /**
     * Collects repository alarms whose type equals any of the 26 values added below.
     */
    public static List<RSAlarmInfo> filterAINotificationInfo() {
        alarmTypes.clear();
        alarmTypes.add(RSAlarmType.INTF_INTELLECT_ALARM_E.getValue());
        alarmTypes.add(RSAlarmType.INTF_FACE_ALARM_E.getValue());
        alarmTypes.add(RSAlarmType.INTF_HUMANVEHICLE_ALARM_E.getValue());
        alarmTypes.add(RSAlarmType.INTF_HUMANDETECT_ALARM_E.getValue());
        alarmTypes.add(RSAlarmType.INTF_PERSON_ALARM_E.getValue());
        alarmTypes.add(RSAlarmType.INTF_OD_ALARM_E.getValue());
        alarmTypes.add(RSAlarmType.INTF_IPC_PCC_ALARM_E.getValue());
        alarmTypes.add(RSAlarmType.INTF_IPC_PEALINE_ALARM_E.getValue());
        alarmTypes.add(RSAlarmType.INTF_IPC_PEAAREA_ALARM_E.getValue());
        alarmTypes.add(RSAlarmType.INTF_IPC_LPD_ALARM_E.getValue());
        alarmTypes.add(RSAlarmType.INTF_IPC_QD_ALARM_E.getValue());
        alarmTypes.add(RSAlarmType.INTF_IPC_CD_ALARM_E.getValue());
        alarmTypes.add(RSAlarmType.INTF_IPC_AD_ALARM_E.getValue());
        alarmTypes.add(RSAlarmType.INTF_IPC_RSD_ALARM_E.getValue());
        alarmTypes.add(RSAlarmType.INTF_IPC_OSC_ALARM_E.getValue());
        alarmTypes.add(RSAlarmType.INTF_IPC_PD_ALARM_E.getValue());
        alarmTypes.add(RSAlarmType.INTF_IPC_HD_ALARM_E.getValue());
        alarmTypes.add(RSAlarmType.INTF_IPC_SD_ALARM_E.getValue());
        alarmTypes.add(RSAlarmType.INTF_IPC_FD_ALARM_E.getValue());
        alarmTypes.add(RSAlarmType.INTF_FIRE_DETECTION_ALARM_E.getValue());
        alarmTypes.add(RSAlarmType.INTF_TEMP_MEAS_ALARM_E.getValue());
        alarmTypes.add(RSAlarmType.INTF_INTRUSION_ALARM_E.getValue());
        alarmTypes.add(RSAlarmType.INTF_REGION_ENTRANCE_ALARM_E.getValue());
        alarmTypes.add(RSAlarmType.INTF_REGION_EXITING_ALARM_E.getValue());
        alarmTypes.add(RSAlarmType.INTF_LPR_ALARM_E.getValue());
        alarmTypes.add(RSAlarmType.INTF_VEHICLE_ALARM_E.getValue());
        return filterNotificationAlarmType(alarmTypes);
    }

    /**
     * Collects repository alarms of the six types added below.
     */
    public static List<RSAlarmInfo> filterEventNotificationInfo(){
        alarmTypes.clear();
        alarmTypes.add(RSAlarmType.INTF_IO_ALARM_E.getValue());
        alarmTypes.add(RSAlarmType.INTF_MOTION_ALARM_E.getValue());
        alarmTypes.add(RSAlarmType.INTF_ALARM_TYPE_PIR_E.getValue());
        alarmTypes.add(RSAlarmType.INTF_SOUND_ALARM_E.getValue());
        alarmTypes.add(RSAlarmType.INTF_VIDEO_HIDE_ALARM_E.getValue());
        alarmTypes.add(RSAlarmType.INTF_LOWBATTERY_ALARM_E.getValue());
        return filterNotificationAlarmType(alarmTypes);
    }

    /**
     * Lists each storage type on its own because filterNotificationAlarmType matches exactly and
     * does not use isSameAlarmType.
     */
    public static List<RSAlarmInfo> filterExceptionNotificationInfo(){
        alarmTypes.clear();
        alarmTypes.add(RSAlarmType.INTF_STORAGEERROR_ALARM_E.getValue());
        alarmTypes.add(RSAlarmType.INTF_STORAGEFULL_ALARM_E.getValue());
        alarmTypes.add(RSAlarmType.INTF_STORAGEUNFORMATTED_ALARM_E.getValue());
        alarmTypes.add(RSAlarmType.INTF_STORAGENULL_ALARM_E.getValue());
        alarmTypes.add(RSAlarmType.INTF_STORAGEREADONLY_ALARM_E.getValue());
        alarmTypes.add(RSAlarmType.INTF_VIDEOLOSS_ALARM_E.getValue());
        alarmTypes.add(RSAlarmType.INTF_HDDSTATUS_ALARM_E.getValue());
        return filterNotificationAlarmType(alarmTypes);
    }

    /**
     * Passes an empty list, so the outer loop never runs and the result is an empty list.
     */
    public static List<RSAlarmInfo> filterSystemNotificationInfo(){
        alarmTypes.clear();
        return filterNotificationAlarmType(alarmTypes);
    }


    public static List<RSAlarmInfo> filterNotificationAlarmType(List<Integer> alarmTypes) {
        List<RSAlarmInfo> alarmInfoList = new ArrayList<>();
        // Matches are added to a new list, so the later sort leaves the order of the repository
        // list unchanged.
        List<RSAlarmInfo> filerAlarmTypeList = AlarmInfoRepostiory.INSTANCE.getList();
        // The outer loop runs over types and the inner one over alarms, so before sorting the
        // output is grouped by type. An alarm is added once for each list entry equal to its type,
        // so a value listed twice yields that alarm twice.
        for (int i = 0; i < alarmTypes.size(); i++) {
            for (int j = 0; j < filerAlarmTypeList.size(); j++) {
                RSAlarmInfo alarmInfo = filerAlarmTypeList.get(j);
                if (alarmInfo.getAlarmInfoModel().getAlarmType() == alarmTypes.get(i)) {
                    alarmInfoList.add(alarmInfo);
                }
            }
        }
        // Collections.sort is stable, so alarms with equal times keep their type-group order.
        Collections.sort(alarmInfoList,alarmTimeComparator);
        return alarmInfoList;
    }



    /**
     * A channelNo or alarmType of -1, or a null date, means that criterion is unused. pushId is
     * consulted only in the branches that filter by channel.
     */
    public static List<RSAlarmInfo> filterNotificationInfo(List<RSAlarmInfo> rsAlarmInfos, String pushId, int channelNo, String date, int alarmType) {
        List<RSAlarmInfo> alarmInfoList = new ArrayList<>();
        // An empty input gives a new empty list.
        if (rsAlarmInfos.size() == 0) {
                LogUtils.d(TAG, "filterNotificationInfo: rsAlarmInfos is null , filter over");
            return alarmInfoList;
        } else {
            // With no criteria set, the input list itself is returned, in its original order and
            // not sorted.
            if (channelNo == -1 && date == null && alarmType == -1) {
                LogUtils.d(TAG, "filterNotificationInfo: all condition is null , filter result is current page list!");
                return rsAlarmInfos;
            } else {
                // The seven conditions below are mutually exclusive, so exactly one loop runs for
                // any combination of set criteria.
                if (channelNo != -1 && date != null && alarmType != -1) {
                    LogUtils.d(TAG, "filterNotificationInfo: three condition===>>>>> channel date and alarmType ");
                    for (int i = 0; i < rsAlarmInfos.size(); i++) {
                        RSAlarmInfo rsAlarmInfo = rsAlarmInfos.get(i);
                        // The push ID matches by substring containment in the alarm's push ID.
                        if (rsAlarmInfo.getAlarmInfoModel().getPushID().contains(pushId)) {
                            // The alarm's channel collection must be non-null and contain
                            // channelNo; a null collection never matches.
                            if (rsAlarmInfo.getAlarmInfoModel().getAlarmChannelNO() != null && rsAlarmInfo.getAlarmInfoModel().getAlarmChannelNO().contains(channelNo)) {
                                // Dates match by string equality with the alarm's formatted date,
                                // so date must be in that same format.
                                if (rsAlarmInfo.getAlarmInfoModel().getAlarmTimeFormatDate().equals(date)) {
                                    if (isSameAlarmType(rsAlarmInfo.getAlarmInfoModel().getAlarmType(), alarmType)) {
                                        alarmInfoList.add(rsAlarmInfo);
                                    }
                                }
                            }
                        }
                    }
                }
                if (channelNo != -1 && date != null && alarmType == -1) {
                    LogUtils.d(TAG, "filterNotificationInfo: two condition===>>>>> channel and date ");
                    for (int i = 0; i < rsAlarmInfos.size(); i++) {
                        RSAlarmInfo rsAlarmInfo = rsAlarmInfos.get(i);
                        if (rsAlarmInfo.getAlarmInfoModel().getPushID().contains(pushId)) {
                            if (rsAlarmInfo.getAlarmInfoModel().getAlarmChannelNO() != null && rsAlarmInfo.getAlarmInfoModel().getAlarmChannelNO().contains(channelNo)) {
                                if (rsAlarmInfo.getAlarmInfoModel().getAlarmTimeFormatDate().equals(date)) {
                                    alarmInfoList.add(rsAlarmInfo);
                                }
                            }
                        }
                    }
                }
                if (channelNo != -1 && date == null && alarmType != -1) {
                    LogUtils.d(TAG, "filterNotificationInfo: two condition===>>>>> channel and alarmType ");
                    for (int i = 0; i < rsAlarmInfos.size(); i++) {
                        RSAlarmInfo rsAlarmInfo = rsAlarmInfos.get(i);
                        if (rsAlarmInfo.getAlarmInfoModel().getPushID().contains(pushId)) {
                            if (rsAlarmInfo.getAlarmInfoModel().getAlarmChannelNO() != null && rsAlarmInfo.getAlarmInfoModel().getAlarmChannelNO().contains(channelNo)) {
                                if (isSameAlarmType(rsAlarmInfo.getAlarmInfoModel().getAlarmType(), alarmType)) {
                                    alarmInfoList.add(rsAlarmInfo);
                                }
                            }
                        }
                    }
                }
                // Without a channel criterion, the push ID is not checked.
                if (channelNo == -1 && date != null && alarmType != -1) {
                    Log.d(TAG, "filterNotificationInfo: two condition===>>>>> date and alarmType ");
                    for (int i = 0; i < rsAlarmInfos.size(); i++) {
                        RSAlarmInfo rsAlarmInfo = rsAlarmInfos.get(i);
                        if (rsAlarmInfo.getAlarmInfoModel().getAlarmTimeFormatDate().equals(date)) {
                            if (isSameAlarmType(rsAlarmInfo.getAlarmInfoModel().getAlarmType(), alarmType)) {
                                alarmInfoList.add(rsAlarmInfo);
                            }
                        }
                    }
                }
                if (channelNo != -1 && date == null && alarmType == -1) {
                    LogUtils.d(TAG, "filterNotificationInfo: one condition===>>>>> channel ");
                    for (int i = 0; i < rsAlarmInfos.size(); i++) {
                        RSAlarmInfo rsAlarmInfo = rsAlarmInfos.get(i);
                        if (rsAlarmInfo.getAlarmInfoModel().getPushID().contains(pushId)) {
                            if (rsAlarmInfo.getAlarmInfoModel().getAlarmChannelNO() != null && rsAlarmInfo.getAlarmInfoModel().getAlarmChannelNO().contains(channelNo)) {
                                alarmInfoList.add(rsAlarmInfo);
                            }
                        }
                    }
                }
                if (channelNo == -1 && date != null && alarmType == -1) {
                    Log.d(TAG, "filterNotificationInfo: one condition===>>>>> date ");
                    for (int i = 0; i < rsAlarmInfos.size(); i++) {
                        RSAlarmInfo rsAlarmInfo = rsAlarmInfos.get(i);
                        if (rsAlarmInfo.getAlarmInfoModel().getAlarmTimeFormatDate().equals(date)) {
                            alarmInfoList.add(rsAlarmInfo);
                        }
                    }
                }
                // Alarm type alone is matched through isSameAlarmType, so a grouped filter value
                // also accepts its related types.
                if (channelNo == -1 && date == null && alarmType != -1) {
                        LogUtils.d(TAG, "filterNotificationInfo: one condition===>>>>> alarmType ");
                    for (int i = 0; i < rsAlarmInfos.size(); i++) {
                        RSAlarmInfo rsAlarmInfo = rsAlarmInfos.get(i);
                        if (isSameAlarmType(rsAlarmInfo.getAlarmInfoModel().getAlarmType(), alarmType)) {
                            alarmInfoList.add(rsAlarmInfo);
                        }
                    }
                }
                // Only filtered results reach this sort; the unfiltered case returned earlier.
                Collections.sort(alarmInfoList,alarmTimeComparator);
                return alarmInfoList;
            }
        }
    }

    /**
     * Maps a filter value to the alarm types it covers. The INTF_PERSON_ALARM_E filter also
     * accepts INTF_HUMANDETECT_ALARM_E. The INTF_STORAGEERROR_ALARM_E filter also accepts the
     * STORAGEUNFORMATTED, STORAGENULL and STORAGEREADONLY types. For example, that storage filter
     * with an INTF_STORAGENULL_ALARM_E alarm returns true, while every other filter value needs an
     * exact match.
     */
    private static boolean isSameAlarmType(int alarmType, int filterAlarmType) {
        if (filterAlarmType == RSDefine.RSAlarmType.INTF_PERSON_ALARM_E.getValue()) {
            return alarmType == filterAlarmType
                    || alarmType == RSDefine.RSAlarmType.INTF_HUMANDETECT_ALARM_E.getValue();
        }else if (filterAlarmType == RSDefine.RSAlarmType.INTF_STORAGEERROR_ALARM_E.getValue()){
            return alarmType == filterAlarmType
                    || alarmType == RSDefine.RSAlarmType.INTF_STORAGEUNFORMATTED_ALARM_E.getValue()
                    || alarmType == RSDefine.RSAlarmType.INTF_STORAGENULL_ALARM_E.getValue()
                    || alarmType == RSDefine.RSAlarmType.INTF_STORAGEREADONLY_ALARM_E.getValue();
        }else {
            return alarmType == filterAlarmType;
        }
    }
}
